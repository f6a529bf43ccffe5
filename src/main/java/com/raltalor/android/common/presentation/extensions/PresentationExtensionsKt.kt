/*
 * Presentation-layer helpers: odds and void checks over tip selections, MIME lookup from a path or
 * URL, permission checks on user models, and index guards that invoke a callback only when a
 * position fits a list, array or size.
 */
package com.raltalor.android.common.presentation.extensions

import android.webkit.MimeTypeMap
import com.raltalor.android.posts.presentation.model.TipSelectionPresentation
import com.raltalor.android.user.presentation.model.UserBasicPresentation
import com.raltalor.android.user.presentation.model.UserPresentation
import java.util.Locale

/**
 * Multiplies the decimal odds of the non-void tips. A null or empty list yields 0.0, and an
 * all-void list yields the last tip's odds. For example, odds 1.5 and 2.0 plus one void tip give
 * 3.0.
 */
fun List<TipSelectionPresentation>?.combinedOdds(): Double =
    when {
        this.isNullOrEmpty() -> 0.toDouble()
        else -> (this.filter { !it.void }).let {
            when {
                it.isNotEmpty() -> it.asSequence().map { tip -> tip.odds.decimalOdds }.reduce { totalOdds, odd -> totalOdds * odd}
                else -> this.last().odds.decimalOdds
            }
        }
    }

/**
 * Null yields false, but an empty list yields true because all over no elements is true.
 */
fun List<TipSelectionPresentation>?.allVoid(): Boolean  =
    this?.all { it.void } ?: false

fun String.getMimeType(): String? {
    val type: String?
    val extension = MimeTypeMap.getFileExtensionFromUrl(this.replace(" ", "").lowercase(Locale.getDefault()))
    val mime = MimeTypeMap.getSingleton()
    type = mime.getMimeTypeFromExtension(extension)
    return type
}

fun UserPresentation.hasPermission(permission: UserPresentation.Permission): Boolean =
    permissions.contains(permission)

fun UserBasicPresentation.hasPermission(permission: UserPresentation.Permission): Boolean =
    permissions.contains(permission)

fun UserBasicPresentation.hasBasicPermission(permission: UserPresentation.Permission): Boolean =
    hasPermission(permission)

@JvmName("hasBasicPermissionOf")
fun hasBasicPermission(user: UserBasicPresentation, permission: UserPresentation.Permission): Boolean =
    user.hasPermission(permission)

/**
 * Runs execute for position 0 on an empty list or for any position from 0 to lastIndex; position
 * equal to a non-empty list's size does not run it.
 */
fun isValidPositionToAddFirstOrInsertExecute(position: Int, list: List<Any>, execute: () -> Unit = {}) {
    if (position > -1) {
        when {
            list.isEmpty() && position == 0 -> execute()
            list.lastIndex >= position -> execute()
        }
    }
}

fun existPositionExecute(position: Int, list: List<Any>, execute: () -> Unit = {}) {
    if (list.isNotEmpty() && list.lastIndex >= position && position >= 0) execute()
}

fun existPositionExecute(position: Int, array: Array<Any>, execute: () -> Unit = {}) {
    if (array.isNotEmpty() && array.lastIndex >= position && position >= 0) execute()
}

fun existPositionExecute(position: Int, size: Int, execute: () -> Unit = {}) {
    if (size > 0 && position >= 0 && size > position) execute()
}

fun <T> hasValidIndex(index: Int, list: List<T>): Boolean =
    list.isNotEmpty() && list.lastIndex >= index && index >= 0

/**
 * Order-insensitive check by equal size plus containsAll, so [a, a, b] matches [a, b, b]; a null
 * argument never matches.
 */
infix fun <T> Collection<T>.sameContentWith(elements: Collection<T>?) =
    elements != null && this.size == elements.size && this.containsAll(elements)

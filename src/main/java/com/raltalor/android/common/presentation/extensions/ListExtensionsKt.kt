/*
 * Index-safe list access: nullable second to fourth elements, and a call that runs one callback
 * with the element at a valid position or another callback otherwise.
 */
package com.raltalor.android.common.presentation.extensions

fun <T> List<T>.secondOrNull(): T? = if (size < 2) null else this[1]

fun <T> List<T>.thirdOrNull(): T? = if (size < 3) null else this[2]

fun <T> List<T>.fourthOrNull(): T? = if (size < 4) null else this[3]


fun <T> List<T>.existPositionExecute(
    position: Int,
    execute: (T) -> Unit = {},
    execute2: () -> Unit = {}
) {
    if (this.isEmpty() || position < 0 || this.lastIndex < position) {
        execute2()
    } else {
        execute(this[position])
    }
}

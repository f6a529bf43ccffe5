/*
 * Checks form strings and file sizes and returns a ValidationResult: Empty for an empty string
 * where that is allowed, None when valid, or ValidationFail carrying a reason such as Required,
 * Hidden, Range or Legacy. Rules run in a fixed order, so only the first failing rule is reported.
 * File-size checks read the length of a local path or the SIZE column of a content Uri and test it
 * against fixed byte bounds.
 */
package com.raltalor.android.common.presentation.extensions

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.raltalor.android.length.Any
import com.raltalor.android.length.Empty
import com.raltalor.android.length.Hidden
import com.raltalor.android.length.Legacy
import com.raltalor.android.length.None
import com.raltalor.android.length.Range
import com.raltalor.android.length.Required
import com.raltalor.android.length.ValidationFail
import com.raltalor.android.length.ValidationResult
import java.io.File

/**
 * Both bounds are inclusive: 2049 to 10,485,759 bytes, so exactly 10,485,760 bytes fails, and a
 * missing file fails.
 */
fun String.isValidImageFileSize(): Boolean {
    val file = File(this)
    return file.exists() && 2049L <= file.length() && 10485759L >= file.length()
}

fun String.validateCompetitionName(): ValidationResult {
    // Length counts UTF-16 chars; 255 chars pass, while 256 fail with Range(1, 255).
    val result = if (this.isEmpty()) {
        Empty
    } else if (this.length > 255) {
        ValidationFail(Range(1, 255))
    } else {
        None
    }

    return result
}

fun String.validateCompetitionDescription(): ValidationResult {
    val result = if (this.isEmpty()) {
        Empty
    } else if (this.length > 512) {
        ValidationFail(Range(1, 512))
    } else {
        None
    }

    return result
}

/**
 * Reads the SIZE column of the first row; null when the query returns no cursor, no row or no size column.
 */
private fun getFileSize(uri: Uri, context: Context): Long? {
    var fileSize: Long? = null
    val returnCursor = context.contentResolver.query(uri, null, null, null, null)
    if (returnCursor != null) {
        try {
            val sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE)
            if (sizeIndex >= 0 && returnCursor.moveToFirst()) {
                fileSize = returnCursor.getLong(sizeIndex)
            }
        } finally {
            // The finally block closes the cursor even when reading the row throws.
            returnCursor.close()
        }
    }
    return fileSize
}

fun Uri.isValidAudioFileSize(context: Context): Boolean {
    val size = getFileSize(this, context)
    // The lower bound is inclusive and the upper exclusive: 1025 bytes passes, 104,857,600 fails,
    // and an unknown size fails.
    return size != null && 1025L <= size && 104857600L > size
}

fun Uri.isValidVideoFileSize(context: Context): Boolean {
    val size = getFileSize(this, context)
    // Accepts 102,401 up to 199,229,439 bytes; 199,229,440 itself is rejected.
    return size != null && 102401L <= size && 199229440L > size
}

fun Uri.isValidPdfFileSize(context: Context): Boolean {
    val size = getFileSize(this, context)
    return size != null && 1025L <= size && 199229440L > size
}

/**
 * allowEmpty chooses between Empty and a Required failure for an empty string; sendErrorEvent is
 * only passed through to ValidationFail.
 */
fun String.validateEmail(allowEmpty: Boolean = true, sendErrorEvent: Boolean = false): ValidationResult {
    val result = if (this.isEmpty()) {
        if (allowEmpty) { Empty } else { ValidationFail(Required, sendErrorEvent) }
    } else if (!ValidationRegex.patterns.email().matches(this)) {
        ValidationFail(Hidden, sendErrorEvent)
    } else if (this.length > 200) {
        ValidationFail(Range(0, 200), sendErrorEvent)
    } else {
        None
    }

    return result
}

fun String.validateUsernameOrEmail(allowEmpty: Boolean = true, sendErrorEvent: Boolean = false): ValidationResult {
    // Any '@' sends the string to the email rules, which skip the empty check because the string
    // is non-empty; otherwise any non-empty text passes as a username without the username
    // pattern.
    val result = if (this.contains("@")) {
        if (!ValidationRegex.patterns.email().matches(this)) {
            ValidationFail(Hidden, sendErrorEvent)
        } else if (this.length > 200) {
            ValidationFail(Range(0, 200), sendErrorEvent)
        } else {
            None
        }
    } else {
        if (this.isEmpty()) {
            if (allowEmpty) { Empty } else { ValidationFail(Required, sendErrorEvent) }
        } else {
            None
        }
    }

    return result
}

fun String.validateUserName(allowEmpty: Boolean = true, sendErrorEvent: Boolean = false): ValidationResult {
    val result = if (this.isEmpty()) {
        if (allowEmpty) { Empty } else { ValidationFail(Required, sendErrorEvent) }
    } else if (!ValidationRegex.patterns.username().matches(this)) {
        ValidationFail(Hidden, sendErrorEvent)
    } else if (this.length > 32) {
        ValidationFail(Range(0, 32), sendErrorEvent)
    } else {
        None
    }

    return result
}

fun String.validatePassword(allowEmpty: Boolean = true, sendErrorEvent: Boolean = false): ValidationResult {
    val result = if (this.isEmpty()) {
        if (allowEmpty) { Empty } else { ValidationFail(Required, sendErrorEvent) }
    } else if (this.length !in 8..65) {
        ValidationFail(Range(8, 65), sendErrorEvent)
    } else {
        None
    }

    return result
}

fun String.passwordsMatch(password: String): ValidationResult {
    // The comparison is exact and case-sensitive; two empty strings match and give None.
    val result = if (this != password) {
        ValidationFail(Any)
    } else {
        None
    }

    return result
}

/**
 * Only emptiness is checked, so any non-empty password gives None.
 */
fun String.validatePasswordOnlyEmpty(): ValidationResult {
    val result = if (this.isEmpty()) {
        Empty
    } else {
        None
    }

    return result
}

fun String.validateReportSubject(): ValidationResult {
    val result = if (this.isEmpty()) {
        // These text limits report Legacy instead of a Range; 50 chars pass and 51 fail.
        Empty
    } else if (this.length > 50) {
        ValidationFail(Legacy)
    } else {
        None
    }

    return result
}

fun String.validateReportBody(): ValidationResult {
    val result = if (this.isEmpty()) {
        Empty
    } else if (this.length > 500) {
        ValidationFail(Legacy)
    } else {
        None
    }

    return result
}

fun String.validateContactUsername(): ValidationResult {
    val result = if (this.isEmpty()) {
        Empty
    } else if (this.length > 200) {
        ValidationFail(Legacy)
    } else {
        None
    }

    return result
}

fun String.validateContactSubject(): ValidationResult {
    val result = if (this.isEmpty()) {
        Empty
    } else if (this.length > 250) {
        ValidationFail(Legacy)
    } else {
        None
    }

    return result
}

fun String.validateContactBook(): ValidationResult {
    val result = if (this.isEmpty()) {
        Empty
    } else if (this.length > 200) {
        ValidationFail(Legacy)
    } else {
        None
    }

    return result
}

fun String.validateContactMessage(): ValidationResult {
    val result = if (this.isEmpty()) {
        Empty
    } else if (this.length > 500) {
        ValidationFail(Legacy)
    } else {
        None
    }

    return result
}

fun exceedsLimit(totalBodyLength: Int, charCountSubject: Int): Boolean {
    // The thresholds are inclusive and tested independently: a body length of 500 or a subject
    // count of 480 already returns true, while 499 and 479 return false.
    if (totalBodyLength >= 500 || charCountSubject >= 480) {
        return true
    }

    return false
}

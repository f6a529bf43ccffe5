/*
 * Formats a Double to fixed decimals (1.5 with 2 gives 1.50, locale separator) and a detail Date.
 */
package com.raltalor.android.comparator.presentation.model

import java.text.SimpleDateFormat
import java.util.Date

fun Double.format(digits: Int) = String.format("%.${digits}f", this)

internal fun Date.formatComparatorDetailDateOnly(): String {
    return SimpleDateFormat("dd MMMM yyyy '|' HH:mm").format(this)
}

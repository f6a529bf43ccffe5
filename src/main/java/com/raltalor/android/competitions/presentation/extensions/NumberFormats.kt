/*
 * Formats nullable doubles with digit grouping, an explicit plus for positives and an optional
 * label; null input yields an empty string.
 */
package com.raltalor.android.competitions.presentation.extensions

import java.text.DecimalFormat

/**
 * Null gives "". 1234.5 gives " + 1,234.5"; negative numbers take their sign from DecimalFormat.
 */
fun Double?.formatSignedNumber(): String =
    this?.let { " ${if (it > 0) '+' else ""} ${DecimalFormat("#,###.##").format(it)}" } ?: ""

/**
 * With 1234.5 and label "pts" this gives " (pts + 1,234.5)"; a null label leaves " + 1,234.5".
 */
fun formatNumberWithLabel(value: Double?, label: String?): String =
    value.formatSignedNumber()
        .takeIf(String::isNotBlank)
        ?.let { formatted -> label?.let { " ($label$formatted)" } ?: formatted }
        ?: ""

/**
 * Needed because both functions take (Double, String) on the JVM and would otherwise clash.
 */
@JvmName("formatNumberWithLabelOf")
fun Double?.formatNumberWithLabel(label: String?): String = formatNumberWithLabel(this, label)

package com.raltalor.android.common.view.extensions

/**
 * The receiver call form of doubleToString/integerToString that the comparator and bookies
 * screens use: null gives "".
 */
fun Double?.doubleToString(): String = this?.toString() ?: ""

fun Int?.integerToString(): String = this?.toString() ?: ""

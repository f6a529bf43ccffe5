package com.raltalor.android.core.util.extensions

/** The constant's name in lower case, as the analytics parameters carry it. */
fun Enum<*>.getNameLowerCase(): String = name.lowercase()

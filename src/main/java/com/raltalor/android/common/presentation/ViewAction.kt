package com.raltalor.android.common.presentation

/**
 * Root of actions; the Java subclasses of this package pass a null marker.
 */
abstract class ViewAction(@Suppress("UNUSED_PARAMETER") marker: Any? = null)

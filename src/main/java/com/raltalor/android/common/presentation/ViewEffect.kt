package com.raltalor.android.common.presentation

/**
 * Root of one-off effects; the Java subclasses pass a null marker.
 */
abstract class ViewEffect(@Suppress("UNUSED_PARAMETER") marker: Any? = null)

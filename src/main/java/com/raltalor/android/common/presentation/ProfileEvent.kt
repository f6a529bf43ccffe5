package com.raltalor.android.common.presentation

/**
 * Root of navigation events; the Java subclasses pass a null marker.
 */
abstract class ProfileEvent(@Suppress("UNUSED_PARAMETER") marker: Any? = null)

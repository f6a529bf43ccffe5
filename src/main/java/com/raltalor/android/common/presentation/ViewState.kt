package com.raltalor.android.common.presentation

/**
 * Root for states such as ContactFormState; the Java subclasses pass a null marker.
 */
abstract class ViewState(@Suppress("UNUSED_PARAMETER") marker: Any? = null)

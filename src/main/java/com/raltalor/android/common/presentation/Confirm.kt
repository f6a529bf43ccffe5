package com.raltalor.android.common.presentation

/**
 * Only instance, so identity checks are enough.
 */
object Confirm : ViewState() {
    /** The Java-era name of the one instance, as the view models call it. */
    val instance get() = this
}

package com.raltalor.android.common.presentation

/**
 * Only instance, so identity checks are enough.
 */
object Load : ProfileEvent()

package com.raltalor.android.common.presentation.model

/**
 * Width and height of an ad slot, in dp.
 */
abstract class AdsSize(val width: Int, val height: Int)

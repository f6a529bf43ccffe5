/*
 * Ad size whose null width or height falls back to BannerSize's 320 by 50.
 */
package com.raltalor.android.common.presentation.model

class CustomSize(width: Int?, height: Int?) : AdsSize(width ?: BannerSize.width, height ?: BannerSize.height)

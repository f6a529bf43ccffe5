/*
 * Standard 320 by 50 dimensions, also CustomSize's fallback for missing values.
 */
package com.raltalor.android.common.presentation.model

object BannerSize : AdsSize(320, 50)

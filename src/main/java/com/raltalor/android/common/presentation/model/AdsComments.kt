/*
 * Banner-size ad singleton built from generalRaltalorID and its own set ID.
 */
package com.raltalor.android.common.presentation.model

object AdsComments : AdsType(generalRaltalorID, 450919, BannerSize)

/*
 * Fixed banner-size ad placement using generalRaltalorID and a dedicated set ID.
 */
package com.raltalor.android.common.presentation.model

object AdsComparator : AdsType(generalRaltalorID, 438845, BannerSize)

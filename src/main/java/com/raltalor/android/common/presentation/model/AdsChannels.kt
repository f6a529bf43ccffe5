/*
 * Singleton banner-size ad type pairing generalRaltalorID with a fixed set ID.
 */
package com.raltalor.android.common.presentation.model

object AdsChannels : AdsType(generalRaltalorID, 468100, BannerSize)

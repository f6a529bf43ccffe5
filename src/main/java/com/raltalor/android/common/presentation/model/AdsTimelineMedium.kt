/*
 * Ad singleton like the banner ones, but sized with MediumSize instead.
 */
package com.raltalor.android.common.presentation.model

object AdsTimelineMedium : AdsType(generalRaltalorID, 438818, MediumSize)

/*
 * MediumSize ad singleton using generalRaltalorID and its own set ID.
 */
package com.raltalor.android.common.presentation.model

object AdsTimelineProfileMedium : AdsType(generalRaltalorID, 442085, MediumSize)

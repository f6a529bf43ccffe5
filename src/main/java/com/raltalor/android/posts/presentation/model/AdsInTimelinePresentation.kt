/*
 * Timeline item that marks a slot for an ad of the given type.
 */
package com.raltalor.android.posts.presentation.model

import com.raltalor.android.common.presentation.model.SmartAdsType

class AdsInTimelinePresentation(val adsType: SmartAdsType) : TimelinePresentation()

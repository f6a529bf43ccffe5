/*
 * Sealed base whose subclasses supply a page id, a format and keywords. It turns these into a
 * display or a video ad placement. Both use the shared site id, the format's id and one
 * comma-joined target string.
 */
package com.raltalor.android.common.presentation.model

import com.smartadserver.android.instreamsdk.model.adplacement.SVSAdPlacement
import com.smartadserver.android.library.model.SASAdPlacement

sealed class SmartAdsType(private val siteID: Long, private val pageId: Long, private val format: Format, private val keywords: Array<String>?) {

    /**
     * Keywords ["section=post", "language=en"] become "section=post,language=en"; null keywords
     * give an empty string.
     */
    private fun getTargetString() = keywords?.joinToString(",") ?: ""

    fun getDisplayPlacement() = SASAdPlacement(siteID, pageId, format.formatId, getTargetString())

    fun getVideoPlacement() = SVSAdPlacement(siteID, pageId, format.formatId).apply {
        setTarget(getTargetString())
    }

    enum class Format(val formatId: Long) {
        BANNER(97731L),
        MEDIUM(97729L),
        VIDEO(97413L);

        companion object {
            /**
             * Ids that match neither MEDIUM nor VIDEO, BANNER's own id included, give BANNER.
             */
            fun fromFormatId(formatId: Long): Format =
                when (formatId) {
                    MEDIUM.formatId -> MEDIUM
                    VIDEO.formatId -> VIDEO
                    else -> BANNER
                }
        }
    }

    companion object {
        const val generalSiteId = 392954L
        const val networkId = 3935
    }
}

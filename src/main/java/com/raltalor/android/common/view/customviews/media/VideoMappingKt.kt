/*
 * Converts a VideoPresentation into a Video by building the playable URL from the provider and
 * relative path, picking an aspect ratio and formatting the duration as a string.
 */
package com.raltalor.android.common.view.customviews.media

import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.presentation.model.Video
import com.raltalor.android.common.presentation.model.VideoPresentation
import com.raltalor.android.common.view.extensions.getUrl
import com.raltalor.android.common.view.extensions.mediaHost

fun VideoPresentation.mapToCustomVideo(): Video {
    // A null relative path, or a provider other than YOUTUBE or BETMEDIA, gives a null URL.
    val url = relativePath?.let {
        when (provider) {
            VideoPresentation.VideoProvider.YOUTUBE -> "https://www.youtube.com/watch?v=$it"
            VideoPresentation.VideoProvider.BETMEDIA -> "${mediaHost()}/$it.mp4"
            else -> null
        }
    }
    val previewUrl = preview?.let {
        it.getUrl(ImagePresentation.Size.PREVIEW)
    }
    val aspectRatio = when (provider) {
        // BETMEDIA uses its own ratio and falls back to 2 for audio-only, 1 otherwise; for example
        // ratio null with audioOnly true gives 2f. Other providers use the preview's ratio or 1.
        VideoPresentation.VideoProvider.BETMEDIA -> this.ratio ?: if (this.audioOnly) 2f else 1f
        else -> preview?.ratio ?: 1f
    }
    val duration = duration?.let { Video.getStringDuration(it.toLong()) }
    return Video(url, previewUrl, aspectRatio, audioOnly, provider, status, duration)
}

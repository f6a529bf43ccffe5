/*
 * Translates image, link-preview and video models between the remote, data and presentation layers
 * as extension functions. Enum converters map each constant to its same-named counterpart. The
 * object converters copy scalar fields unchanged and pass their enum fields through those
 * converters. Images convert both ways between presentation and data, while remote models only
 * convert towards presentation. remoteImageToPresentation is reused for the optional images inside
 * link previews and videos. The functions hold no state and can be called in any order.
 */
package com.raltalor.android.events.mapper

import com.raltalor.android.common.data.model.ImageData
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.presentation.model.LinkPreviewPresentation
import com.raltalor.android.common.presentation.model.VideoPresentation
import com.raltalor.android.common.remote.model.ImageRemote
import com.raltalor.android.common.remote.model.LinkPreviewRemote
import com.raltalor.android.common.remote.model.VideoRemote

/**
 * The when has no else branch, so it must stay exhaustive: adding a constant to
 * ImagePresentation.AnalysisResult stops compilation until it is mapped here, and the same holds
 * for the other enum converters without else.
 */
fun ImagePresentation.AnalysisResult.toDataAnalysisResult(): ImageData.AnalysisResult = when (this) {
    ImagePresentation.AnalysisResult.LOGO_DETECTED -> ImageData.AnalysisResult.LOGO_DETECTED
    ImagePresentation.AnalysisResult.REJECTED -> ImageData.AnalysisResult.REJECTED
    ImagePresentation.AnalysisResult.OK -> ImageData.AnalysisResult.OK
    ImagePresentation.AnalysisResult.PENDING -> ImageData.AnalysisResult.PENDING
    ImagePresentation.AnalysisResult.APPROVED -> ImageData.AnalysisResult.APPROVED
    ImagePresentation.AnalysisResult.UNKNOWN -> ImageData.AnalysisResult.UNKNOWN
}

fun ImagePresentation.ImageType.toDataImageType(): ImageData.ImageType = when (this) {
    ImagePresentation.ImageType.AVATAR -> ImageData.ImageType.AVATAR
    ImagePresentation.ImageType.POST -> ImageData.ImageType.POST
    ImagePresentation.ImageType.HEADER -> ImageData.ImageType.HEADER
    ImagePresentation.ImageType.PREVIEW -> ImageData.ImageType.PREVIEW
    ImagePresentation.ImageType.DOCUMENT -> ImageData.ImageType.DOCUMENT
}

/**
 * Inverse of toImagePresentation: id, path, dimensions, ratio and rawExt pass through unchanged,
 * so a round trip from presentation to data and back keeps these fields as long as both enum
 * mappings stay one-to-one.
 */
fun ImagePresentation.toImageData() = ImageData(
    id = this.id,
    relativePath = this.relativePath,
    imageType = this.imageType.toDataImageType(),
    width = this.width,
    height = this.height,
    ratio = this.ratio,
    rawExt = this.rawExt,
    analysisResult = this.analysisResult.toDataAnalysisResult()
)

fun ImageData.AnalysisResult.toPresentationAnalysisResult(): ImagePresentation.AnalysisResult = when (this) {
    ImageData.AnalysisResult.LOGO_DETECTED -> ImagePresentation.AnalysisResult.LOGO_DETECTED
    ImageData.AnalysisResult.REJECTED -> ImagePresentation.AnalysisResult.REJECTED
    ImageData.AnalysisResult.OK -> ImagePresentation.AnalysisResult.OK
    ImageData.AnalysisResult.PENDING -> ImagePresentation.AnalysisResult.PENDING
    ImageData.AnalysisResult.APPROVED -> ImagePresentation.AnalysisResult.APPROVED
    ImageData.AnalysisResult.UNKNOWN -> ImagePresentation.AnalysisResult.UNKNOWN
}


/**
 * The receiver is nullable, so a remote image without an analysis result still converts: null maps
 * to UNKNOWN, and the else branch sends any remote constant not named here to UNKNOWN as well
 * instead of failing to compile.
 */
fun ImageRemote.AnalysisResult?.remoteAnalysisResultToPresentation(): ImagePresentation.AnalysisResult =
    when (
        this
    ) {
        null -> ImagePresentation.AnalysisResult.UNKNOWN
        ImageRemote.AnalysisResult.LOGO_DETECTED -> ImagePresentation.AnalysisResult.LOGO_DETECTED
        ImageRemote.AnalysisResult.REJECTED -> ImagePresentation.AnalysisResult.REJECTED
        ImageRemote.AnalysisResult.OK -> ImagePresentation.AnalysisResult.OK
        ImageRemote.AnalysisResult.PENDING -> ImagePresentation.AnalysisResult.PENDING
        ImageRemote.AnalysisResult.APPROVED -> ImagePresentation.AnalysisResult.APPROVED
        else -> ImagePresentation.AnalysisResult.UNKNOWN
    }

fun ImageData.ImageType.toPresentationImageType(): ImagePresentation.ImageType = when (this) {
    ImageData.ImageType.AVATAR -> ImagePresentation.ImageType.AVATAR
    ImageData.ImageType.POST -> ImagePresentation.ImageType.POST
    ImageData.ImageType.HEADER -> ImagePresentation.ImageType.HEADER
    ImageData.ImageType.PREVIEW -> ImagePresentation.ImageType.PREVIEW
    ImageData.ImageType.DOCUMENT -> ImagePresentation.ImageType.DOCUMENT
}

/**
 * Unlike the analysis result, the image type gets no null handling; the receiver is non-null, so a
 * remote image must carry a type.
 */
fun ImageRemote.ImageType.remoteImageTypeToPresentation(): ImagePresentation.ImageType = when (this) {
    ImageRemote.ImageType.AVATAR -> ImagePresentation.ImageType.AVATAR
    ImageRemote.ImageType.POST -> ImagePresentation.ImageType.POST
    ImageRemote.ImageType.HEADER -> ImagePresentation.ImageType.HEADER
    ImageRemote.ImageType.PREVIEW -> ImagePresentation.ImageType.PREVIEW
    ImageRemote.ImageType.DOCUMENT -> ImagePresentation.ImageType.DOCUMENT
}

fun ImageData.toImagePresentation() = ImagePresentation(
    id = this.id,
    relativePath = this.relativePath,
    imageType = this.imageType.toPresentationImageType(),
    width = this.width,
    height = this.height,
    ratio = this.ratio,
    rawExt = this.rawExt,
    analysisResult = this.analysisResult.toPresentationAnalysisResult()
)

/**
 * Called directly and by the link-preview and video converters; analysisResult is passed even when
 * null because its converter accepts a nullable receiver.
 */
fun ImageRemote.remoteImageToPresentation(): ImagePresentation = ImagePresentation(
    id = this.id,
    relativePath = this.relativePath,
    imageType = this.imageType.remoteImageTypeToPresentation(),
    width = this.width,
    height = this.height,
    ratio = this.ratio,
    rawExt = this.rawExt,
    analysisResult = this.analysisResult.remoteAnalysisResultToPresentation()
)

/**
 * A missing image stays null through the safe call; the text fields are copied as they arrive.
 */
fun LinkPreviewRemote.toLinkPreviewPresentation() = LinkPreviewPresentation(
    url = this.url,
    title = this.title,
    description = this.description,
    image = this.image?.remoteImageToPresentation()
)

fun VideoRemote.VideoProvider.toPresentationVideoProvider(): VideoPresentation.VideoProvider = when (this) {
    VideoRemote.VideoProvider.BETMEDIA -> VideoPresentation.VideoProvider.BETMEDIA
    VideoRemote.VideoProvider.YOUTUBE -> VideoPresentation.VideoProvider.YOUTUBE
    VideoRemote.VideoProvider.YOUTUBE_LIST -> VideoPresentation.VideoProvider.YOUTUBE_LIST
    VideoRemote.VideoProvider.VIMEO -> VideoPresentation.VideoProvider.VIMEO
}

fun VideoRemote.VideoStatus.toPresentationVideoStatus(): VideoPresentation.VideoStatus = when (this) {
    VideoRemote.VideoStatus.TRANSCODING_PENDING -> VideoPresentation.VideoStatus.TRANSCODING_PENDING
    VideoRemote.VideoStatus.TRANSCODING -> VideoPresentation.VideoStatus.TRANSCODING
    VideoRemote.VideoStatus.READY -> VideoPresentation.VideoStatus.READY
    VideoRemote.VideoStatus.TRANSCODING_ERROR -> VideoPresentation.VideoStatus.TRANSCODING_ERROR
}

/**
 * The preview image is optional and converted only when present; ratio is computed from the
 * dimensions rather than taken from the remote model.
 */
fun VideoRemote.toVideoPresentation() = VideoPresentation(
    id = this.id,
    provider = this.provider.toPresentationVideoProvider(),
    preview = this.preview?.remoteImageToPresentation(),
    status = this.status.toPresentationVideoStatus(),
    audioOnly = this.audioOnly,
    width = this.width,
    height = this.height,
    ratio = this.height?.toInt()?.let {
        // Ratio is width divided by height as a Float, and null when either is null; height is
        // first converted with toInt. Example: width 1920 and height 1080 give 1920f / 1080 =
        // 1.7777778. Because the division is floating point, a height of 0 yields Infinity, or NaN
        // when width is also 0, rather than throwing.
        this.width?.toFloat()?.div(it)
    },
    duration = this.duration,
    availableFormats = this.availableFormats,
    relativePath = this.relativePath
)

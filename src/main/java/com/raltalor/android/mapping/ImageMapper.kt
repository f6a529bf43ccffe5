/*
 * Converts image records and their two enums between the data, cache and remote models, field by
 * field. Data and cache convert both ways through exhaustive when blocks, while remote converts
 * only into data. The remote analysis result is nullable and falls back to UNKNOWN, so the data
 * layer never receives a null result.
 */
package com.raltalor.android.mapping

import com.raltalor.android.common.cache.model.ImageCache
import com.raltalor.android.common.data.model.ImageData
import com.raltalor.android.common.remote.model.ImageRemote

/**
 * There is no else branch, so adding a constant to the data enum stops compilation here until it
 * is mapped, and UNKNOWN is stored as its own cache value rather than dropped.
 */
fun ImageData.AnalysisResult.toAnalysisResultCache(): ImageCache.AnalysisResult = when (this) {
    ImageData.AnalysisResult.LOGO_DETECTED -> ImageCache.AnalysisResult.LOGO_DETECTED
    ImageData.AnalysisResult.REJECTED -> ImageCache.AnalysisResult.REJECTED
    ImageData.AnalysisResult.OK -> ImageCache.AnalysisResult.OK
    ImageData.AnalysisResult.PENDING -> ImageCache.AnalysisResult.PENDING
    ImageData.AnalysisResult.APPROVED -> ImageCache.AnalysisResult.APPROVED
    ImageData.AnalysisResult.UNKNOWN -> ImageCache.AnalysisResult.UNKNOWN
}

fun ImageData.ImageType.toImageTypeCache(): ImageCache.ImageType = when (this) {
    ImageData.ImageType.AVATAR -> ImageCache.ImageType.AVATAR
    ImageData.ImageType.POST -> ImageCache.ImageType.POST
    ImageData.ImageType.HEADER -> ImageCache.ImageType.HEADER
    ImageData.ImageType.PREVIEW -> ImageCache.ImageType.PREVIEW
    ImageData.ImageType.DOCUMENT -> ImageCache.ImageType.DOCUMENT
}

/**
 * Arguments are positional, so their order must follow the ImageCache constructor; width, height
 * and ratio are passed as they are, and ratio is not recomputed from the other two.
 */
fun ImageData.toImageCache() =
    ImageCache(
        id,
        relativePath,
        imageType.toImageTypeCache(),
        width,
        height,
        ratio,
        rawExt,
        analysisResult.toAnalysisResultCache())

fun ImageCache.AnalysisResult.toAnalysisResultData(): ImageData.AnalysisResult = when (this) {
    ImageCache.AnalysisResult.LOGO_DETECTED -> ImageData.AnalysisResult.LOGO_DETECTED
    ImageCache.AnalysisResult.REJECTED -> ImageData.AnalysisResult.REJECTED
    ImageCache.AnalysisResult.OK -> ImageData.AnalysisResult.OK
    ImageCache.AnalysisResult.PENDING -> ImageData.AnalysisResult.PENDING
    ImageCache.AnalysisResult.APPROVED -> ImageData.AnalysisResult.APPROVED
    ImageCache.AnalysisResult.UNKNOWN -> ImageData.AnalysisResult.UNKNOWN
}

/**
 * The receiver is nullable and the when ends in else, so null and any remote constant without a
 * branch, such as one added to the remote enum later, both map to UNKNOWN instead of failing.
 */
fun ImageRemote.AnalysisResult?.remoteToAnalysisResultData(): ImageData.AnalysisResult = when (this) {
    ImageRemote.AnalysisResult.LOGO_DETECTED -> ImageData.AnalysisResult.LOGO_DETECTED
    ImageRemote.AnalysisResult.REJECTED -> ImageData.AnalysisResult.REJECTED
    ImageRemote.AnalysisResult.OK -> ImageData.AnalysisResult.OK
    ImageRemote.AnalysisResult.PENDING -> ImageData.AnalysisResult.PENDING
    ImageRemote.AnalysisResult.APPROVED -> ImageData.AnalysisResult.APPROVED
    else -> ImageData.AnalysisResult.UNKNOWN
}

fun ImageCache.ImageType.toImageTypeData(): ImageData.ImageType = when (this) {
    ImageCache.ImageType.AVATAR -> ImageData.ImageType.AVATAR
    ImageCache.ImageType.POST -> ImageData.ImageType.POST
    ImageCache.ImageType.HEADER -> ImageData.ImageType.HEADER
    ImageCache.ImageType.PREVIEW -> ImageData.ImageType.PREVIEW
    ImageCache.ImageType.DOCUMENT -> ImageData.ImageType.DOCUMENT
}

/**
 * Unlike the analysis result, this receiver is not nullable and the when has no else, so every
 * remote image type must have its own branch.
 */
fun ImageRemote.ImageType.remoteToImageTypeData(): ImageData.ImageType = when (this) {
    ImageRemote.ImageType.AVATAR -> ImageData.ImageType.AVATAR
    ImageRemote.ImageType.POST -> ImageData.ImageType.POST
    ImageRemote.ImageType.HEADER -> ImageData.ImageType.HEADER
    ImageRemote.ImageType.PREVIEW -> ImageData.ImageType.PREVIEW
    ImageRemote.ImageType.DOCUMENT -> ImageData.ImageType.DOCUMENT
}

fun ImageCache.toImageData() =
    ImageData(
        id,
        relativePath,
        imageType.toImageTypeData(),
        width,
        height,
        ratio,
        rawExt,
        analysisResult.toAnalysisResultData())

/**
 * Uses the same positional order as toImageData; only the two enum fields go through the
 * remote-specific mappers.
 */
fun ImageRemote.remoteToImageData() =
    ImageData(
        id,
        relativePath,
        imageType.remoteToImageTypeData(),
        width,
        height,
        ratio,
        rawExt,
        analysisResult.remoteToAnalysisResultData())

/*
 * Cached metadata for one stored image: its id, relative path, kind, pixel width and height,
 * ratio, optional raw extension and analysis result.
 */
package com.raltalor.android.common.cache.model

class ImageCache(
    val id: Long,
    val relativePath: String,
    val imageType: ImageType,
    val width: Int,
    val height: Int,
    val ratio: Float,
    val rawExt: String?,
    val analysisResult: AnalysisResult,
) {
    enum class ImageType {
        AVATAR,
        POST,
        HEADER,
        PREVIEW,
        DOCUMENT
    }

    enum class AnalysisResult {
        LOGO_DETECTED,
        REJECTED,
        OK,
        PENDING,
        APPROVED,
        UNKNOWN
    }
}

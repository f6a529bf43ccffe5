/*
 * Data-layer description of one image, with the same fields and enum values as ImageCache, kept as
 * a separate type.
 */
package com.raltalor.android.common.data.model

class ImageData(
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

/*
 * Describes an image by id, relative path, type, pixel size, ratio, optional raw extension and
 * optional analysis result.
 */
package com.raltalor.android.common.remote.model

class ImageRemote(
    val id: Long,
    val relativePath: String,
    val imageType: ImageType,
    val width: Int,
    val height: Int,
    val ratio: Float,
    val rawExt: String?,
    val analysisResult: AnalysisResult?
) {
    /**
     * Each image has exactly one of these five types.
     */
    enum class ImageType { AVATAR, POST, HEADER, PREVIEW, DOCUMENT }
    enum class AnalysisResult {LOGO_DETECTED, REJECTED, OK, PENDING, APPROVED}
}

/*
 * Describes an image and carries it across Android components as a Parcelable. Scalars are written
 * in declaration order and the two enums as their ordinals. The Parcel constructor reads the same
 * sequence back, so reordering either side, or reordering enum constants, breaks the reading of
 * parcels already written. isValid is derived from analysisResult and is not parcelled.
 */
package com.raltalor.android.common.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable

class ImagePresentation(
        val id: Long,
        val relativePath: String,
        val imageType: ImageType,
        val width: Int,
        val height: Int,
        val ratio: Float,
        val rawExt: String?,
        val analysisResult: AnalysisResult
) : KParcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            writeString(relativePath)
            writeInt(imageType.ordinal)
            writeInt(width)
            writeInt(height)
            writeFloat(ratio)
            writeString(rawExt)
            writeInt(analysisResult.ordinal)
        }
    }

    /**
     * Computed once at construction: LOGO_DETECTED and REJECTED give false, while PENDING or
     * UNKNOWN still give true.
     */
    val isValid = analysisResult !in FORBIDDEN_STATES

    // Enums are stored by ordinal, a negative value meaning none
    constructor(parcel: Parcel) : this(
            id = parcel.readLong(),
            relativePath = parcel.readString()!!,
            imageType = parcel.readInt().let { if (it >= 0) ImageType.values()[it] else null }!!,
            width = parcel.readInt(),
            height = parcel.readInt(),
            ratio = parcel.readFloat(),
            rawExt = parcel.readString(),
            analysisResult = parcel.readInt().let { if (it >= 0) AnalysisResult.values()[it] else null }!!
    )

    companion object {
        val FORBIDDEN_STATES = setOf(AnalysisResult.LOGO_DETECTED, AnalysisResult.REJECTED)

        @JvmField
        val CREATOR: Parcelable.Creator<ImagePresentation> = object : Parcelable.Creator<ImagePresentation> {
            override fun createFromParcel(source: Parcel) = ImagePresentation(source)

            override fun newArray(size: Int) = arrayOfNulls<ImagePresentation>(size)
        }
    }

    /**
     * Each constant carries a string value; Size.PREVIEW and AvatarSize.PREVIEW share the same
     * value.
     */
    enum class Size(val value: String) {
        ORIGINAL("_original"),
        FULL("_full"),
        PREVIEW("_preview"),
        PREVIEW_MQ("_preview_mq"),
        PREVIEW_LQ("_preview_lq"),
        THUMB("_thumb");
    }

    enum class AvatarSize(val value: String) {
        BIG("_avatar_big"),
        NORMAL("_avatar"),
        PREVIEW("_preview")
    }

    enum class ImageType {
        AVATAR,
        POST,
        HEADER,
        PREVIEW,
        DOCUMENT,
    }

    /**
     * Constant order matters because writeToParcel stores the ordinal; an ordinal outside the
     * constants fails the values() lookup when reading.
     */
    enum class AnalysisResult {
        LOGO_DETECTED,
        REJECTED,
        OK,
        PENDING,
        APPROVED,
        UNKNOWN;
    }
}

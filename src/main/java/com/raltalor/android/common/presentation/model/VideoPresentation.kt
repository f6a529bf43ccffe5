/*
 * Holds the display data of one video and carries it through an Android Parcel so it can pass
 * between components. The secondary constructor has to read values in exactly the order
 * writeToParcel writes them: id, provider ordinal, preview, status ordinal, audioOnly, the four
 * nullable numbers each behind a presence int, the format list, then relativePath. CREATOR gives
 * the framework that constructor, so a field added on one side must be added at the same position
 * on the other.
 */
package com.raltalor.android.common.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readTypedObjectCompat
import com.raltalor.android.common.presentation.extensions.writeTypedObjectCompat

class VideoPresentation(
    val id: Long,
    val provider: VideoProvider,
    val preview: ImagePresentation?,
    val status: VideoStatus,
    val audioOnly: Boolean,
    val width: Int?,
    val height: Int?,
    val ratio: Float?,
    val duration: Long?,
    val availableFormats: List<String>?,
    val relativePath: String?
) : KParcelable {

    // Enums are read back from their ordinal, -1 standing for null
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt().let { if (it >= 0) VideoProvider.values()[it] else null }!!,
        parcel.readTypedObjectCompat(ImagePresentation.CREATOR),
        parcel.readInt().let { if (it >= 0) VideoStatus.values()[it] else null }!!,
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readFloat() else null,
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.createStringArrayList(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // The reader maps this ordinal back with VideoProvider.values()[it], so both sides must
        // use the same constant order.
        parcel.writeInt(provider.ordinal)
        parcel.writeTypedObjectCompat(preview, flags)
        parcel.writeInt(status.ordinal)
        // Written as 1 or 0; the reader treats any non-zero int as true.
        parcel.writeInt(if (audioOnly) 1 else 0)
        // Nullable values are preceded by a presence flag
        if (width != null) {
            // For example, width 1080 writes 1 then 1080, while a null width writes only 0 and the
            // reader then skips the value read.
            parcel.writeInt(1)
            parcel.writeInt(width)
        } else {
            parcel.writeInt(0)
        }
        if (height != null) {
            parcel.writeInt(1)
            parcel.writeInt(height)
        } else {
            parcel.writeInt(0)
        }
        if (ratio != null) {
            parcel.writeInt(1)
            parcel.writeFloat(ratio)
        } else {
            parcel.writeInt(0)
        }
        if (duration != null) {
            parcel.writeInt(1)
            parcel.writeLong(duration)
        } else {
            parcel.writeInt(0)
        }
        // A null list written here comes back as null from createStringArrayList, so the null and
        // empty cases stay distinct.
        parcel.writeStringList(availableFormats)
        parcel.writeString(relativePath)
    }

    /**
     * Constants travel by ordinal, so reordering or inserting them changes which provider a
     * parcel's number decodes to.
     */
    enum class VideoProvider {
        BETMEDIA, YOUTUBE, YOUTUBE_LIST, VIMEO
    }

    enum class VideoStatus {
        TRANSCODING_PENDING, TRANSCODING, READY, TRANSCODING_ERROR
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoPresentation> = object : Parcelable.Creator<VideoPresentation> {
            override fun createFromParcel(source: Parcel): VideoPresentation = VideoPresentation(source)

            // Gives arrays of the requested size with every slot null, for the framework to fill.
            override fun newArray(size: Int): Array<VideoPresentation?> = arrayOfNulls(size)
        }
    }
}

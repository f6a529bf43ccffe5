/*
 * Holds what the post-creation form collected (visibility, comments setting, message, media paths,
 * ids and URLs, tracker, tip, price, guarantee flag and poll) and flattens it into an Android
 * Parcel. writeToParcel and the Parcel constructor form a pair that must keep the same field
 * order, because a Parcel carries no field names. Booleans travel as 0/1 ints. Each nullable Long
 * is written as a presence int followed by the value. CREATOR rebuilds instances through the
 * Parcel constructor.
 */
package com.raltalor.android.posts.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.bank.presentation.model.PricePresentation
import com.raltalor.android.bookies.presentation.model.UserTrackerPresentation
import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readTypedObjectCompat
import com.raltalor.android.common.presentation.extensions.writeTypedObjectCompat

data class DataFromViewPresentation(
    var `public`: Boolean = true,
    var commentsDisabled: Boolean = false,
    var message: String = "",
    var photoPath: String? = null,
    var videoPath: String? = null,
    var audioPath: String? = null,
    var videoPreviewPath: Long? = null,
    var photoId: Long? = null,
    var videoId: Long? = null,
    var audioId: Long? = null,
    val videoPreviewId: Long? = null,
    var audioIdUrl: String? = null,
    var videoIdUrl: String? = null,
    var photoIdUrl: String? = null,
    var tracker: UserTrackerPresentation? = null,
    var multipleTip: MultipleTipCreatePresentation? = null,
    var unhideMessage: Boolean = true,
    var price: PricePresentation? = null,
    var guaranteePost: Boolean = false,
    var poll: PollCreatePresentation? = null
) : KParcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DataFromViewPresentation> {
            override fun createFromParcel(source: Parcel): DataFromViewPresentation = DataFromViewPresentation(source)

            override fun newArray(size: Int): Array<DataFromViewPresentation?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, so a field added, removed or
     * moved in one must change in the other, or every later value is misread. The !! on message
     * throws if that slot holds a null string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        if (parcel.readInt() != 0) parcel.readLong() else null,
        if (parcel.readInt() != 0) parcel.readLong() else null,
        if (parcel.readInt() != 0) parcel.readLong() else null,
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readTypedObjectCompat(UserTrackerPresentation.CREATOR),
        parcel.readTypedObjectCompat(MultipleTipCreatePresentation.CREATOR),
        parcel.readInt() != 0,
        parcel.readTypedObjectCompat(PricePresentation.CREATOR),
        parcel.readInt() != 0,
        parcel.readTypedObjectCompat(PollCreatePresentation.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt((if (`public`) 1 else 0))
        writeInt((if (commentsDisabled) 1 else 0))
        writeString(message)
        writeString(photoPath)
        writeString(videoPath)
        writeString(audioPath)
        // The elvis branch runs only when the value is null, because also returns the non-null
        // receiver. So each nullable Long writes either the pair 1, value or a single 0.
        videoPreviewPath?.also {
            writeInt(1)
            writeLong(it)
        } ?: writeInt(0)
        photoId?.also {
            writeInt(1)
            writeLong(it)
        } ?: writeInt(0)
        videoId?.also {
            writeInt(1)
            writeLong(it)
        } ?: writeInt(0)
        audioId?.also {
            writeInt(1)
            writeLong(it)
        } ?: writeInt(0)
        videoPreviewId?.also {
            writeInt(1)
            writeLong(it)
        } ?: writeInt(0)
        writeString(audioIdUrl)
        writeString(videoIdUrl)
        writeString(photoIdUrl)
        // Each typed object here is read back with readTypedObjectCompat at the same position in
        // the constructor.
        writeTypedObjectCompat(tracker, flags)
        writeTypedObjectCompat(multipleTip, flags)
        writeInt((if (unhideMessage) 1 else 0))
        writeTypedObjectCompat(price, flags)
        writeInt((if (guaranteePost) 1 else 0))
        writeTypedObjectCompat(poll, flags)
    }
}

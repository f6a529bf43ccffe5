/*
 * Parcelable request for a channel message. It holds the author, the text, an optional tip
 * selection and local media paths, plus media ids that can be set after construction. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so the two must always
 * change together. CREATOR hooks both into Android's Parcelable machinery.
 */
package com.raltalor.android.channels.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readNullableTypedObject
import com.raltalor.android.common.presentation.extensions.writeNullableTypedObject
import com.raltalor.android.posts.presentation.model.TipSelectionCreatePresentation
import com.raltalor.android.user.presentation.model.UserSimplePresentation

class CreateChannelMessageState(
    val username: String?,
    val owner: UserSimplePresentation,
    val userLoggedId: Int?,
    val message: String = "",
    val tipSelection: TipSelectionCreatePresentation? = null,
    val imagePath: String? = null,
    val videoPath: String? = null,
    val audioPath: String? = null,
    var imageId: Long? = null,
    var videoId: Long? = null,
    var audioId: Long? = null) : KParcelable {

    /**
     * Each nullable number is read as an int flag and then, only when the flag is nonzero, the
     * value. For example, a null imageId is written as a single 0, and the read skips the long.
     * owner and message are asserted non-null because they were written from non-null fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readNullableTypedObject(UserSimplePresentation.CREATOR)!!,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString()!!,
        parcel.readNullableTypedObject(TipSelectionCreatePresentation.CREATOR),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        if (parcel.readInt() != 0) parcel.readLong() else null,
        if (parcel.readInt() != 0) parcel.readLong() else null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(username)
        // owner is non-null but goes through the nullable helper, which matches the helper used on
        // the read side.
        parcel.writeNullableTypedObject(owner, flags)
        // Nullable values are written as a presence flag followed by the value
        val userLoggedId = this.userLoggedId
        if (userLoggedId != null) {
            parcel.writeInt(1)
            parcel.writeInt(userLoggedId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(message)
        parcel.writeNullableTypedObject(tipSelection, flags)
        // Paths are written straight away because writeString encodes null itself, so they need no
        // presence flag.
        parcel.writeString(imagePath)
        parcel.writeString(videoPath)
        parcel.writeString(audioPath)
        val imageId = this.imageId
        if (imageId != null) {
            parcel.writeInt(1)
            parcel.writeLong(imageId)
        } else {
            parcel.writeInt(0)
        }
        val videoId = this.videoId
        if (videoId != null) {
            parcel.writeInt(1)
            parcel.writeLong(videoId)
        } else {
            parcel.writeInt(0)
        }
        val audioId = this.audioId
        if (audioId != null) {
            parcel.writeInt(1)
            parcel.writeLong(audioId)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateChannelMessageState> = object : Parcelable.Creator<CreateChannelMessageState> {
            override fun createFromParcel(source: Parcel): CreateChannelMessageState = CreateChannelMessageState(source)

            // Android calls this to build typed arrays of this parcelable.
            override fun newArray(size: Int): Array<CreateChannelMessageState?> = arrayOfNulls(size)
        }
    }
}

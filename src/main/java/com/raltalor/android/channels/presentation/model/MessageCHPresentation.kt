/*
 * Holds one chat message ready for display and lets Android pass it between components as a
 * Parcelable. CREATOR hands incoming parcel data to the secondary constructor. That constructor
 * reads fields back in exactly the order writeToParcel writes them, so the two must always change
 * together. Booleans travel as the ints 1 or 0, and the optional attachments go through the
 * typed-object compat helpers. creationTime is stored here and also passed up to
 * CHElementPresentation.
 */
package com.raltalor.android.channels.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readDate
import com.raltalor.android.common.presentation.extensions.readTypedObjectCompat
import com.raltalor.android.common.presentation.extensions.writeDate
import com.raltalor.android.common.presentation.extensions.writeTypedObjectCompat
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.presentation.model.LinkPreviewPresentation
import com.raltalor.android.common.presentation.model.VideoPresentation
import com.raltalor.android.posts.presentation.model.TipPresentation
import com.raltalor.android.user.presentation.model.UserSimplePresentation
import java.util.Date

/**
 * As a data class, equals, hashCode and copy cover all eleven constructor fields, including both
 * boundary flags.
 */
data class MessageCHPresentation(val id: Long,
                                 val message: String,
                                 val creationTime: Date,
                                 val isOwner: Boolean,
                                 val tip: TipPresentation?,
                                 val image: ImagePresentation?,
                                 val video: VideoPresentation?,
                                 val preview: LinkPreviewPresentation?,
                                 val owner: UserSimplePresentation,
                                 val isFirstMessage: Boolean,
                                 val isLastMessage: Boolean
) : CHElementPresentation(creationTime), KParcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageCHPresentation> = object : Parcelable.Creator<MessageCHPresentation> {
            override fun createFromParcel(source: Parcel): MessageCHPresentation = MessageCHPresentation(source)

            // Returns an array of nulls with the given size, which the caller then fills.
            override fun newArray(size: Int): Array<MessageCHPresentation?> = arrayOfNulls(size)
        }
    }

    /**
     * The read order must match writeToParcel: long, string, date, int, four optional typed
     * objects, owner, then two ints. The !! on message, date and owner throws if the parcel holds
     * null in those slots.
     */
    constructor(parcel: Parcel): this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readDate()!!,
        parcel.readInt() != 0,
        parcel.readTypedObjectCompat(TipPresentation.Companion.CREATOR),
        parcel.readTypedObjectCompat(ImagePresentation.CREATOR),
        parcel.readTypedObjectCompat(VideoPresentation.CREATOR),
        parcel.readTypedObjectCompat(LinkPreviewPresentation.CREATOR),
        parcel.readTypedObjectCompat(UserSimplePresentation.CREATOR)!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    /**
     * Example: isOwner true writes 1, and the parcel constructor reads it back as 1 != 0, giving
     * true. Any reordering here breaks every message restored from a parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(message)
        parcel.writeDate(creationTime)
        parcel.writeInt(if (isOwner) 1 else 0)
        parcel.writeTypedObjectCompat(tip, flags)
        parcel.writeTypedObjectCompat(image, flags)
        parcel.writeTypedObjectCompat(video, flags)
        parcel.writeTypedObjectCompat(preview, flags)
        parcel.writeTypedObjectCompat(owner, flags)
        parcel.writeInt(if (isFirstMessage) 1 else 0)
        parcel.writeInt(if (isLastMessage) 1 else 0)
    }
}

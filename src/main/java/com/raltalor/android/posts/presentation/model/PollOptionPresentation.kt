/*
 * Parcelable poll option with an id, a caption, an optional vote count and an optional selected
 * state. Both nullable fields use a presence int, so the read side must consume the flag before
 * deciding whether a value follows.
 */
package com.raltalor.android.posts.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable

class PollOptionPresentation(
    val optionId: Long,
    val caption: String,
    var count: Int?,
    var selected: Boolean?
) : KParcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(optionId)
        parcel.writeString(caption)
        // A null count writes a single 0, while count = 3 writes 1 then 3.
        count?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        // Writes two ints when present: the flag 1, then 1 or 0 for the value. So selected = false
        // writes 1, 0 and null writes just 0.
        selected?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
    }

    /**
     * Reads the same sequence back, turning the inner int into a Boolean for selected.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PollOptionPresentation> =
            object : Parcelable.Creator<PollOptionPresentation> {
                override fun createFromParcel(parcel: Parcel): PollOptionPresentation {
                    return PollOptionPresentation(parcel)
                }

                override fun newArray(size: Int): Array<PollOptionPresentation?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

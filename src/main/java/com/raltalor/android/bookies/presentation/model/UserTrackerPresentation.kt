/*
 * Pairs a tracker with a user's link plus a mutable status, position and public flag, and
 * round-trips all of them through a Parcel. The status travels as its ordinal, and the nullable
 * int and boolean each get a presence flag before their value.
 */
package com.raltalor.android.bookies.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readTypedObjectCompat
import com.raltalor.android.common.presentation.extensions.writeTypedObjectCompat

data class UserTrackerPresentation(
    val tracker: TrackerPresentation,
    val link: String?,
    var status: Status?,
    var position: Int?,
    var public: Boolean?
) : KParcelable {

    /**
     * Reads in write order: a status of -1 gives null, and any other value indexes
     * Status.values(). For position and public, a 0 flag gives null; otherwise the next int is
     * read, e.g. 1 then 7 gives position 7.
     */
    constructor(parcel: Parcel) : this(
        parcel.readTypedObjectCompat(TrackerPresentation.CREATOR)!!,
        parcel.readString(),
        parcel.readInt().let { if (it >= 0) Status.values()[it] else null },
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedObjectCompat(tracker, flags)
        parcel.writeString(link)
        // A missing status is written as -1; other nullable values get a presence flag first.
        parcel.writeInt(status?.ordinal ?: -1)
        position?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        // For example, true is written as 1 then 1, false as 1 then 0, and null as a single 0.
        public?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserTrackerPresentation> = object : Parcelable.Creator<UserTrackerPresentation> {
            override fun createFromParcel(source: Parcel): UserTrackerPresentation = UserTrackerPresentation(source)

            override fun newArray(size: Int): Array<UserTrackerPresentation?> = arrayOfNulls(size)
        }
    }

    /**
     * Ordinals are stored in the Parcel, so the writer and the reader must share this constant
     * order.
     */
    enum class Status {
        PENDING,
        ENABLED,
        DISABLED
    }
}

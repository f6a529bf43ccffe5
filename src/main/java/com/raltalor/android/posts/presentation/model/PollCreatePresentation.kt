/*
 * Parcelable draft of a poll being created or edited: option texts, an optional end date, a
 * duration split into days, hours and minutes, and an edit flag. The Parcel constructor reads the
 * fields in the same order writeToParcel writes them.
 */
package com.raltalor.android.posts.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readDate
import com.raltalor.android.common.presentation.extensions.writeDate
import java.util.Date

class PollCreatePresentation(
    val options: MutableList<String>,
    val endDate: Date?,
    var days: Int,
    var hours: Int,
    var minutes: Int,
    var isEdit: Boolean
) : KParcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(options)
        // endDate may be null here, and it is read back with readDate without a non-null
        // assertion.
        parcel.writeDate(endDate)
        parcel.writeInt(days)
        parcel.writeInt(hours)
        parcel.writeInt(minutes)
        // Booleans are stored as 1 or 0, and any non-zero value reads back as true.
        parcel.writeInt(if (isEdit) 1 else 0)
    }

    /**
     * The string list is required on read, then turned into a mutable list so options can be added
     * or removed.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!.toMutableList(),
        parcel.readDate(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PollCreatePresentation> =
            object : Parcelable.Creator<PollCreatePresentation> {
                override fun createFromParcel(parcel: Parcel): PollCreatePresentation {
                    return PollCreatePresentation(parcel)
                }

                override fun newArray(size: Int): Array<PollCreatePresentation?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

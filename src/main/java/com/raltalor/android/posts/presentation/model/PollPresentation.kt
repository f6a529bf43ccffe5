/*
 * Parcelable poll made of options and an end date. The vote total and the checked state are
 * derived from the options each time they are asked for, while isFinalized is set when the object
 * is built. Only id, options and endDate go into the parcel.
 */
package com.raltalor.android.posts.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readDate
import com.raltalor.android.common.presentation.extensions.writeDate
import java.util.Date

class PollPresentation(
    val id: Long,
    val options: List<PollOptionPresentation>,
    val endDate: Date
) : KParcelable {
    private var checked: Boolean = false

    private var storedTotalVotes: Int = 0

    /**
     * Sums only the non-null counts. For example, options with counts 3, null and 2 give 5, and no
     * options give 0.
     */
    val totalVotes: Int
        get() = options.filter { it.count != null }.map { it.count!! }
            .sum()

    /**
     * Compared with the clock once, when the object is constructed. A poll restored from a parcel
     * is judged again at read time.
     */
    var isFinalized: Boolean = endDate.before(Date())

    /**
     * Only an explicit true counts, so options whose selected is null or false do not mark the
     * poll as checked.
     */
    fun isChecked() = options.any { it.selected == true }

    fun setChecked(value: Boolean) {
        checked = value
    }

    fun setTotalVotes(value: Int) {
        storedTotalVotes = value
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeTypedList(options)
        parcel.writeDate(endDate)
    }

    /**
     * Options and endDate must be present on read. The date was written non-null because endDate
     * is non-nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.createTypedArrayList(PollOptionPresentation.CREATOR)!!,
        parcel.readDate()!!
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PollPresentation> =
            object : Parcelable.Creator<PollPresentation> {
                override fun createFromParcel(parcel: Parcel): PollPresentation {
                    return PollPresentation(parcel)
                }

                override fun newArray(size: Int): Array<PollPresentation?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

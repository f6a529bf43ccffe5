/*
 * Carries a tip's start time and stake through an Android Parcel. writeToParcel writes the date
 * and then the double, and the private constructor, reached only through CREATOR, reads them back
 * in that same order.
 */
package com.raltalor.android.posts.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readDate
import com.raltalor.android.common.presentation.extensions.writeDate
import java.util.Date

class TipPreviewPresentation(
    val startTime: Date,
    val stake: Double
) : KParcelable {

    /**
     * The !! throws a NullPointerException if the date read back is null, so a parcel missing
     * startTime fails here instead of producing a null field.
     */
    private constructor(parcel: android.os.Parcel) : this(
        parcel.readDate()!!,
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeDate(startTime)
        parcel.writeDouble(stake)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TipPreviewPresentation> = object : Parcelable.Creator<TipPreviewPresentation> {
            override fun createFromParcel(source: Parcel): TipPreviewPresentation = TipPreviewPresentation(source)

            override fun newArray(size: Int): Array<TipPreviewPresentation?> = arrayOfNulls(size)
        }
    }
}

/*
 * Two-selection counterpart of the three-way market: it holds a home and an away selection and
 * parcels them as a pair. writeToParcel and the parcel constructor share one field order, home
 * before away, and that order must stay the same in both.
 */
package com.raltalor.android.comparator.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readTypedObjectCompat
import com.raltalor.android.common.presentation.extensions.writeTypedObjectCompat

class CMarketTwoSelectionsPresentation(
    val homeSelection: CSelectionPresentation,
    val awaySelection: CSelectionPresentation
) : CMarketNSelectionsPresentation(), KParcelable {

    constructor(parcel: Parcel) : this(
        parcel.readTypedObjectCompat(CSelectionPresentation.CREATOR)!!,
        parcel.readTypedObjectCompat(CSelectionPresentation.CREATOR)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedObjectCompat(this.homeSelection, flags)
        dest.writeTypedObjectCompat(this.awaySelection, flags)
    }

    /**
     * Checks both selections' more odds. A single list with two or more entries, for example sizes
     * 0 and 3, makes this false.
     */
    override val hasOnlyOneBookInMore: Boolean
        get() = homeSelection.more.moreSelections.size < 2 &&
            awaySelection.more.moreSelections.size < 2

    companion object {
        /**
         * CREATOR rebuilds instances through the parcel constructor. newArray returns an array of
         * nulls of the requested size.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CMarketTwoSelectionsPresentation> =
            object : Parcelable.Creator<CMarketTwoSelectionsPresentation> {
                override fun createFromParcel(source: Parcel): CMarketTwoSelectionsPresentation {
                    return CMarketTwoSelectionsPresentation(source)
                }

                override fun newArray(size: Int): Array<CMarketTwoSelectionsPresentation?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

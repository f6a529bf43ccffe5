/*
 * Holds the home, away and draw selections of a three-selection market and passes them through a
 * Parcel. The parcel constructor reads the selections in the same order that writeToParcel writes
 * them, so the two must change together. hasOnlyOneBookInMore checks every selection's list of
 * extra odds.
 */
package com.raltalor.android.comparator.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readTypedObjectCompat
import com.raltalor.android.common.presentation.extensions.writeTypedObjectCompat

class CMarketThreeSelectionsPresentation(
    val homeSelection: CSelectionPresentation,
    val awaySelection: CSelectionPresentation,
    val drawSelection: CSelectionPresentation,
) : CMarketNSelectionsPresentation(), KParcelable {

    /**
     * Reads home, then away, then draw. Every one must be present, or the !! throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readTypedObjectCompat(CSelectionPresentation.CREATOR)!!,
        parcel.readTypedObjectCompat(CSelectionPresentation.CREATOR)!!,
        parcel.readTypedObjectCompat(CSelectionPresentation.CREATOR)!!,
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedObjectCompat(homeSelection, flags)
        dest.writeTypedObjectCompat(awaySelection, flags)
        dest.writeTypedObjectCompat(drawSelection, flags)
    }

    /**
     * True only when all three more-odds lists have fewer than two entries. For example, sizes 1,
     * 0, 1 give true, while 1, 2, 0 give false.
     */
    override val hasOnlyOneBookInMore: Boolean
        get() = homeSelection.more.moreSelections.size < 2 &&
            awaySelection.more.moreSelections.size < 2 &&
            drawSelection.more.moreSelections.size < 2

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CMarketThreeSelectionsPresentation> =
            object : Parcelable.Creator<CMarketThreeSelectionsPresentation> {
                override fun createFromParcel(source: Parcel): CMarketThreeSelectionsPresentation {
                    return CMarketThreeSelectionsPresentation(source)
                }

                override fun newArray(size: Int): Array<CMarketThreeSelectionsPresentation?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

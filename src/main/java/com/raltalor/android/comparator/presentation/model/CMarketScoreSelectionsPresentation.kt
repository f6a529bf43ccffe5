/*
 * Score-market selections that can be shown compactly as the first MAX_PICKS_COMPACT picks, with a
 * count of those left out. The list is parcelled as a typed list and restored with
 * CSelectionPresentation's CREATOR.
 */
package com.raltalor.android.comparator.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable

class CMarketScoreSelectionsPresentation(
    private val selections: List<CSelectionPresentation>,
) : CMarketNSelectionsPresentation(), KParcelable {

    /**
     * Can be zero or negative, e.g. 2 selections give 2 - 4 = -2; a value of zero or less means
     * nothing is hidden in compact mode.
     */
    val compactMorePicksCount = selections.size - MAX_PICKS_COMPACT

    /**
     * Starts false and can only be set inside this class; nothing here assigns it and it is not
     * parcelled, so a restored instance also reads false.
     */
    override var hasOnlyOneBookInMore: Boolean = false
        private set

    companion object {

        const val MAX_PICKS_COMPACT = 4

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<CMarketScoreSelectionsPresentation> =
            object : Parcelable.Creator<CMarketScoreSelectionsPresentation> {
                override fun createFromParcel(source: Parcel): CMarketScoreSelectionsPresentation =
                    CMarketScoreSelectionsPresentation(source)

                override fun newArray(size: Int): Array<CMarketScoreSelectionsPresentation?> = arrayOfNulls(size)
            }
    }

    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(CSelectionPresentation.CREATOR)!!,
    )

    fun getSelections(isCompact: Boolean): List<CSelectionPresentation> {
        return if (isCompact) {
            // take never fails on short lists: 6 selections give the first 4, while 3 selections
            // give all 3.
            selections.take(MAX_PICKS_COMPACT)
        } else {
            selections
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(selections)
    }
}

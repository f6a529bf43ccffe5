/*
 * Wraps a titled list of alternative odds for one selection, together with a home team name used
 * when labelling a draw handicap. All three fields are parcelled in declaration order. The title
 * helper reads the handicap from the first alternative only.
 */
package com.raltalor.android.comparator.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.competitions.presentation.extensions.formatNumberWithLabel

/**
 * Class that represents the list of more odds for a selection
 */
class CSelectionMoreOddsPresentation(
    val title: String,
    val moreSelections: List<CSelectionOddPresentation>,
    val drawHandicapHomeTeamName: String? = null
) : KParcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.createTypedArrayList(CSelectionOddPresentation.CREATOR)!!,
        parcel.readString(),
    )

    /**
     * Computed once at construction. It is true when there are fewer than two alternatives, that
     * is, zero or one entry.
     */
    val notCanShow: Boolean = moreSelections.size < 2

    /**
     * Format the number of handicap field to title of selection
     */
    fun getFullTitle(stringTitle: String): String {
        // An empty list gives a null handicap, which is still passed to formatNumberWithLabel
        // along with drawHandicapHomeTeamName.
        return "$stringTitle${
            moreSelections.firstOrNull()?.handicap.formatNumberWithLabel(drawHandicapHomeTeamName)
        }"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // Written as a typed list so that the parcel constructor can rebuild it with
        // createTypedArrayList and CSelectionOddPresentation.CREATOR.
        dest.writeTypedList(moreSelections)
        dest.writeString(drawHandicapHomeTeamName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CSelectionMoreOddsPresentation> =
            object : Parcelable.Creator<CSelectionMoreOddsPresentation> {
                override fun createFromParcel(source: Parcel): CSelectionMoreOddsPresentation {
                    return CSelectionMoreOddsPresentation(source)
                }

                override fun newArray(size: Int): Array<CSelectionMoreOddsPresentation?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

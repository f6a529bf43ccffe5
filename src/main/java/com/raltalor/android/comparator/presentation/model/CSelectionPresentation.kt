/*
 * Pairs a `selection` value with a `more` value as one Parcelable object. writeToParcel writes
 * `selection` and then `more`, and the Parcel constructor reads them back in that same order
 * through each type's CREATOR. Android calls CREATOR to rebuild an instance.
 */
package com.raltalor.android.comparator.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readTypedObject
import com.raltalor.android.common.presentation.extensions.writeTypedObject

class CSelectionPresentation(val selection: CSelectionOddPresentation, val more: CSelectionMoreOddsPresentation) :
    KParcelable {
    /**
     * Both reads are forced non-null with !!, so a parcel that holds no object in either slot
     * throws here instead of building a partial instance.
     */
    constructor(parcel: Parcel) : this(
        parcel.readTypedObject(CSelectionOddPresentation.CREATOR)!!,
        parcel.readTypedObject(CSelectionMoreOddsPresentation.CREATOR)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedObject(selection, flags)
        dest.writeTypedObject(more, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CSelectionPresentation> = object : Parcelable.Creator<CSelectionPresentation> {
            override fun createFromParcel(source: Parcel): CSelectionPresentation = CSelectionPresentation(source)

            override fun newArray(size: Int): Array<CSelectionPresentation?> = arrayOfNulls(size)
        }
    }
}

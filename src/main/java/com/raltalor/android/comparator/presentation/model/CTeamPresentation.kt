/*
 * Makes a team's name and its optional logo and background images Parcelable. writeToParcel writes
 * the name, then the logo, then the background. The Parcel constructor at the end of the class
 * reads them in that same order. Both images go through the typed-object helpers with nullable
 * types, so either image may be absent in a round trip.
 */
package com.raltalor.android.comparator.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readTypedObject
import com.raltalor.android.common.presentation.extensions.writeTypedObject
import com.raltalor.android.common.presentation.model.ImagePresentation

class CTeamPresentation(
    val name: String,
    val logo: ImagePresentation?,
    val background: ImagePresentation?
) :
    KParcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeTypedObject(logo, flags)
        dest.writeTypedObject(background, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CTeamPresentation> =
            object : Parcelable.Creator<CTeamPresentation> {
                override fun createFromParcel(source: Parcel): CTeamPresentation = CTeamPresentation(source)

                override fun newArray(size: Int): Array<CTeamPresentation?> = arrayOfNulls(size)
            }
    }

    /**
     * Only the name is forced non-null; the two image reads stay nullable, so they match a write
     * of a null logo or background.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readTypedObject(ImagePresentation.CREATOR),
        parcel.readTypedObject(ImagePresentation.CREATOR)
    )
}

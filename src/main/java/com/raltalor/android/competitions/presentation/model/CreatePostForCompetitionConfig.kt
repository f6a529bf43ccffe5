/*
 * Carries what is needed to create a post for a competition across a Parcel: the id, avatar, title
 * and optional minimum and maximum odds. writeToParcel and CREATOR.createFromParcel must keep the
 * same field sequence, because the Parcel is read back positionally. The typed-object compat
 * helpers write and read the nested ImagePresentation and OddsPresentation values, and the odds
 * may be null.
 */
package com.raltalor.android.competitions.presentation.model

import android.os.Parcel
import android.os.Parcelable

import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readTypedObjectCompat
import com.raltalor.android.common.presentation.extensions.writeTypedObjectCompat
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.presentation.model.OddsPresentation

class CreatePostForCompetitionConfig(
    val id: Long,
    val avatar: ImagePresentation,
    val title: String,
    val minOdds: OddsPresentation?,
    val maxOdds: OddsPresentation?
) : KParcelable {
    /**
     * Fields are written in constructor order. A null minOdds or maxOdds is handed to the compat
     * writer unchanged.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeTypedObjectCompat(avatar, flags)
        parcel.writeString(title)
        parcel.writeTypedObjectCompat(minOdds, flags)
        parcel.writeTypedObjectCompat(maxOdds, flags)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<CreatePostForCompetitionConfig> =
            object : Parcelable.Creator<CreatePostForCompetitionConfig> {
                // avatar and title are asserted non-null with !!, so a parcel holding null for
                // either fails with a NullPointerException. The two odds bounds stay nullable.
                override fun createFromParcel(source: Parcel): CreatePostForCompetitionConfig =
                    CreatePostForCompetitionConfig(
                        id = source.readLong(),
                        avatar = source.readTypedObjectCompat(ImagePresentation.CREATOR)!!,
                        title = source.readString()!!,
                        minOdds = source.readTypedObjectCompat(OddsPresentation.CREATOR),
                        maxOdds = source.readTypedObjectCompat(OddsPresentation.CREATOR)
                    )

                override fun newArray(size: Int): Array<CreatePostForCompetitionConfig?> = arrayOfNulls(size)
            }
    }
}

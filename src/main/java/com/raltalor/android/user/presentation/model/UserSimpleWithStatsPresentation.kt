/*
 * Pairs a simple user with optional stats, follow state and text content, and parcels them for
 * Android. The user is nested whole through UserSimplePresentation's own writeToParcel and
 * CREATOR, so its field layout sits inside this one. writeToParcel and the Parcel constructor have
 * to keep the same four-field order.
 */
package com.raltalor.android.user.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readTypedObjectCompat as readTypedObject
import com.raltalor.android.common.presentation.extensions.writeTypedObjectCompat as writeTypedObject

class UserSimpleWithStatsPresentation(
    val user: UserSimplePresentation,
    val stats: StatsPresentation?,
    val following: Boolean?,
    val content: String?
) : KParcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeTypedObject(user, flags)
        writeTypedObject(stats, flags)
        // following uses the same presence-flag encoding as UserSimplePresentation: a single 0 for
        // null, 1 then 1 for true, and 1 then 0 for false.
        following?.let {
            writeInt(1)
            writeInt((if (it) 1 else 0))
        } ?: writeInt(0)
        writeString(content)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserSimpleWithStatsPresentation> =
            object : Parcelable.Creator<UserSimpleWithStatsPresentation> {
                override fun createFromParcel(source: Parcel): UserSimpleWithStatsPresentation =
                    UserSimpleWithStatsPresentation(source)

                override fun newArray(size: Int): Array<UserSimpleWithStatsPresentation?> =
                    arrayOfNulls(size)
            }
    }

    /**
     * user is non-null, so the !! throws if the nested object reads back as null. The following
     * value is read as a pair only when its first int is nonzero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readTypedObject(UserSimplePresentation.CREATOR)!!,
        parcel.readTypedObject(StatsPresentation.CREATOR),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString()
    )
}

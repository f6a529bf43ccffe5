/*
 * Carries a user record and moves it across an Android Parcel. The Parcel constructor and
 * writeToParcel mirror each other field by field. Nullable primitives are encoded as a presence
 * int followed by the value, while nullable objects go through the compat typed-object helpers.
 * fullName joins the private name parts with a space, so when both are missing the result is a
 * single space of length 1 and username is returned. A firstName of "Ann" with no lastName yields
 * "Ann " with a trailing space.
 */
package com.raltalor.android.user.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readTypedObjectCompat as readTypedObject
import com.raltalor.android.common.presentation.extensions.writeTypedObjectCompat as writeTypedObject
import com.raltalor.android.common.presentation.model.ImagePresentation

data class UserSimplePresentation(
    val id: Int,
    val username: String,
    val avatar: ImagePresentation?,
    private val firstName: String?,
    private val lastName: String?,
    val verified: Boolean,
    val followers: Long?,
    val stats: StatsPresentation?,
    val following: Boolean?
) : KParcelable {

    /**
     * username is read with !!, so a parcel whose string slot is null throws NullPointerException
     * here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readTypedObject(ImagePresentation.CREATOR),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readTypedObject(StatsPresentation.CREATOR),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserSimplePresentation> =
            object : Parcelable.Creator<UserSimplePresentation> {
                override fun createFromParcel(source: Parcel): UserSimplePresentation =
                    UserSimplePresentation(source)

                override fun newArray(size: Int): Array<UserSimplePresentation?> =
                  arrayOfNulls(size)
            }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(id)
        writeString(username)
        writeTypedObject(avatar, flags)
        writeString(firstName)
        writeString(lastName)
        // Booleans are stored as ints, 1 for true and 0 for false, and the constructor reads any
        // nonzero value as true.
        writeInt((if (verified) 1 else 0))
        // A nullable Long writes 1 and then the value, or a lone 0 when null, so the reader
        // consumes the long slot only after a nonzero flag. The let block returns Unit, never
        // null, so the elvis branch runs only when followers is null.
        followers?.let {
            writeInt(1)
            writeLong(it)
        } ?: writeInt(0)
        writeTypedObject(stats, flags)
        // A nullable Boolean takes up to two ints. true is written as 1,1, false as 1,0 and null
        // as a single 0.
        following?.let {
            writeInt(1)
            writeInt((if (it) 1 else 0))
        } ?: writeInt(0)
    }

    // Falls back to the username when neither name part is set
    val fullName: String
        get() = ("${firstName ?: ""} ${lastName ?: ""}").takeIf { it.length > 1 } ?: username
}

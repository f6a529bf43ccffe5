/*
 * Carries a user's id, book id, name and verified flag through a Parcel, read back by the private
 * constructor in the same int, long, string, int order that writeToParcel uses.
 */
package com.raltalor.android.competitions.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable

/**
 * Unlike the other parcelable models this is a plain class, so two instances with equal fields are
 * still unequal under equals.
 */
class UserBookPresentation(
    val userId: Int,
    val bookId: Long,
    val username: String,
    val verified: Boolean
) : KParcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeLong(bookId)
        parcel.writeString(username)
        parcel.writeInt(if (verified) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserBookPresentation> {
            override fun createFromParcel(source: Parcel): UserBookPresentation = UserBookPresentation(source)

            override fun newArray(size: Int): Array<UserBookPresentation?> = arrayOfNulls(size)
        }
    }
}

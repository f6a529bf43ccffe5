/*
 * Parcels one select option, made of two required strings plus an optional user and an optional
 * book. The values go out and come back in one fixed order, so the Parcel constructor rebuilds
 * exactly what writeToParcel stored.
 */
package com.raltalor.android.landings.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.bookies.presentation.model.BookPresentation
import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readTypedObjectCompat
import com.raltalor.android.common.presentation.extensions.writeTypedObjectCompat
import com.raltalor.android.user.presentation.model.UserSimplePresentation

class FormSelectOptionPresentation(
    val label: String,
    val value: String,
    val user: UserSimplePresentation?,
    val book: BookPresentation?
) : KParcelable {

    /**
     * Label and value must be present, because a null string read throws through !!. The user and
     * book stay nullable and are passed on as read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readTypedObjectCompat(UserSimplePresentation.CREATOR),
        parcel.readTypedObjectCompat(BookPresentation.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(label)
        writeString(value)
        // The user is written before the book, and the constructor reads them in that same order.
        // Changing the order on only one side would put each object's data in the wrong slot.
        writeTypedObjectCompat(user, flags)
        writeTypedObjectCompat(book, flags)
    }

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<FormSelectOptionPresentation> =
            object : Parcelable.Creator<FormSelectOptionPresentation> {
                override fun createFromParcel(source: Parcel): FormSelectOptionPresentation =
                    FormSelectOptionPresentation(source)

                override fun newArray(size: Int): Array<FormSelectOptionPresentation?> =
                    arrayOfNulls(size)
            }
    }
}

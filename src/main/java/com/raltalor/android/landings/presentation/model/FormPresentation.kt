/*
 * Describes a form with its access rules, its ordered elements and the caller's last response, and
 * serialises the form through an Android Parcel. The Parcel constructor must read fields in the
 * same order writeToParcel writes them, including the nested FormElementPresentation list and the
 * trailing response object. Only lastResponse is mutable, so it can be replaced after the form is
 * built.
 */
package com.raltalor.android.landings.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readTypedObjectCompat
import com.raltalor.android.common.presentation.extensions.writeTypedObjectCompat
import kotlin.jvm.JvmField

class FormPresentation (
        val id: Long,
        val name: String,
        val title: String?,
        val successfulUrl: String?,
        val authRequired: Boolean,
        val allowMultipleResponses: Boolean,
        val allowUpdateResponse: Boolean,
        val roleId: Int?,
        val elements: List<FormElementPresentation>,
        val answered: Boolean?,
        var lastResponse: FormResponsePresentation?
): KParcelable {

    /**
     * name and elements are forced non-null with !!. Both are non-null when written, so the string
     * and a non-negative list size are present in the Parcel. answered is tri-state: a 0 flag
     * gives null, otherwise the next int picks true or false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) {  parcel.readInt() } else null,
        parcel.createTypedArrayList(FormElementPresentation.CREATOR)!!,
        if (parcel.readInt() != 0) { parcel.readInt() != 0  } else null,
        parcel.readTypedObjectCompat(FormResponsePresentation.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(title)
        parcel.writeString(successfulUrl)
        parcel.writeInt(if (authRequired) 1 else 0)
        parcel.writeInt(if (allowMultipleResponses) 1 else 0)
        parcel.writeInt(if (allowUpdateResponse) 1 else 0)
        // A null roleId is a single 0; roleId 3 is written as 1 then 3.
        roleId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        parcel.writeTypedList(elements)
        // Null is written as a single 0, false as 1 then 0, and true as 1 then 1.
        answered?.let {
            parcel.writeInt(1)
            parcel.writeInt(if(it) 1 else 0)
        } ?: parcel.writeInt(0)
        // Written last, matching the final read in the Parcel constructor.
        parcel.writeTypedObjectCompat(lastResponse, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FormPresentation> = object : Parcelable.Creator<FormPresentation> {
            override fun createFromParcel(source: Parcel): FormPresentation? {
                return FormPresentation(source)
            }

            override fun newArray(size: Int): Array<FormPresentation?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Holds one form field's definition and current value and carries it across Android Parcels. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them, so any field
 * that is added, removed or reordered must change in both places together. Enums travel as
 * ordinals and booleans as 1 or 0. Each nullable number travels as a presence flag, followed by
 * the value only when it is present. CREATOR is the entry point Android uses to rebuild instances,
 * and it delegates to the Parcel constructor.
 */
package com.raltalor.android.landings.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readTypedObjectCompat
import com.raltalor.android.common.presentation.extensions.writeTypedObjectCompat
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.user.presentation.model.UserSimplePresentation
import kotlin.jvm.JvmField

class FormElementPresentation(
        val id: Long,
        val elementType: ElementType,
        val fallbackType: ElementType,
        val required: Boolean,
        val label: String?,
        val placeholder: String?,
        val minLength: Int?,
        val maxLength: Int?,
        val min: Double?,
        val max: Double?,
        val pattern: String?,
        val value: String?,
        val validationErrorMessage: String?,
        val options: List<FormSelectOptionPresentation>?,
        val user: UserSimplePresentation?,
        val image: ImagePresentation?
): KParcelable {

    /**
     * Constants are parcelled by ordinal, so reordering them or inserting one before existing ones
     * changes how an already-written ordinal is decoded.
     */
    enum class  ElementType {
        USER, TEXT, EMAIL, DATE, LONG_TEXT, SELECT, NUMBER, CHECKBOX, HIDDEN, IMAGE, MULTISELECT, SELECT_USER, SELECT_BOOK, MULTISELECT_USER, MULTISELECT_BOOK, UNKNOWN
    }

    /**
     * A written ordinal of -1 becomes null and the !! then throws, so both types must be set when
     * writing. For the four numeric limits a flag of 0 means null; otherwise the value follows,
     * e.g. minLength 5 arrives as 1 then 5.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readInt().let { if (it >= 0) ElementType.values()[it] else null }!!,
            parcel.readInt().let { if (it >= 0) ElementType.values()[it] else null }!!,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) {  parcel.readInt() } else null,
            if (parcel.readInt() != 0) {  parcel.readInt() } else null,
            if (parcel.readInt() != 0) {  parcel.readDouble() } else null,
            if (parcel.readInt() != 0) {  parcel.readDouble() } else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createTypedArrayList(FormSelectOptionPresentation.CREATOR),
            parcel.readTypedObjectCompat(UserSimplePresentation.CREATOR),
            parcel.readTypedObjectCompat(ImagePresentation.CREATOR))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(elementType?.ordinal ?: -1)
        parcel.writeInt(fallbackType?.ordinal ?: -1)
        parcel.writeInt(if (required) 1 else 0)
        parcel.writeString(label)
        parcel.writeString(placeholder)
        // Writes 1 and then the value, or a lone 0 when null; the reader takes the flag first to
        // know whether a value follows.
        minLength?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        maxLength?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        min?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        max?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(pattern)
        parcel.writeString(value)
        parcel.writeString(validationErrorMessage)
        // A null options list is written as -1 and read back as null by createTypedArrayList.
        parcel.writeTypedList(options)
        // The user and the image must stay in these last two positions, matching the two final
        // reads in the Parcel constructor.
        parcel.writeTypedObjectCompat(user, flags)
        parcel.writeTypedObjectCompat(image, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FormElementPresentation> = object : Parcelable.Creator<FormElementPresentation> {
            override fun createFromParcel(source: Parcel): FormElementPresentation {
                return FormElementPresentation(source)
            }

            override fun newArray(size: Int): Array<FormElementPresentation?> {
                return arrayOfNulls(size)
            }
        }
    }
}

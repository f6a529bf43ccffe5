/*
 * Parcelable category model whose Parcel constructor reads fields in the order writeToParcel
 * writes them, storing the category type as its enum ordinal.
 */
package com.raltalor.android.comparator.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable

class CCategoryPresentation(
    val id: Long,
    val name: String,
    val title: String,
    private val categoryType: CCategoryTypePresentation,
    val description: String?,
    val weight: Int,
) : KParcelable {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<CCategoryPresentation> = object : Parcelable.Creator<CCategoryPresentation> {
            override fun createFromParcel(source: Parcel): CCategoryPresentation = CCategoryPresentation(source)
            override fun newArray(size: Int): Array<CCategoryPresentation?> = arrayOfNulls(size)
        }
    }

    /**
     * The reads must match writeToParcel in order and type: Long, String, String, Int ordinal,
     * nullable String, Int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().takeIf { it >= 0 }?.let { CCategoryTypePresentation.values()[it] }!!,
        parcel.readString(),
        parcel.readInt(),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(title)
        // The type travels as an ordinal, so SPORT is written as 2 and read back as values()[2];
        // reordering the enum changes which constant an already written ordinal maps to, and a
        // negative value makes the read throw on !!.
        dest.writeInt(categoryType.ordinal)
        // description may be null; writeString accepts null and readString returns it, which is
        // why that read has no !!.
        dest.writeString(description)
        dest.writeInt(weight)
    }
}

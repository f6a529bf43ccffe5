package com.raltalor.android.common.presentation.extensions

import android.os.Parcel
import android.os.Parcelable

/**
 * The call form the comparator models use, readTypedObject(parcel, creator): the same 0/1 null
 * flag layout as [readTypedObjectCompat].
 */
fun <T : Parcelable> readTypedObject(parcel: Parcel, c: Parcelable.Creator<T>): T? = parcel.readTypedObjectCompat(c)

fun <T : Parcelable> writeTypedObject(parcel: Parcel, parcelable: T?, parcelableFlags: Int) =
    parcel.writeTypedObjectCompat(parcelable, parcelableFlags)

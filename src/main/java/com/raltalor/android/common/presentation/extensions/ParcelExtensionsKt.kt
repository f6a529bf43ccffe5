/*
 * Writes and reads nullable values on a Parcel with a leading int flag: 0 for null, or 1 followed
 * by the value. A Parcel is read sequentially, so each writer must be paired with its reader in
 * the same order. parcelableCreator builds a Creator from a lambda, and the many write/read
 * aliases all use the same flagged object format.
 */
package com.raltalor.android.common.presentation.extensions

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * Reified T lets arrayOfNulls build a correctly typed array for newArray.
 */
inline fun <reified T> parcelableCreator(
    noinline create: (Parcel) -> T?
) = object : Parcelable.Creator<T?> {

    override fun createFromParcel(source: Parcel) = create(source)

    override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
}

fun Parcel.writeDate(date: Date?) {
    if (date == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeLong(date.time)
    }
}

/**
 * A 0 flag returns null without reading the long that writeDate leaves out for null.
 */
fun Parcel.readDate(): Date? = if (readInt() == 0) {
    null
} else {
    Date(readLong())
}

fun <T : Parcelable> Parcel.writeTypedObjectCompat(parcelable: T?, parcelableFlags: Int) {
    when (parcelable) {
        null -> writeInt(0)
        else -> {
            writeInt(1)
            parcelable.writeToParcel(this, parcelableFlags)
        }
    }
}

fun <T : Parcelable> Parcel.readTypedObjectCompat(c: Parcelable.Creator<T>): T? {
    return if (readInt() == 0) {
        null
    } else {
        c.createFromParcel(this)
    }
}

/**
 * Reads an ordinal; a negative value such as -1 gives null, and any other value indexes enumValues
 * directly.
 */
inline fun <reified T : Enum<T>> Parcel.readEnum(): T? =
    readInt().takeIf { it >= 0 }?.let { enumValues<T>()[it] }

/**
 * The names the models use for [writeTypedObjectCompat] and [readTypedObjectCompat]: all write a
 * 0/1 null flag before the object.
 */
fun <T : Parcelable> Parcel.writeTypedObject(parcelable: T?, parcelableFlags: Int) = writeTypedObjectCompat(parcelable, parcelableFlags)

fun <T : Parcelable> Parcel.readTypedObject(c: Parcelable.Creator<T>): T? = readTypedObjectCompat(c)

fun <T : Parcelable> Parcel.writeNullableTypedObject(parcelable: T?, parcelableFlags: Int) = writeTypedObjectCompat(parcelable, parcelableFlags)

fun <T : Parcelable> Parcel.readNullableTypedObject(c: Parcelable.Creator<T>): T? = readTypedObjectCompat(c)

fun <T : Parcelable> Parcel.writeNullableParcelable(parcelable: T?, parcelableFlags: Int) = writeTypedObjectCompat(parcelable, parcelableFlags)

fun <T : Parcelable> Parcel.readNullableParcelable(c: Parcelable.Creator<T>): T? = readTypedObjectCompat(c)

fun <T : Parcelable> Parcel.writeTypedParcelable(parcelable: T?, parcelableFlags: Int) = writeTypedObjectCompat(parcelable, parcelableFlags)

fun <T : Parcelable> Parcel.readTypedParcelable(c: Parcelable.Creator<T>): T? = readTypedObjectCompat(c)

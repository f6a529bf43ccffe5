/*
 * Parcelable base whose describeContents always reports zero for implementers.
 */
package com.raltalor.android.common.presentation.extensions

import android.os.Parcelable

interface KParcelable : Parcelable {

    override fun describeContents() = 0
}

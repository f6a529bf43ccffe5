/*
 * Holds a year, month and profit value and makes them Parcelable: writeToParcel writes the three
 * fields, and the Parcel constructor, reached through CREATOR, reads them back.
 */
package com.raltalor.android.user.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable

class ProfitStatsPresentation(
		val year: Int,
		val month: Int,
		val profit: Double
) : KParcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
		writeInt(year)
		writeInt(month)
		writeDouble(profit)
	}

	companion object {
		@Suppress("unused")
		@JvmField
		val CREATOR: Parcelable.Creator<ProfitStatsPresentation> =
				object : Parcelable.Creator<ProfitStatsPresentation> {
					override fun createFromParcel(source: Parcel) = ProfitStatsPresentation(source)

					override fun newArray(size: Int) = arrayOfNulls<ProfitStatsPresentation>(size)
				}
	}

	/**
	 * Reads must follow the write order int, int, double; swapping the two ints would exchange
	 * year and month.
	 */
	constructor(parcel: Parcel) : this(
			parcel.readInt(),
			parcel.readInt(),
			parcel.readDouble())
}

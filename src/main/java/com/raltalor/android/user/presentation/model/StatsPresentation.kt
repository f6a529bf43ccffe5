/*
 * Holds one sport's tip counts, profit, yield and averages, and makes them Parcelable.
 * writeToParcel and the Parcel constructor, which CREATOR calls, must handle the fields in the
 * same order. Each nullable double is written as an int flag, followed by the value only when it
 * is present.
 */
package com.raltalor.android.user.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readTypedObjectCompat
import com.raltalor.android.common.presentation.extensions.writeTypedObjectCompat
import com.raltalor.android.common.presentation.model.OddsPresentation
import com.raltalor.android.common.presentation.model.SportPresentation

class StatsPresentation(
		val sport: SportPresentation?,
		val tips: Int,
		val lost: Int,
		val won: Int,
		val void: Int,
		val profit: Double?,
		val yield: Double?,
		val stakeAvg: Double,
		val oddsAvg: OddsPresentation
) : KParcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
		writeTypedObjectCompat(sport, flags)
		writeInt(tips)
		writeInt(lost)
		writeInt(won)
		writeInt(void)
		// Writes flag 1 and then the value, or flag 0 alone; for example, profit 2.5 writes 1 and
		// 2.5, while a null profit writes just 0.
		if (profit != null) {
			writeInt(1)
			writeDouble(profit)
		} else {
			writeInt(0)
		}
		if (yield != null) {
			writeInt(1)
			writeDouble(yield)
		} else {
			writeInt(0)
		}
		writeDouble(stakeAvg)
		writeTypedObjectCompat(oddsAvg, flags)
	}

	companion object {
		@Suppress("unused")
		@JvmField
		val CREATOR: Parcelable.Creator<StatsPresentation> =
				object : Parcelable.Creator<StatsPresentation> {
					override fun createFromParcel(source: Parcel) = StatsPresentation(source)

					override fun newArray(size: Int) = arrayOfNulls<StatsPresentation>(size)
				}
	}

	/**
	 * Reads in write order; the final !! throws if the odds object reads back as null.
	 */
	constructor(parcel: Parcel) : this(
			parcel.readTypedObjectCompat(SportPresentation.CREATOR),
			parcel.readInt(),
			parcel.readInt(),
			parcel.readInt(),
			parcel.readInt(),
			if (parcel.readInt() != 0) {
				// A non-zero flag means a double follows; a zero flag means nothing follows and
				// the field becomes null.
				parcel.readDouble()
			} else {
				null
			},
			if (parcel.readInt() != 0) {
				parcel.readDouble()
			} else {
				null
			},
			parcel.readDouble(),
			parcel.readTypedObjectCompat(OddsPresentation.CREATOR)!!)
}

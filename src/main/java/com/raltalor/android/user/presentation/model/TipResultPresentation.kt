/*
 * Holds a tip's status, verified flag, stake, profit and odds, and makes them Parcelable.
 * writeToParcel and the Parcel constructor used by CREATOR keep the same field order.
 */
package com.raltalor.android.user.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readTypedObjectCompat
import com.raltalor.android.common.presentation.extensions.writeTypedObjectCompat
import com.raltalor.android.common.presentation.model.OddsPresentation
import com.raltalor.android.posts.presentation.model.TipPresentation

class TipResultPresentation(
		val status: TipPresentation.Status,
		val verified: Boolean,
		val stake: Double,
		val profit: Double,
		val odds: OddsPresentation
) : KParcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
		// The status is stored as its enum ordinal, with -1 standing for no status; verified is
		// stored as 1 or 0.
		writeInt(status?.ordinal ?: -1)
		writeInt(if (verified) 1 else 0)
		writeDouble(stake)
		writeDouble(profit)
		writeTypedObjectCompat(odds, flags)
	}

	companion object {
		@Suppress("unused")
		@JvmField
		val CREATOR: Parcelable.Creator<TipResultPresentation> =
				object : Parcelable.Creator<TipResultPresentation> {
					override fun createFromParcel(source: Parcel) = TipResultPresentation(source)

					override fun newArray(size: Int) = arrayOfNulls<TipResultPresentation>(size)
				}
	}

	/**
	 * An ordinal of 0 or more indexes TipPresentation.Status.values(), so reordering that enum
	 * between write and read changes the decoded status; -1 maps to null, and the !! then throws.
	 */
	constructor(parcel: Parcel) : this(
			parcel.readInt().let { if (it >= 0) TipPresentation.Status.values()[it] else null }!!,
			parcel.readInt() != 0,
			parcel.readDouble(),
			parcel.readDouble(),
			parcel.readTypedObjectCompat(OddsPresentation.CREATOR)!!)
}

/*
 * Parcelable request that PublishCompetitionChatService reads from the DATA extra, carrying the
 * competition, team, sender id and text. Every field is non-null, so they are written in a fixed
 * order with no presence flags and read back in the same order.
 */
package com.raltalor.android.channels.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable

class CreateCompetitionChatMessageState(
    val competitionId: Long,
    val teamId: Long,
    val userLoggedId: Int,
    val message: String = "") : KParcelable {

    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(competitionId)
        parcel.writeLong(teamId)
        parcel.writeInt(userLoggedId)
        parcel.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateCompetitionChatMessageState> = object : Parcelable.Creator<CreateCompetitionChatMessageState> {
            override fun createFromParcel(source: Parcel): CreateCompetitionChatMessageState = CreateCompetitionChatMessageState(source)

            override fun newArray(size: Int): Array<CreateCompetitionChatMessageState?> = arrayOfNulls(size)
        }
    }
}

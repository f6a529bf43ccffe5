/*
 * Holds one team's display data for a competition and lets it pass between Android components as a
 * Parcel. The private constructor reads the fields back in exactly the order writeToParcel writes
 * them: id, name, leader, color, avatar, members, then three flags. CREATOR hands each parcel to
 * that constructor. Leader, avatar and each member are parcelled by their own CREATORs, so each of
 * those types must keep its own read and write in step.
 */
package com.raltalor.android.competitions.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.user.presentation.model.UserSimplePresentation
// Aliased so the calls are not shadowed by Parcel's own members of the same name
import com.raltalor.android.common.presentation.extensions.readTypedObject as readTypedObjectCompat
import com.raltalor.android.common.presentation.extensions.writeTypedObject as writeTypedObjectCompat

data class SimpleCompetitionTeamPresentation(
    val id: Long,
    val name: String,
    val leader: UserSimplePresentation,
    val color: Int,
    val avatar: ImagePresentation,
    val members: List<SimpleTeamMemberPresentation>,
    val participation: Boolean,
    val isMyTeam: Boolean,
    val isActive: Boolean
) : KParcelable {

    /**
     * Any change to field order or type here must be mirrored in writeToParcel, or every later
     * read lands on the wrong bytes.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readTypedObjectCompat(UserSimplePresentation.CREATOR)!!,
        parcel.readInt(),
        parcel.readTypedObjectCompat(ImagePresentation.CREATOR)!!,
        parcel.createTypedArrayList(SimpleTeamMemberPresentation.CREATOR)!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeTypedObjectCompat(leader, flags)
        parcel.writeInt(color)
        parcel.writeTypedObjectCompat(avatar, flags)
        parcel.writeTypedList(members)
        // Booleans are stored as ints, and the reader treats any nonzero value as true, so 1 reads
        // back as true and 0 as false.
        parcel.writeInt(if (participation) 1 else 0)
        parcel.writeInt(if (isMyTeam) 1 else 0)
        parcel.writeInt(if (isActive) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SimpleCompetitionTeamPresentation> {
            override fun createFromParcel(source: Parcel): SimpleCompetitionTeamPresentation =
                SimpleCompetitionTeamPresentation(source)

            override fun newArray(size: Int): Array<SimpleCompetitionTeamPresentation?> = arrayOfNulls(size)
        }
    }
}

/*
 * Wraps a single team member's user so it can be parcelled alone or inside a team's member list,
 * where writeTypedList and createTypedArrayList call this CREATOR once per element.
 */
package com.raltalor.android.competitions.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.user.presentation.model.UserSimplePresentation
// Aliased so the calls are not shadowed by Parcel's own members of the same name
import com.raltalor.android.common.presentation.extensions.readTypedObject as readTypedObjectCompat
import com.raltalor.android.common.presentation.extensions.writeTypedObject as writeTypedObjectCompat

data class SimpleTeamMemberPresentation(
    val user: UserSimplePresentation
) : KParcelable {

    /**
     * Reads back the one typed object that writeToParcel wrote. If the parcel yields null, the !!
     * throws here rather than building a member without a user.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readTypedObjectCompat(UserSimplePresentation.CREATOR)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedObjectCompat(user, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SimpleTeamMemberPresentation> {
            override fun createFromParcel(source: Parcel): SimpleTeamMemberPresentation =
                SimpleTeamMemberPresentation(source)

            override fun newArray(size: Int): Array<SimpleTeamMemberPresentation?> = arrayOfNulls(size)
        }
    }
}

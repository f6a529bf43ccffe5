/*
 * Holds the editable state of a post-creation screen and flattens it into a Parcel so it can be
 * rebuilt when the screen is recreated. writeToParcel and the Parcel constructor must stay in
 * lockstep: each field is written and read in the same order. Nullable primitives carry a leading
 * 0/1 presence flag, and enums travel as ordinals, with -1 meaning null. CREATOR is the entry
 * point Android uses to rebuild the object from a Parcel.
 */
package com.raltalor.android.posts.presentation

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readTypedObjectCompat
import com.raltalor.android.common.presentation.extensions.writeTypedObjectCompat
import com.raltalor.android.competitions.presentation.model.CreatePostForCompetitionConfig
import com.raltalor.android.posts.presentation.model.DataFromViewPresentation
import com.raltalor.android.posts.presentation.options.EditMode

class CreationPostViewModelState(
    var mode: EditMode,
    var type: Int,
    var oldDataFromView: DataFromViewPresentation?,
    var dataFromView: DataFromViewPresentation,
    var postPosition: Int? = null,
    var postId: Long? = null,
    var retryMode: EditMode? = null,
    var competitionConfig: CreatePostForCompetitionConfig? = null
) : KParcelable {

    // Reads the fields in the order written by writeToParcel
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it >= 0) EditMode.values()[it] else null }!!,
        parcel.readInt(),
        parcel.readTypedObjectCompat(DataFromViewPresentation.CREATOR),
        parcel.readTypedObjectCompat(DataFromViewPresentation.CREATOR)!!,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readInt().let { if (it >= 0) EditMode.values()[it] else null },
        parcel.readTypedObjectCompat(CreatePostForCompetitionConfig.CREATOR)
    )

    /**
     * Field order here is the wire format, so adding, removing or reordering a write without the
     * same change in the Parcel constructor shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(mode.ordinal)
        parcel.writeInt(type)
        parcel.writeTypedObjectCompat(oldDataFromView, flags)
        parcel.writeTypedObjectCompat(dataFromView, flags)
        // The 1/0 flag lets the reader tell null from a real value, since a bare Int cannot be
        // null. For postPosition 3 the parcel gets 1 and then 3; for null it gets only 0.
        val position = postPosition
        if (position != null) {
            parcel.writeInt(1)
            parcel.writeInt(position)
        } else {
            parcel.writeInt(0)
        }
        val id = postId
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }
        // Null is encoded as -1, which the constructor maps back to null. Enums are stored by
        // position, so reordering EditMode's constants changes what a stored ordinal reads back
        // as.
        parcel.writeInt(retryMode?.ordinal ?: -1)
        parcel.writeTypedObjectCompat(competitionConfig, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreationPostViewModelState> =
            object : Parcelable.Creator<CreationPostViewModelState> {
                override fun createFromParcel(source: Parcel): CreationPostViewModelState =
                    CreationPostViewModelState(source)

                override fun newArray(size: Int): Array<CreationPostViewModelState?> = arrayOfNulls(size)
            }
    }
}

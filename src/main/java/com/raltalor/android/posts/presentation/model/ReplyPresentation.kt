/*
 * Parcelable reply linking a comment id to its comment body. writeToParcel stores the id and then
 * the body, and the Parcel constructor reads them back in that order.
 */
package com.raltalor.android.posts.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readTypedObjectCompat
import com.raltalor.android.common.presentation.extensions.writeTypedObjectCompat

class ReplyPresentation(
    val commentId: Long,
    val body: CommentBodyPresentation
) : KParcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(commentId)
        // The body is non-nullable, so the compat helper always writes it as present.
        parcel.writeTypedObjectCompat(body, flags)
    }

    /**
     * The `!!` holds because writeToParcel never writes a null body.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readTypedObjectCompat(CommentBodyPresentation.CREATOR)!!
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReplyPresentation> =
            object : Parcelable.Creator<ReplyPresentation> {
                override fun createFromParcel(parcel: Parcel): ReplyPresentation {
                    return ReplyPresentation(parcel)
                }

                override fun newArray(size: Int): Array<ReplyPresentation?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

/*
 * Carries a like count and whether the current user liked the item, parceled as a long followed by
 * a 0/1 int.
 */
package com.raltalor.android.posts.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable

class LikePresentation(
    val likeCount: Long,
    val liked: Boolean = false
) : KParcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LikePresentation> {
            override fun createFromParcel(source: Parcel): LikePresentation = LikePresentation(source)

            override fun newArray(size: Int): Array<LikePresentation?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads the count and then the flag, in the order writeToParcel writes them, and treats any
     * nonzero int as liked.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(likeCount)
        writeInt((if (liked) 1 else 0))
    }
}

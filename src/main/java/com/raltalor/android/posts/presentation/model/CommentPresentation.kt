/*
 * Pairs a comment body with the id of the post it belongs to, parceled as the post id followed by
 * the nested body. Reading in the constructor mirrors the order in writeToParcel, and the body is
 * rebuilt through CommentBodyPresentation.CREATOR.
 */
package com.raltalor.android.posts.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readTypedObjectCompat
import com.raltalor.android.common.presentation.extensions.writeTypedObjectCompat
import kotlin.jvm.JvmField

class CommentPresentation(val postId: Long, val body: CommentBodyPresentation) : KParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentPresentation> = object : Parcelable.Creator<CommentPresentation> {
            override fun createFromParcel(source: Parcel): CommentPresentation = CommentPresentation(source)

            override fun newArray(size: Int): Array<CommentPresentation?> = arrayOfNulls(size)
        }
    }
    /**
     * A missing body in the parcel throws rather than producing a comment without content.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readTypedObjectCompat(CommentBodyPresentation.CREATOR)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(postId)
        // The nested body is written with the same flags this object received.
        parcel.writeTypedObjectCompat(body, flags)
    }

}

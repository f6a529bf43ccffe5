/*
 * Carries a comment's data between Android components as a Parcelable. The secondary constructor
 * reads fields in exactly the order writeToParcel writes them, and CREATOR builds objects through
 * that constructor, so both must change together.
 */
package com.raltalor.android.posts.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readDate
import com.raltalor.android.common.presentation.extensions.readTypedObjectCompat
import com.raltalor.android.common.presentation.extensions.writeDate
import com.raltalor.android.common.presentation.extensions.writeTypedObjectCompat
import com.raltalor.android.user.presentation.model.UserSimplePresentation
import java.util.Date
import kotlin.jvm.JvmField

class CommentBodyPresentation(
    val id: Long,
    val owner: UserSimplePresentation,
    val message: String,
    val creationTime: Date,
    val canDelete: Boolean,
    var replyCount: Long
) : KParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentBodyPresentation> = object : Parcelable.Creator<CommentBodyPresentation> {
            override fun createFromParcel(source: Parcel): CommentBodyPresentation = CommentBodyPresentation(source)

            override fun newArray(size: Int): Array<CommentBodyPresentation?> = arrayOfNulls(size)
        }
    }
    /**
     * Non-null assertions mean a parcel missing the owner, message or date throws instead of
     * yielding a partial comment.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readTypedObjectCompat(UserSimplePresentation.CREATOR)!!,
        parcel.readString()!!,
        parcel.readDate()!!,
        parcel.readInt() != 0,
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeTypedObjectCompat(owner, flags)
        parcel.writeString(message)
        parcel.writeDate(creationTime)
        // The boolean travels as an int, 1 for true and 0 for false; reading treats any nonzero
        // value as true.
        parcel.writeInt(if (canDelete) 1 else 0)
        // replyCount is mutable, so the parceled value is whatever it holds at write time.
        parcel.writeLong(replyCount)
    }

}

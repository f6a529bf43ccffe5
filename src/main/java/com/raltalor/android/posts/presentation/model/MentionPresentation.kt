/*
 * Parcelable mention holding a label and an optional user. writeToParcel and the private Parcel
 * constructor are mirror images, so both must keep the same field order.
 */
package com.raltalor.android.posts.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readTypedObjectCompat
import com.raltalor.android.common.presentation.extensions.writeTypedObjectCompat
import com.raltalor.android.user.presentation.model.UserSimplePresentation

class MentionPresentation(
    val label: String,
    val user: UserSimplePresentation?
) : KParcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeTypedObjectCompat(user, flags)
    }

    /**
     * The label is always written as a non-null string, which is why the `!!` on read holds. The
     * user may come back null.
     */
    private constructor(source: Parcel) : this(
        source.readString()!!,
        source.readTypedObjectCompat(UserSimplePresentation.CREATOR)
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MentionPresentation> =
            object : Parcelable.Creator<MentionPresentation> {
                override fun createFromParcel(source: Parcel) = MentionPresentation(source)

                override fun newArray(size: Int) = arrayOfNulls<MentionPresentation>(size)
            }
    }
}

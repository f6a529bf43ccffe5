/*
 * Carries one landing-page block as a Parcelable, so it can be written to a Parcel and restored
 * from it. The secondary constructor reads fields back in exactly the order writeToParcel writes
 * them, and CREATOR hands that constructor to the Android framework. Nullable primitives go out as
 * a presence flag followed by the value, enums as their ordinal, and nested models through the
 * typed-object compat helpers.
 */
package com.raltalor.android.landings.presentation.model

import android.os.Parcel
import android.os.Parcelable

import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readTypedObjectCompat
import com.raltalor.android.common.presentation.extensions.writeTypedObjectCompat
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.presentation.model.LinkPreviewPresentation
import com.raltalor.android.common.presentation.model.VideoPresentation
import com.raltalor.android.user.presentation.model.StatsPresentation
import com.raltalor.android.user.presentation.model.UserSimplePresentation

data class PageBlockPresentation(
        val blockType: PageBlockTypePresentation,
        val content: String?,
        val width: Int?,
        val height: Int?,
        val align: PageBlockAlignPresentation?,
        val user: UserSimplePresentation?,
        val userStats: StatsPresentation?,
        val following: Boolean?,
        val image: ImagePresentation?,
        val video: VideoPresentation?,
        val preview: LinkPreviewPresentation?,
        val banner: PageBlockBannerPresentation?,
        val button: PageBlockButtonPresentation?,
        val form: FormPresentation?,
) : KParcelable {

    /**
     * Each read must match the write at the same position in writeToParcel, so adding or
     * reordering a field in one without the other shifts every later read. The block type is
     * required: a stored negative value would hit the !! and throw.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt().let { if (it >= 0) PageBlockTypePresentation.values()[it] else null }!!,
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readInt().let { if (it >= 0) PageBlockAlignPresentation.values()[it] else null },
            parcel.readTypedObjectCompat(UserSimplePresentation.CREATOR),
            parcel.readTypedObjectCompat(StatsPresentation.CREATOR),
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            parcel.readTypedObjectCompat(ImagePresentation.CREATOR),
            parcel.readTypedObjectCompat(VideoPresentation.CREATOR),
            parcel.readTypedObjectCompat(LinkPreviewPresentation.CREATOR),
            parcel.readTypedObjectCompat(PageBlockBannerPresentation.CREATOR),
            parcel.readTypedObjectCompat(PageBlockButtonPresentation.CREATOR),
            parcel.readTypedObjectCompat(FormPresentation.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stored as an ordinal, so the order of constants in PageBlockTypePresentation is part of
        // the parcel format.
        parcel.writeInt(blockType.ordinal)
        parcel.writeString(content)
        // A flag comes before the value so that null can be told apart from any real number: width
        // 320 writes 1 then 320, and null writes only 0.
        if (width != null) {
            parcel.writeInt(1)
            parcel.writeInt(width)
        } else {
            parcel.writeInt(0)
        }
        if (height != null) {
            parcel.writeInt(1)
            parcel.writeInt(height)
        } else {
            parcel.writeInt(0)
        }
        // -1 marks a missing alignment, and the reader maps any negative value back to null.
        parcel.writeInt(align?.ordinal ?: -1)
        parcel.writeTypedObjectCompat(user, flags)
        parcel.writeTypedObjectCompat(userStats, flags)
        // Two ints stand for a nullable Boolean: flag 1 then 1 or 0 when it is set, and a lone 0
        // when it is null.
        if (following != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (following) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeTypedObjectCompat(image, flags)
        parcel.writeTypedObjectCompat(video, flags)
        parcel.writeTypedObjectCompat(preview, flags)
        parcel.writeTypedObjectCompat(banner, flags)
        parcel.writeTypedObjectCompat(button, flags)
        parcel.writeTypedObjectCompat(form, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PageBlockPresentation> {
            override fun createFromParcel(source: Parcel) = PageBlockPresentation(source)

            override fun newArray(size: Int) = arrayOfNulls<PageBlockPresentation>(size)
        }
    }
}

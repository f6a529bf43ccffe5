/*
 * Holds one post as a timeline item and moves it between Android components as a Parcelable. The
 * constructor fields carry the post data as received. A group of computed flags derives visibility
 * from `public`, `hidden`, `commentsDisabled`, `privateCompetition`, `unhideMessage` and `message`
 * each time they are read. `writeToParcel` and `CREATOR.createFromParcel` must handle the fields
 * in the same order, because the parcel stores no field names.
 */
package com.raltalor.android.posts.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.bank.presentation.model.PricePresentation
import com.raltalor.android.bookies.presentation.model.UserTrackerPresentation
import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readDate
import com.raltalor.android.common.presentation.extensions.readTypedObject as readTypedObjectCompat
import com.raltalor.android.common.presentation.extensions.writeDate
import com.raltalor.android.common.presentation.extensions.writeTypedObject as writeTypedObjectCompat
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.presentation.model.LinkPreviewPresentation
import com.raltalor.android.common.presentation.model.VideoPresentation
import com.raltalor.android.landings.presentation.model.PromotionPresentation
import com.raltalor.android.user.presentation.model.UserSimplePresentation
import java.util.Date

data class PostPresentation(
    val id: Long,
    val owner: UserSimplePresentation,
    var public: Boolean,
    var commentsDisabled: Boolean,
    var message: String,
    val image: ImagePresentation?,
    val video: VideoPresentation?,
    val tracker: UserTrackerPresentation?,
    val creationTime: Date,
    var commentCount: Long,
    val linkToShare: String,
    var saved: Boolean,
    val hidden: Boolean,
    var tip: TipPresentation?,
    var preview: LinkPreviewPresentation?,
    val isOwner: Boolean = false,
    val unhideMessage: Boolean,
    var price: PricePresentation?,
    val tipPreview: TipPreviewPresentation?,
    var poll: PollPresentation?,
    val privateCompetition: Boolean?,
    val guaranteed: Boolean,
    val mustBePurchased: Boolean,
    var isFixed: Boolean,
    val promo:PromotionPresentation?,
    val mentions: List<MentionPresentation>
) : TimelinePresentation(), KParcelable {
    /**
     * The getter is true only when `privateCompetition` is exactly true and the post is hidden. A
     * null `privateCompetition` counts as false.
     */
    var hiddenCompetition
        get() = privateCompetition == true && hidden
        set(value) {
            _hiddenCompetition = value
        }
    private var _hiddenCompetition = false

    /**
     * The getter is recomputed on every read. For example, a hidden, non-public post with
     * `unhideMessage = true` and message "hi" gives true. The same post with an empty message
     * gives false.
     */
    var isDescriptionVisible
        get() = (isVisible || unhideMessage) && message.isNotEmpty()
        set(value) {
            _isDescriptionVisible = value
        }

    private var _isDescriptionVisible = false

    /**
     * `isPrivate` covers a non-public post that is hidden. `isPrivateAndVisible` below covers a
     * non-public post that is not hidden. A public post makes both false.
     */
    var isPrivate
        get() = !public && hidden
        set(value) {
            _isPrivate = value
        }

    private var _isPrivate = false

    var isPrivateAndVisible
        get() = !public && !hidden
        set(value) {
            _isPrivateAndVisible = value
        }

    private var _isPrivateAndVisible = false

    /**
     * The getter is true for any public post and for any post that is not hidden. With `public =
     * false` and `hidden = true`, it is false. `isDescriptionVisible` and `areCommentsVisible`
     * both depend on this value.
     */
    var isVisible: Boolean
        get() = public || !hidden
        set(value) {
            _isVisible = value
        }

    private var _isVisible = true

    /**
     * Comments show only when the post is visible and `commentsDisabled` is false. A public post
     * with comments disabled therefore gives false.
     */
    var areCommentsVisible: Boolean
        get() = isVisible && !commentsDisabled
        set(value) {
            _areCommentsVisible = value
        }

    private var _areCommentsVisible = true

    /**
     * Each write here has a matching read, at the same position, in `CREATOR.createFromParcel`.
     * Adding, removing or reordering a field on only one side shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeTypedObjectCompat(owner, flags)
        // Booleans are stored as ints, 1 for true and 0 for false. The reader treats any nonzero
        // int as true.
        dest.writeInt(if (public) 1 else 0)
        dest.writeInt(if (commentsDisabled) 1 else 0)
        dest.writeString(message)
        dest.writeTypedObjectCompat(image, flags)
        dest.writeTypedObjectCompat(video, flags)
        dest.writeTypedObjectCompat(tracker, flags)
        dest.writeDate(creationTime)
        dest.writeLong(commentCount)
        dest.writeString(linkToShare)
        dest.writeInt(if (saved) 1 else 0)
        dest.writeInt(if (hidden) 1 else 0)
        dest.writeTypedObjectCompat(tip, flags)
        dest.writeTypedObjectCompat(preview, flags)
        dest.writeInt(if (isOwner) 1 else 0)
        dest.writeInt(if (unhideMessage) 1 else 0)
        dest.writeTypedObjectCompat(price, flags)
        dest.writeTypedObjectCompat(tipPreview, flags)
        dest.writeTypedObjectCompat(poll, flags)
        // The nullable Boolean takes one or two ints. Null writes 0. True writes 1 then 1. False
        // writes 1 then 0. The reader reads the second int only when the first is nonzero.
        privateCompetition?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        dest.writeInt(if (guaranteed) 1 else 0)
        dest.writeInt(if (mustBePurchased) 1 else 0)
        dest.writeInt(if (isFixed) 1 else 0)
        dest.writeTypedObjectCompat(promo, flags)
        // The list is written with `writeTypedList` and read back with `createTypedArrayList`
        // using `MentionPresentation.CREATOR`.
        dest.writeTypedList(mentions)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostPresentation> = object : Parcelable.Creator<PostPresentation> {
            override fun createFromParcel(parcel: Parcel): PostPresentation {
                // The fields are read in the same order `writeToParcel` wrote them. The `!!` on
                // `owner`, `message`, `creationTime`, `linkToShare` and `mentions` throws
                // `NullPointerException` if the parcel yields null there. `isOwner` is always read
                // from the parcel, so its default value is never used here.
                return PostPresentation(
                    id = parcel.readLong(),
                    owner = parcel.readTypedObjectCompat(UserSimplePresentation.CREATOR)!!,
                    public = parcel.readInt() != 0,
                    commentsDisabled = parcel.readInt() != 0,
                    message = parcel.readString()!!,
                    image = parcel.readTypedObjectCompat(ImagePresentation.CREATOR),
                    video = parcel.readTypedObjectCompat(VideoPresentation.CREATOR),
                    tracker = parcel.readTypedObjectCompat(UserTrackerPresentation.CREATOR),
                    creationTime = parcel.readDate()!!,
                    commentCount = parcel.readLong(),
                    linkToShare = parcel.readString()!!,
                    saved = parcel.readInt() != 0,
                    hidden = parcel.readInt() != 0,
                    tip = parcel.readTypedObjectCompat(TipPresentation.CREATOR),
                    preview = parcel.readTypedObjectCompat(LinkPreviewPresentation.CREATOR),
                    isOwner = parcel.readInt() != 0,
                    unhideMessage = parcel.readInt() != 0,
                    price = parcel.readTypedObjectCompat(PricePresentation.CREATOR),
                    tipPreview = parcel.readTypedObjectCompat(TipPreviewPresentation.CREATOR),
                    poll = parcel.readTypedObjectCompat(PollPresentation.CREATOR),
                    privateCompetition = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    guaranteed = parcel.readInt() != 0,
                    mustBePurchased = parcel.readInt() != 0,
                    isFixed = parcel.readInt() != 0,
                    promo = parcel.readTypedObjectCompat(PromotionPresentation.CREATOR),
                    mentions = parcel.createTypedArrayList(MentionPresentation.CREATOR)!!
                )
            }

            // This is required by `Parcelable.Creator`. It returns an array of the requested size
            // with every slot null.
            override fun newArray(size: Int): Array<PostPresentation?> {
                return arrayOfNulls(size)
            }
        }
    }
}

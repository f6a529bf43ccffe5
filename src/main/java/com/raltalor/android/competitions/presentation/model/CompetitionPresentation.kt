/*
 * Holds one competition for the presentation layer and sends it through an Android Parcel.
 * writeToParcel and the private Parcel constructor must agree on the exact order and encoding of
 * every field, so a change to one needs the same change in the other. Nullable numbers and
 * booleans go out as a presence int followed by the value, and enums go out as their ordinal.
 * Several flags are computed from the current clock against firstRoundStart and lastRoundEnd each
 * time they are read.
 */
package com.raltalor.android.competitions.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.bank.presentation.model.PremiumServicePresentation
import com.raltalor.android.bookies.presentation.model.BookPresentation
import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readDate
import com.raltalor.android.common.presentation.extensions.writeDate
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.presentation.model.OddsPresentation
import com.raltalor.android.user.presentation.model.UserSimplePresentation
import java.util.Date
// Aliased so the project's extensions are called rather than Parcel's own members of the same name
import com.raltalor.android.common.presentation.extensions.readTypedObject as readNullableTypedObject
import com.raltalor.android.common.presentation.extensions.writeTypedObject as writeNullableTypedObject

data class CompetitionPresentation(
    val id: Long,
    val competitionType: CompetitionTypePresentation,
    val description: CompetitionDescriptionPresentation,
    val header: ImagePresentation,
    val logo: ImagePresentation,
    val startDate: Date,
    val startEndDate: Date,
    val templateId: Long?,
    val promoCodeIsRequired: Boolean,
    val participation: Boolean,
    val myTeamId: Long?,
    val firstRoundStart: Date,
    val lastRoundEnd: Date,
    val premiumService: PremiumServicePresentation?,
    val premiumPurchased: Boolean?,
    val owner: UserSimplePresentation?,
    val followingTheOwner: Boolean?,
    val rounds: List<CompetitionRoundPresentation>,
    val currentRound: CompetitionRoundPresentation?,
    val hasRole: Boolean?,
    val minTipCount: Int,
    val maxTipCount: Int,
    val rankOrder: RankOrderType,
    val linkToShare: String,
    val book: BookPresentation?,
    val userBook: UserBookPresentation?,
    val sportName: String?,
    val promoCode: String?,
    val isEditable: Boolean,
    val minOdds: OddsPresentation?,
    val maxOdds: OddsPresentation?,
) : CompetitionItemList(), KParcelable {

    /**
     * The custom getter never reads the backing field, so assigned values are ignored and each
     * read checks the clock afresh. Both bounds are strict: at exactly firstRoundStart or
     * lastRoundEnd this is false.
     */
    var isActive: Boolean = false
        get() = Date().run { this.after(firstRoundStart) && this.before(lastRoundEnd) }

    /**
     * True once the current time is past lastRoundEnd; at lastRoundEnd itself it is still false.
     */
    var joinClosed = false
        get() = Date().after(lastRoundEnd)

    /**
     * At the instant equal to firstRoundStart, awaitToJoin, isActive and joinClosed are all false.
     */
    var awaitToJoin: Boolean = true
        get() = Date().before(firstRoundStart)

    /**
     * Computed once at construction, unlike the clock-based flags above.
     */
    val isTypeTeam = competitionType == CompetitionTypePresentation.TEAMS

    /**
     * Built once from the constructor values, e.g. linkToShare "L" with promoCode "ABC" gives
     * "L?code=ABC", and a null promoCode gives just "L".
     */
    val linkToShareWithCode: String = "$linkToShare${
        promoCode?.let {
            "?code=$promoCode"
        } ?: ""
    }"


    /**
     * Parcelled by ordinal, so the writer and the reader both rely on this constant order.
     */
    enum class RankOrderType {
        YIELD_ORDER,
        PROFIT_ORDER
    }

    /**
     * Reads fields in the same order that writeToParcel writes them, and a value put in the wrong
     * slot corrupts every later field. The !! on required fields throws if the parcel holds null
     * there. A negative ordinal becomes null through takeIf and then throws at !!. For a presence
     * flag, 0 means null and no value follows.
     */
    private constructor(source: Parcel) : this(
        source.readLong(),
        source.readInt().takeIf { it >= 0 }?.let { CompetitionTypePresentation.values()[it] }!!,
        source.readNullableTypedObject(CompetitionDescriptionPresentation.CREATOR)!!,
        source.readNullableTypedObject(ImagePresentation.CREATOR)!!,
        source.readNullableTypedObject(ImagePresentation.CREATOR)!!,
        source.readDate()!!,
        source.readDate()!!,
        if (source.readInt() != 0) source.readLong() else null,
        source.readInt() != 0,
        source.readInt() != 0,
        if (source.readInt() != 0) source.readLong() else null,
        source.readDate()!!,
        source.readDate()!!,
        source.readNullableTypedObject(PremiumServicePresentation.CREATOR),
        if (source.readInt() != 0) source.readInt() != 0 else null,
        source.readNullableTypedObject(UserSimplePresentation.CREATOR),
        if (source.readInt() != 0) source.readInt() != 0 else null,
        source.createTypedArrayList(CompetitionRoundPresentation.CREATOR)!!,
        source.readNullableTypedObject(CompetitionRoundPresentation.CREATOR),
        if (source.readInt() != 0) source.readInt() != 0 else null,
        source.readInt(),
        source.readInt(),
        source.readInt().takeIf { it >= 0 }?.let { RankOrderType.values()[it] }!!,
        source.readString()!!,
        source.readNullableTypedObject(BookPresentation.CREATOR),
        source.readNullableTypedObject(UserBookPresentation.CREATOR),
        source.readString(),
        source.readString(),
        source.readInt() != 0,
        minOdds = source.readNullableTypedObject(OddsPresentation.CREATOR),
        maxOdds = source.readNullableTypedObject(OddsPresentation.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            writeInt(competitionType.ordinal)
            writeNullableTypedObject(description, flags)
            writeNullableTypedObject(header, flags)
            writeNullableTypedObject(logo, flags)
            writeDate(startDate)
            writeDate(startEndDate)
            // run returns Unit, which is not null, so the elvis branch writes 0 only when
            // templateId is null. For example, 5 is written as ints 1 then 5, and null as a single
            // 0.
            templateId?.run {
                writeInt(1)
                writeLong(this)
            } ?: writeInt(0)
            writeInt(if (promoCodeIsRequired) 1 else 0)
            writeInt(if (participation) 1 else 0)
            myTeamId?.run {
                writeInt(1)
                writeLong(this)
            } ?: writeInt(0)
            writeDate(firstRoundStart)
            writeDate(lastRoundEnd)
            writeNullableTypedObject(premiumService, flags)
            // A nullable Boolean takes two ints when present and one when absent: false gives 1,0,
            // true gives 1,1 and null gives 0.
            premiumPurchased?.run {
                writeInt(1)
                writeInt(if (this) 1 else 0)
            } ?: writeInt(0)
            writeNullableTypedObject(owner, flags)
            followingTheOwner?.run {
                writeInt(1)
                writeInt(if (this) 1 else 0)
            } ?: writeInt(0)
            // Read back by createTypedArrayList with CompetitionRoundPresentation.CREATOR, which
            // must match the element type written here.
            writeTypedList(rounds)
            writeNullableTypedObject(currentRound, flags)
            hasRole?.run {
                writeInt(1)
                writeInt(if (this) 1 else 0)
            } ?: writeInt(0)
            writeInt(minTipCount)
            writeInt(maxTipCount)
            writeInt(rankOrder.ordinal)
            writeString(linkToShare)
            writeNullableTypedObject(book, flags)
            writeNullableTypedObject(userBook, flags)
            // writeString accepts null, and readString on the reading side returns it as null, so
            // no presence flag is needed.
            writeString(sportName)
            writeString(promoCode)
            writeInt(if (isEditable) 1 else 0)
            writeNullableTypedObject(minOdds, flags)
            writeNullableTypedObject(maxOdds, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompetitionPresentation> =
            object : Parcelable.Creator<CompetitionPresentation> {
                override fun createFromParcel(source: Parcel) = CompetitionPresentation(source)
                // Only allocates a null-filled array of the requested size; the elements are
                // filled in by the caller.
                override fun newArray(size: Int): Array<CompetitionPresentation?> = arrayOfNulls(size)
            }
    }
}

/*
 * Holds what is needed to show and join one competition: participation and promo-code state, the
 * optional premium service and owner, book details, sharing text and the competition type. It
 * moves that data across a Parcel. writeToParcel and the private Parcel constructor walk all 24
 * constructor fields in identical order. Nullable Booleans and bookId are sent as a presence
 * marker plus the value, nested objects use the typed-object helpers, and the enum is sent as its
 * ordinal. The show...Input flags and linkToShareWithCode are derived from constructor values and
 * are not parcelled.
 */
package com.raltalor.android.competitions.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.bank.presentation.model.PremiumServicePresentation
import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readDate
import com.raltalor.android.common.presentation.extensions.readTypedObjectCompat
import com.raltalor.android.common.presentation.extensions.writeDate
import com.raltalor.android.common.presentation.extensions.writeTypedObjectCompat
import com.raltalor.android.user.presentation.model.UserSimplePresentation
import java.util.Date

data class CompetitionStartInfo(
    val competitionId: Long,
    val participation: Boolean,
    val promoCodeIsRequired: Boolean,
    val premiumService: PremiumServicePresentation?,
    val premiumPurchased: Boolean?,
    val owner: UserSimplePresentation?,
    val followingTheOwner: Boolean?,
    val hasRole: Boolean?,
    val isActive: Boolean,
    val awaitStart: Boolean?,
    val joinClosed: Boolean?,
    val date: Date?,
    val bookId: Long?,
    val bookName: String?,
    val bookUserName: String?,
    val bookUserNameValidated: Boolean,
    val sportName: String?,
    val canEdit: Boolean,
    val linkToShare: String?,
    val promoCode: String?,
    val shareString: String,
    val urlParticipateCode: String?,
    val competitionType: CompetitionTypePresentation,
    val competitionName: String?
) : KParcelable {

    /**
     * Each read must match the write order in writeToParcel, or every later field shifts. A
     * negative ordinal becomes null and then fails at !!. A null shareString also fails, since
     * that field is read with !!.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readTypedObjectCompat(PremiumServicePresentation.CREATOR),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readTypedObjectCompat(UserSimplePresentation.CREATOR),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readDate(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt().let { if (it >= 0) CompetitionTypePresentation.values()[it] else null }!!,
        parcel.readString()
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompetitionStartInfo> =
            object : Parcelable.Creator<CompetitionStartInfo> {
                // Called by the platform with a parcel written by writeToParcel.
                override fun createFromParcel(source: Parcel): CompetitionStartInfo = CompetitionStartInfo(source)

                override fun newArray(size: Int): Array<CompetitionStartInfo?> = arrayOfNulls(size)
            }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(competitionId)
        parcel.writeInt(if (participation) 1 else 0)
        parcel.writeInt(if (promoCodeIsRequired) 1 else 0)
        // The nested objects get the same flags this object received.
        parcel.writeTypedObjectCompat(premiumService, flags)
        // Same marker pattern as the reader expects: false writes 1 then 0, and null writes only
        // 0.
        parcel.writeInt(if (premiumPurchased != null) 1 else 0)
        if (premiumPurchased != null) {
            parcel.writeInt(if (premiumPurchased) 1 else 0)
        }
        parcel.writeTypedObjectCompat(owner, flags)
        parcel.writeInt(if (followingTheOwner != null) 1 else 0)
        if (followingTheOwner != null) {
            parcel.writeInt(if (followingTheOwner) 1 else 0)
        }
        parcel.writeInt(if (hasRole != null) 1 else 0)
        if (hasRole != null) {
            parcel.writeInt(if (hasRole) 1 else 0)
        }
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeInt(if (awaitStart != null) 1 else 0)
        if (awaitStart != null) {
            parcel.writeInt(if (awaitStart) 1 else 0)
        }
        parcel.writeInt(if (joinClosed != null) 1 else 0)
        if (joinClosed != null) {
            parcel.writeInt(if (joinClosed) 1 else 0)
        }
        parcel.writeDate(date)
        // bookId follows the marker pattern with a long, so 42 writes 1 then 42L.
        parcel.writeInt(if (bookId != null) 1 else 0)
        if (bookId != null) {
            parcel.writeLong(bookId)
        }
        parcel.writeString(bookName)
        parcel.writeString(bookUserName)
        parcel.writeInt(if (bookUserNameValidated) 1 else 0)
        parcel.writeString(sportName)
        parcel.writeInt(if (canEdit) 1 else 0)
        parcel.writeString(linkToShare)
        parcel.writeString(promoCode)
        // shareString is non-null here and is read back with !!.
        parcel.writeString(shareString)
        parcel.writeString(urlParticipateCode)
        // For example, the constant with ordinal 2 is written as 2 and restored as values()[2].
        // Changing the order of the enum's constants changes what stored ordinals map to.
        parcel.writeInt(competitionType.ordinal)
        parcel.writeString(competitionName)
    }

    // The setter stores a value, but the getter is always derived from the current state.
    var showBookUsernameInput: Boolean = false
        get() = bookId != null && !participation
    /**
     * The getter ignores the stored value. It is true only when participation is false and
     * promoCodeIsRequired is true. Being outside the primary constructor, neither flag takes part
     * in the data class's equals, hashCode or copy.
     */
    var showPromoCodeInput: Boolean = false
        get() = !participation && promoCodeIsRequired

    /**
     * Computed once at construction. A null linkToShare with promoCode "P" gives "?code=P", while
     * linkToShare "L" with a null promoCode gives "L".
     */
    val linkToShareWithCode: String = (linkToShare
        ?: "") + if (promoCode != null) "?code=$promoCode" else ""

}

/*
 * Eight tables, each indexed by the ordinal() of a presentation enum constant, give that constant
 * a small case number from 1 upward, so a switch on the int can branch per constant. Each array is
 * sized from values().length and filled once in the static initializer when the class loads. A
 * constant that is never assigned keeps Java's default 0, which a switch sends to its default
 * branch. The tables share no state, and each numbers its constants in the order they are listed
 * here.
 */
package com.raltalor.android.competitions.di;

import com.raltalor.android.bank.presentation.model.OfferTypePresentation;
import com.raltalor.android.common.presentation.model.OddsFormatPresentation;
import com.raltalor.android.notifications.presentation.model.NotificationPresentation;
import com.raltalor.android.posts.presentation.model.TipPresentation;
import com.raltalor.android.user.presentation.model.ContactMeByPresentation;
import com.raltalor.android.user.presentation.model.UserBillingDetailsPresentation;
import com.raltalor.android.user.presentation.model.UserProfilePresentation;

/**
 * Holds only static final tables, so callers read the arrays directly and never create an
 * instance.
 */
public final class PresentationEnumMappings {
    /**
     * Sized from values().length, so every ordinal of OfferTypePresentation is a valid index and
     * reading one never throws.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[OfferTypePresentation.values().length];
    /**
     * Declared without an initializer and assigned once in the static block below, which the final
     * modifier requires before class loading finishes.
     */
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;
    public static final int[] $EnumSwitchMapping$4;
    public static final int[] $EnumSwitchMapping$5;
    public static final int[] $EnumSwitchMapping$6;
    public static final int[] $EnumSwitchMapping$7;

    static {
        // Numbers follow the listing order, not the ordinal: ONE_MONTH reads 1 and
        // PREMIUM_SERVICE_UNTIL_DATE reads 18, whatever their positions in the enum.
        $EnumSwitchMapping$0[OfferTypePresentation.ONE_MONTH.ordinal()] = 1;
        $EnumSwitchMapping$0[OfferTypePresentation.TWO_MONTHS.ordinal()] = 2;
        $EnumSwitchMapping$0[OfferTypePresentation.THREE_MONTHS.ordinal()] = 3;
        $EnumSwitchMapping$0[OfferTypePresentation.SIX_MONTHS.ordinal()] = 4;
        $EnumSwitchMapping$0[OfferTypePresentation.ONE_YEAR.ordinal()] = 5;
        $EnumSwitchMapping$0[OfferTypePresentation.ONE_POST.ordinal()] = 6;
        $EnumSwitchMapping$0[OfferTypePresentation.PREMIUM_SERVICE_ONE_MONTH.ordinal()] = 7;
        $EnumSwitchMapping$0[OfferTypePresentation.UNTIL_DATE.ordinal()] = 8;
        $EnumSwitchMapping$0[OfferTypePresentation.ONE_MONTH_RENEWAL.ordinal()] = 9;
        $EnumSwitchMapping$0[OfferTypePresentation.TWO_MONTHS_RENEWAL.ordinal()] = 10;
        $EnumSwitchMapping$0[OfferTypePresentation.THREE_MONTHS_RENEWAL.ordinal()] = 11;
        $EnumSwitchMapping$0[OfferTypePresentation.SIX_MONTHS_RENEWAL.ordinal()] = 12;
        $EnumSwitchMapping$0[OfferTypePresentation.PACK.ordinal()] = 13;
        $EnumSwitchMapping$0[OfferTypePresentation.PREMIUM_SERVICE_TWO_MONTHS.ordinal()] = 14;
        $EnumSwitchMapping$0[OfferTypePresentation.PREMIUM_SERVICE_THREE_MONTHS.ordinal()] = 15;
        $EnumSwitchMapping$0[OfferTypePresentation.PREMIUM_SERVICE_SIX_MONTHS.ordinal()] = 16;
        $EnumSwitchMapping$0[OfferTypePresentation.PREMIUM_SERVICE_ONE_YEAR.ordinal()] = 17;
        $EnumSwitchMapping$0[OfferTypePresentation.PREMIUM_SERVICE_UNTIL_DATE.ordinal()] = 18;
        // Only AMERICAN (1) and FRACTIONAL (2) are mapped, so DECIMAL and any other constant read
        // 0 and fall to the default branch.
        $EnumSwitchMapping$1 = new int[OddsFormatPresentation.values().length];
        $EnumSwitchMapping$1[OddsFormatPresentation.AMERICAN.ordinal()] = 1;
        $EnumSwitchMapping$1[OddsFormatPresentation.FRACTIONAL.ordinal()] = 2;
        // MALE reads 1 and FEMALE reads 2; any other Gender constant reads 0.
        $EnumSwitchMapping$2 = new int[UserProfilePresentation.Gender.values().length];
        $EnumSwitchMapping$2[UserProfilePresentation.Gender.MALE.ordinal()] = 1;
        $EnumSwitchMapping$2[UserProfilePresentation.Gender.FEMALE.ordinal()] = 2;
        // LOST reads 1 and WON reads 2; any other Status reads 0, so a switch handles it through
        // its default branch.
        $EnumSwitchMapping$3 = new int[TipPresentation.Status.values().length];
        $EnumSwitchMapping$3[TipPresentation.Status.LOST.ordinal()] = 1;
        $EnumSwitchMapping$3[TipPresentation.Status.WON.ordinal()] = 2;
        // EMAIL, TELEPHONE and WHATSAPP take 1 to 3 in that order.
        $EnumSwitchMapping$4 = new int[ContactMeByPresentation.values().length];
        $EnumSwitchMapping$4[ContactMeByPresentation.EMAIL.ordinal()] = 1;
        $EnumSwitchMapping$4[ContactMeByPresentation.TELEPHONE.ordinal()] = 2;
        $EnumSwitchMapping$4[ContactMeByPresentation.WHATSAPP.ordinal()] = 3;
        // SELF_EMPLOYED reads 1 and OTHER reads 2; any other employment situation reads 0.
        $EnumSwitchMapping$5 = new int[UserBillingDetailsPresentation.EmploymentSituationType.values().length];
        $EnumSwitchMapping$5[UserBillingDetailsPresentation.EmploymentSituationType.SELF_EMPLOYED.ordinal()] = 1;
        $EnumSwitchMapping$5[UserBillingDetailsPresentation.EmploymentSituationType.OTHER.ordinal()] = 2;
        // PAYPAL reads 1 and BANK reads 2.
        $EnumSwitchMapping$6 = new int[UserBillingDetailsPresentation.PaymentType.values().length];
        $EnumSwitchMapping$6[UserBillingDetailsPresentation.PaymentType.PAYPAL.ordinal()] = 1;
        $EnumSwitchMapping$6[UserBillingDetailsPresentation.PaymentType.BANK.ordinal()] = 2;
        // Five notification types take 1 to 5 in listing order; for example, NEW_REPLY reads 4 and
        // CUSTOM_CONTENT reads 5.
        $EnumSwitchMapping$7 = new int[NotificationPresentation.NotificationType.values().length];
        $EnumSwitchMapping$7[NotificationPresentation.NotificationType.NEW_VERIFIED_USER.ordinal()] = 1;
        $EnumSwitchMapping$7[NotificationPresentation.NotificationType.NEW_SUBSCRIBED_POST.ordinal()] = 2;
        $EnumSwitchMapping$7[NotificationPresentation.NotificationType.NEW_COMMENT.ordinal()] = 3;
        $EnumSwitchMapping$7[NotificationPresentation.NotificationType.NEW_REPLY.ordinal()] = 4;
        $EnumSwitchMapping$7[NotificationPresentation.NotificationType.CUSTOM_CONTENT.ordinal()] = 5;
    }
}

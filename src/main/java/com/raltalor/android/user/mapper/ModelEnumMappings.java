/*
 * Holds ten int tables, each indexed by an enum constant's ordinal, that turn the constant into a
 * small number starting at 1 for use as a switch case. Each table is sized from its enum's
 * values(), so every ordinal is a valid index. The static initializer fills all the tables once,
 * when the class is first used. Slots that are never written stay 0, which falls outside every
 * listed number. Eight tables form pairs for matching enums across the domain, presentation and
 * remote models, with the same numbering within each pair; ContactMeBy and StreamPrivacy have one
 * table each.
 */
package com.raltalor.android.user.mapper;

import com.raltalor.android.user.domain.model.UserDomain;
import com.raltalor.android.user.domain.model.UserProfileDomain;
import com.raltalor.android.user.presentation.model.ContactMeByPresentation;
import com.raltalor.android.user.presentation.model.UserBillingDetailsPresentation;
import com.raltalor.android.user.presentation.model.UserPresentation;
import com.raltalor.android.user.presentation.model.UserProfilePresentation;
import com.raltalor.android.user.remote.model.PublicProfileRemote;
import com.raltalor.android.user.remote.model.UserBillingDetailsRemote;

/**
 * Ordinal lookup tables for the enum switches used by the user model mappers.
 */
public final class ModelEnumMappings {
    /**
     * Unlike the other nine, this table is allocated at its declaration. Static field initialisers
     * and static blocks run in textual order, so the array already exists when the block below
     * writes into it.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[UserDomain.Permission.values().length];
    /**
     * Declared final but assigned inside the static block, where each of the nine must be assigned
     * exactly once before class initialisation completes.
     */
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;
    public static final int[] $EnumSwitchMapping$4;
    public static final int[] $EnumSwitchMapping$5;
    public static final int[] $EnumSwitchMapping$6;
    public static final int[] $EnumSwitchMapping$7;
    public static final int[] $EnumSwitchMapping$8;
    public static final int[] $EnumSwitchMapping$9;

    static {
        // Each write is indexed by ordinal() rather than by source position, so reordering the
        // Permission constants still maps each name to the same number: whatever ordinal LOGIN
        // has, that slot holds 1. If a listed constant is removed from its enum, loading this
        // class fails with an error instead of leaving a gap.
        $EnumSwitchMapping$0[UserDomain.Permission.LOGIN.ordinal()] = 1;
        $EnumSwitchMapping$0[UserDomain.Permission.UPLOAD_AVATAR.ordinal()] = 2;
        $EnumSwitchMapping$0[UserDomain.Permission.UPLOAD_HEADER.ordinal()] = 3;
        $EnumSwitchMapping$0[UserDomain.Permission.VIEW_POSTS.ordinal()] = 4;
        $EnumSwitchMapping$0[UserDomain.Permission.VIEW_CLIENTS.ordinal()] = 5;
        $EnumSwitchMapping$0[UserDomain.Permission.VIEW_USERS.ordinal()] = 6;
        $EnumSwitchMapping$0[UserDomain.Permission.VIEW_ROLES.ordinal()] = 7;
        $EnumSwitchMapping$0[UserDomain.Permission.VIEW_USER_ROLES.ordinal()] = 8;
        $EnumSwitchMapping$0[UserDomain.Permission.VIEW_ROLE_PERMISSIONS.ordinal()] = 9;
        $EnumSwitchMapping$0[UserDomain.Permission.ADMIN_POST_CONTENT.ordinal()] = 10;
        $EnumSwitchMapping$0[UserDomain.Permission.ADMIN_CLIENTS.ordinal()] = 11;
        $EnumSwitchMapping$0[UserDomain.Permission.ADMIN_USERS.ordinal()] = 12;
        $EnumSwitchMapping$0[UserDomain.Permission.ADMIN_ROLES.ordinal()] = 13;
        $EnumSwitchMapping$0[UserDomain.Permission.ADMIN_ROLE_PERMISSIONS.ordinal()] = 14;
        $EnumSwitchMapping$0[UserDomain.Permission.ADMIN_USER_ROLES.ordinal()] = 15;
        // The numbers run from 1 to 35 without gaps, one per listed constant; a Permission
        // constant added without a matching line here reads 0.
        $EnumSwitchMapping$0[UserDomain.Permission.SUPPORT_DASHBOARD.ordinal()] = 16;
        $EnumSwitchMapping$0[UserDomain.Permission.SUPPORT_IMPORT.ordinal()] = 17;
        $EnumSwitchMapping$0[UserDomain.Permission.SUPPORT_CLEAR_CACHE.ordinal()] = 18;
        $EnumSwitchMapping$0[UserDomain.Permission.EDIT_POST_CONTENT.ordinal()] = 19;
        $EnumSwitchMapping$0[UserDomain.Permission.UPLOAD_POST_IMAGES.ordinal()] = 20;
        $EnumSwitchMapping$0[UserDomain.Permission.UPLOAD_POST_VIDEOS.ordinal()] = 21;
        $EnumSwitchMapping$0[UserDomain.Permission.UPLOAD_DOCUMENT_IMAGES.ordinal()] = 22;
        // The table has one slot per Permission constant, whatever their count; if the enum holds
        // more than these 35, the extra slots keep 0.
        $EnumSwitchMapping$0[UserDomain.Permission.SALE_SUBSCRIPTIONS.ordinal()] = 23;
        $EnumSwitchMapping$0[UserDomain.Permission.BUY_SUBSCRIPTIONS.ordinal()] = 24;
        $EnumSwitchMapping$0[UserDomain.Permission.REQUEST_TRACKERS.ordinal()] = 25;
        $EnumSwitchMapping$0[UserDomain.Permission.LOGIN_AS.ordinal()] = 26;
        $EnumSwitchMapping$0[UserDomain.Permission.MANAGE_USERS.ordinal()] = 27;
        $EnumSwitchMapping$0[UserDomain.Permission.CREATE_COMMENT.ordinal()] = 28;
        $EnumSwitchMapping$0[UserDomain.Permission.SHOW_STATS.ordinal()] = 29;
        $EnumSwitchMapping$0[UserDomain.Permission.CREATE_STREAM_MESSAGES.ordinal()] = 30;
        $EnumSwitchMapping$0[UserDomain.Permission.SHOW_IN_RANKING.ordinal()] = 31;
        $EnumSwitchMapping$0[UserDomain.Permission.CREATE_GUARANTEED_POSTS.ordinal()] = 32;
        $EnumSwitchMapping$0[UserDomain.Permission.CREATE_UNVERIFIED_TIPS.ordinal()] = 33;
        $EnumSwitchMapping$0[UserDomain.Permission.VIEW_ODDSFY.ordinal()] = 34;
        $EnumSwitchMapping$0[UserDomain.Permission.UPLOAD_USER_DOCUMENTS.ordinal()] = 35;
        // Lists the same 35 names in the same order as the domain table, so a given name yields
        // the same number from either table; for example, VIEW_POSTS reads 4 in both.
        $EnumSwitchMapping$1 = new int[UserPresentation.Permission.values().length];
        $EnumSwitchMapping$1[UserPresentation.Permission.LOGIN.ordinal()] = 1;
        $EnumSwitchMapping$1[UserPresentation.Permission.UPLOAD_AVATAR.ordinal()] = 2;
        $EnumSwitchMapping$1[UserPresentation.Permission.UPLOAD_HEADER.ordinal()] = 3;
        $EnumSwitchMapping$1[UserPresentation.Permission.VIEW_POSTS.ordinal()] = 4;
        $EnumSwitchMapping$1[UserPresentation.Permission.VIEW_CLIENTS.ordinal()] = 5;
        $EnumSwitchMapping$1[UserPresentation.Permission.VIEW_USERS.ordinal()] = 6;
        $EnumSwitchMapping$1[UserPresentation.Permission.VIEW_ROLES.ordinal()] = 7;
        $EnumSwitchMapping$1[UserPresentation.Permission.VIEW_USER_ROLES.ordinal()] = 8;
        $EnumSwitchMapping$1[UserPresentation.Permission.VIEW_ROLE_PERMISSIONS.ordinal()] = 9;
        $EnumSwitchMapping$1[UserPresentation.Permission.ADMIN_POST_CONTENT.ordinal()] = 10;
        $EnumSwitchMapping$1[UserPresentation.Permission.ADMIN_CLIENTS.ordinal()] = 11;
        $EnumSwitchMapping$1[UserPresentation.Permission.ADMIN_USERS.ordinal()] = 12;
        $EnumSwitchMapping$1[UserPresentation.Permission.ADMIN_ROLES.ordinal()] = 13;
        $EnumSwitchMapping$1[UserPresentation.Permission.ADMIN_ROLE_PERMISSIONS.ordinal()] = 14;
        $EnumSwitchMapping$1[UserPresentation.Permission.ADMIN_USER_ROLES.ordinal()] = 15;
        $EnumSwitchMapping$1[UserPresentation.Permission.SUPPORT_DASHBOARD.ordinal()] = 16;
        $EnumSwitchMapping$1[UserPresentation.Permission.SUPPORT_IMPORT.ordinal()] = 17;
        $EnumSwitchMapping$1[UserPresentation.Permission.SUPPORT_CLEAR_CACHE.ordinal()] = 18;
        $EnumSwitchMapping$1[UserPresentation.Permission.EDIT_POST_CONTENT.ordinal()] = 19;
        $EnumSwitchMapping$1[UserPresentation.Permission.UPLOAD_POST_IMAGES.ordinal()] = 20;
        $EnumSwitchMapping$1[UserPresentation.Permission.UPLOAD_POST_VIDEOS.ordinal()] = 21;
        $EnumSwitchMapping$1[UserPresentation.Permission.UPLOAD_DOCUMENT_IMAGES.ordinal()] = 22;
        $EnumSwitchMapping$1[UserPresentation.Permission.SALE_SUBSCRIPTIONS.ordinal()] = 23;
        $EnumSwitchMapping$1[UserPresentation.Permission.BUY_SUBSCRIPTIONS.ordinal()] = 24;
        $EnumSwitchMapping$1[UserPresentation.Permission.REQUEST_TRACKERS.ordinal()] = 25;
        $EnumSwitchMapping$1[UserPresentation.Permission.LOGIN_AS.ordinal()] = 26;
        $EnumSwitchMapping$1[UserPresentation.Permission.MANAGE_USERS.ordinal()] = 27;
        $EnumSwitchMapping$1[UserPresentation.Permission.CREATE_COMMENT.ordinal()] = 28;
        $EnumSwitchMapping$1[UserPresentation.Permission.SHOW_STATS.ordinal()] = 29;
        $EnumSwitchMapping$1[UserPresentation.Permission.CREATE_STREAM_MESSAGES.ordinal()] = 30;
        $EnumSwitchMapping$1[UserPresentation.Permission.SHOW_IN_RANKING.ordinal()] = 31;
        $EnumSwitchMapping$1[UserPresentation.Permission.CREATE_GUARANTEED_POSTS.ordinal()] = 32;
        $EnumSwitchMapping$1[UserPresentation.Permission.CREATE_UNVERIFIED_TIPS.ordinal()] = 33;
        $EnumSwitchMapping$1[UserPresentation.Permission.VIEW_ODDSFY.ordinal()] = 34;
        $EnumSwitchMapping$1[UserPresentation.Permission.UPLOAD_USER_DOCUMENTS.ordinal()] = 35;
        // Only MALE (1) and FEMALE (2) get numbers; any other Gender constant would read 0.
        $EnumSwitchMapping$2 = new int[UserProfilePresentation.Gender.values().length];
        $EnumSwitchMapping$2[UserProfilePresentation.Gender.MALE.ordinal()] = 1;
        $EnumSwitchMapping$2[UserProfilePresentation.Gender.FEMALE.ordinal()] = 2;
        // Mirrors the presentation Gender table with identical numbers, so MALE reads 1 in both.
        $EnumSwitchMapping$3 = new int[UserProfileDomain.Gender.values().length];
        $EnumSwitchMapping$3[UserProfileDomain.Gender.MALE.ordinal()] = 1;
        $EnumSwitchMapping$3[UserProfileDomain.Gender.FEMALE.ordinal()] = 2;
        // Remote employment situation: SELF_EMPLOYED is 1 and OTHER is 2, the same pair the
        // presentation table below uses.
        $EnumSwitchMapping$4 = new int[UserBillingDetailsRemote.EmploymentSituationType.values().length];
        $EnumSwitchMapping$4[UserBillingDetailsRemote.EmploymentSituationType.SELF_EMPLOYED.ordinal()] = 1;
        $EnumSwitchMapping$4[UserBillingDetailsRemote.EmploymentSituationType.OTHER.ordinal()] = 2;
        // Sized from the presentation enum rather than the remote one, because two enums' ordinals
        // need not match even when their names do.
        $EnumSwitchMapping$5 = new int[UserBillingDetailsPresentation.EmploymentSituationType.values().length];
        $EnumSwitchMapping$5[UserBillingDetailsPresentation.EmploymentSituationType.SELF_EMPLOYED.ordinal()] = 1;
        $EnumSwitchMapping$5[UserBillingDetailsPresentation.EmploymentSituationType.OTHER.ordinal()] = 2;
        // PAYPAL maps to 1 and BANK to 2, both here and in the presentation payment table, so
        // switches over either table can share one case order.
        $EnumSwitchMapping$6 = new int[UserBillingDetailsRemote.PaymentType.values().length];
        $EnumSwitchMapping$6[UserBillingDetailsRemote.PaymentType.PAYPAL.ordinal()] = 1;
        $EnumSwitchMapping$6[UserBillingDetailsRemote.PaymentType.BANK.ordinal()] = 2;
        $EnumSwitchMapping$7 = new int[UserBillingDetailsPresentation.PaymentType.values().length];
        $EnumSwitchMapping$7[UserBillingDetailsPresentation.PaymentType.PAYPAL.ordinal()] = 1;
        $EnumSwitchMapping$7[UserBillingDetailsPresentation.PaymentType.BANK.ordinal()] = 2;
        // Has no counterpart table here; WHATSAPP, EMAIL and TELEPHONE take 1 to 3.
        $EnumSwitchMapping$8 = new int[ContactMeByPresentation.values().length];
        $EnumSwitchMapping$8[ContactMeByPresentation.WHATSAPP.ordinal()] = 1;
        $EnumSwitchMapping$8[ContactMeByPresentation.EMAIL.ordinal()] = 2;
        $EnumSwitchMapping$8[ContactMeByPresentation.TELEPHONE.ordinal()] = 3;
        // Also unpaired; NONE, PRIVATE and PUBLIC take 1 to 3, and any constant not listed reads
        // 0.
        $EnumSwitchMapping$9 = new int[PublicProfileRemote.StreamPrivacy.values().length];
        $EnumSwitchMapping$9[PublicProfileRemote.StreamPrivacy.NONE.ordinal()] = 1;
        $EnumSwitchMapping$9[PublicProfileRemote.StreamPrivacy.PRIVATE.ordinal()] = 2;
        $EnumSwitchMapping$9[PublicProfileRemote.StreamPrivacy.PUBLIC.ordinal()] = 3;
    }
}

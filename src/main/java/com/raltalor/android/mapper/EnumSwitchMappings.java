/*
 * Builds seven static int tables that turn enum constants into small branch numbers. Each table is
 * sized to one enum's constant count and indexed by a constant's ordinal(). Three tables cover the
 * Permission enums of the cache, remote and data user models, giving same-named constants the same
 * number from 1 to 35. Four cover the Gender enums, mapping MALE to 1 and FEMALE to 2. All tables
 * are filled once, when the class is initialized, so they are complete before any reader can index
 * them.
 */
package com.raltalor.android.mapper;

import com.raltalor.android.user.cache.model.UserCache;
import com.raltalor.android.user.cache.model.UserProfileCache;
import com.raltalor.android.user.data.model.UserData;
import com.raltalor.android.user.data.model.UserProfileData;
import com.raltalor.android.user.remote.model.UserProfileRemote;
import com.raltalor.android.user.remote.model.UserRemote;

// Ordinal-to-branch tables used by the user permission and gender mappings.
public final class EnumSwitchMappings {
    /**
     * Created at its declaration, which runs before the static block below, so the block can fill
     * it directly. The other six are blank finals that the block must assign exactly once each.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[UserCache.Permission.values().length];
    /**
     * Like the other blank finals, Java requires this to be definitely assigned in the static
     * initializer, or the class fails to compile.
     */
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;
    public static final int[] $EnumSwitchMapping$4;
    public static final int[] $EnumSwitchMapping$5;
    public static final int[] $EnumSwitchMapping$6;

    static {
        // Each slot is found by ordinal() at initialization rather than by a fixed index, so
        // reordering the enum's constants keeps the name-to-number pairing; LOGIN gets 1 wherever
        // it sits. Any constant not listed here keeps Java's default of 0, so a Permission
        // constant added later reads as 0 until a line is added for it.
        $EnumSwitchMapping$0[UserCache.Permission.LOGIN.ordinal()] = 1;
        $EnumSwitchMapping$0[UserCache.Permission.UPLOAD_AVATAR.ordinal()] = 2;
        $EnumSwitchMapping$0[UserCache.Permission.UPLOAD_HEADER.ordinal()] = 3;
        $EnumSwitchMapping$0[UserCache.Permission.VIEW_POSTS.ordinal()] = 4;
        $EnumSwitchMapping$0[UserCache.Permission.VIEW_CLIENTS.ordinal()] = 5;
        $EnumSwitchMapping$0[UserCache.Permission.VIEW_USERS.ordinal()] = 6;
        $EnumSwitchMapping$0[UserCache.Permission.VIEW_ROLES.ordinal()] = 7;
        $EnumSwitchMapping$0[UserCache.Permission.VIEW_USER_ROLES.ordinal()] = 8;
        $EnumSwitchMapping$0[UserCache.Permission.VIEW_ROLE_PERMISSIONS.ordinal()] = 9;
        $EnumSwitchMapping$0[UserCache.Permission.ADMIN_POST_CONTENT.ordinal()] = 10;
        $EnumSwitchMapping$0[UserCache.Permission.ADMIN_CLIENTS.ordinal()] = 11;
        $EnumSwitchMapping$0[UserCache.Permission.ADMIN_USERS.ordinal()] = 12;
        $EnumSwitchMapping$0[UserCache.Permission.ADMIN_ROLES.ordinal()] = 13;
        $EnumSwitchMapping$0[UserCache.Permission.ADMIN_ROLE_PERMISSIONS.ordinal()] = 14;
        $EnumSwitchMapping$0[UserCache.Permission.ADMIN_USER_ROLES.ordinal()] = 15;
        $EnumSwitchMapping$0[UserCache.Permission.SUPPORT_DASHBOARD.ordinal()] = 16;
        $EnumSwitchMapping$0[UserCache.Permission.SUPPORT_IMPORT.ordinal()] = 17;
        $EnumSwitchMapping$0[UserCache.Permission.SUPPORT_CLEAR_CACHE.ordinal()] = 18;
        $EnumSwitchMapping$0[UserCache.Permission.EDIT_POST_CONTENT.ordinal()] = 19;
        $EnumSwitchMapping$0[UserCache.Permission.UPLOAD_POST_IMAGES.ordinal()] = 20;
        $EnumSwitchMapping$0[UserCache.Permission.UPLOAD_POST_VIDEOS.ordinal()] = 21;
        $EnumSwitchMapping$0[UserCache.Permission.UPLOAD_DOCUMENT_IMAGES.ordinal()] = 22;
        $EnumSwitchMapping$0[UserCache.Permission.SALE_SUBSCRIPTIONS.ordinal()] = 23;
        $EnumSwitchMapping$0[UserCache.Permission.BUY_SUBSCRIPTIONS.ordinal()] = 24;
        $EnumSwitchMapping$0[UserCache.Permission.REQUEST_TRACKERS.ordinal()] = 25;
        $EnumSwitchMapping$0[UserCache.Permission.LOGIN_AS.ordinal()] = 26;
        $EnumSwitchMapping$0[UserCache.Permission.MANAGE_USERS.ordinal()] = 27;
        $EnumSwitchMapping$0[UserCache.Permission.CREATE_COMMENT.ordinal()] = 28;
        $EnumSwitchMapping$0[UserCache.Permission.SHOW_STATS.ordinal()] = 29;
        $EnumSwitchMapping$0[UserCache.Permission.CREATE_STREAM_MESSAGES.ordinal()] = 30;
        $EnumSwitchMapping$0[UserCache.Permission.SHOW_IN_RANKING.ordinal()] = 31;
        $EnumSwitchMapping$0[UserCache.Permission.CREATE_GUARANTEED_POSTS.ordinal()] = 32;
        $EnumSwitchMapping$0[UserCache.Permission.CREATE_UNVERIFIED_TIPS.ordinal()] = 33;
        $EnumSwitchMapping$0[UserCache.Permission.VIEW_ODDSFY.ordinal()] = 34;
        // The numbers run 1 through 35 in this listing order, and the two tables below repeat the
        // same order, so a number stands for the same permission name in all three models.
        $EnumSwitchMapping$0[UserCache.Permission.UPLOAD_USER_DOCUMENTS.ordinal()] = 35;
        // Sized from UserRemote.Permission rather than UserCache.Permission, so the two enums may
        // hold different counts of constants without an index going out of range.
        $EnumSwitchMapping$1 = new int[UserRemote.Permission.values().length];
        $EnumSwitchMapping$1[UserRemote.Permission.LOGIN.ordinal()] = 1;
        $EnumSwitchMapping$1[UserRemote.Permission.UPLOAD_AVATAR.ordinal()] = 2;
        $EnumSwitchMapping$1[UserRemote.Permission.UPLOAD_HEADER.ordinal()] = 3;
        $EnumSwitchMapping$1[UserRemote.Permission.VIEW_POSTS.ordinal()] = 4;
        $EnumSwitchMapping$1[UserRemote.Permission.VIEW_CLIENTS.ordinal()] = 5;
        $EnumSwitchMapping$1[UserRemote.Permission.VIEW_USERS.ordinal()] = 6;
        $EnumSwitchMapping$1[UserRemote.Permission.VIEW_ROLES.ordinal()] = 7;
        $EnumSwitchMapping$1[UserRemote.Permission.VIEW_USER_ROLES.ordinal()] = 8;
        $EnumSwitchMapping$1[UserRemote.Permission.VIEW_ROLE_PERMISSIONS.ordinal()] = 9;
        $EnumSwitchMapping$1[UserRemote.Permission.ADMIN_POST_CONTENT.ordinal()] = 10;
        $EnumSwitchMapping$1[UserRemote.Permission.ADMIN_CLIENTS.ordinal()] = 11;
        $EnumSwitchMapping$1[UserRemote.Permission.ADMIN_USERS.ordinal()] = 12;
        $EnumSwitchMapping$1[UserRemote.Permission.ADMIN_ROLES.ordinal()] = 13;
        $EnumSwitchMapping$1[UserRemote.Permission.ADMIN_ROLE_PERMISSIONS.ordinal()] = 14;
        $EnumSwitchMapping$1[UserRemote.Permission.ADMIN_USER_ROLES.ordinal()] = 15;
        $EnumSwitchMapping$1[UserRemote.Permission.SUPPORT_DASHBOARD.ordinal()] = 16;
        $EnumSwitchMapping$1[UserRemote.Permission.SUPPORT_IMPORT.ordinal()] = 17;
        $EnumSwitchMapping$1[UserRemote.Permission.SUPPORT_CLEAR_CACHE.ordinal()] = 18;
        $EnumSwitchMapping$1[UserRemote.Permission.EDIT_POST_CONTENT.ordinal()] = 19;
        $EnumSwitchMapping$1[UserRemote.Permission.UPLOAD_POST_IMAGES.ordinal()] = 20;
        $EnumSwitchMapping$1[UserRemote.Permission.UPLOAD_POST_VIDEOS.ordinal()] = 21;
        $EnumSwitchMapping$1[UserRemote.Permission.UPLOAD_DOCUMENT_IMAGES.ordinal()] = 22;
        $EnumSwitchMapping$1[UserRemote.Permission.SALE_SUBSCRIPTIONS.ordinal()] = 23;
        $EnumSwitchMapping$1[UserRemote.Permission.BUY_SUBSCRIPTIONS.ordinal()] = 24;
        $EnumSwitchMapping$1[UserRemote.Permission.REQUEST_TRACKERS.ordinal()] = 25;
        $EnumSwitchMapping$1[UserRemote.Permission.LOGIN_AS.ordinal()] = 26;
        $EnumSwitchMapping$1[UserRemote.Permission.MANAGE_USERS.ordinal()] = 27;
        $EnumSwitchMapping$1[UserRemote.Permission.CREATE_COMMENT.ordinal()] = 28;
        $EnumSwitchMapping$1[UserRemote.Permission.SHOW_STATS.ordinal()] = 29;
        $EnumSwitchMapping$1[UserRemote.Permission.CREATE_STREAM_MESSAGES.ordinal()] = 30;
        $EnumSwitchMapping$1[UserRemote.Permission.SHOW_IN_RANKING.ordinal()] = 31;
        $EnumSwitchMapping$1[UserRemote.Permission.CREATE_GUARANTEED_POSTS.ordinal()] = 32;
        $EnumSwitchMapping$1[UserRemote.Permission.CREATE_UNVERIFIED_TIPS.ordinal()] = 33;
        $EnumSwitchMapping$1[UserRemote.Permission.VIEW_ODDSFY.ordinal()] = 34;
        $EnumSwitchMapping$1[UserRemote.Permission.UPLOAD_USER_DOCUMENTS.ordinal()] = 35;
        // Listed in the same order and numbering as the two tables above. Changing one number here
        // without the others would make the data-model table disagree with the cache and remote
        // ones.
        $EnumSwitchMapping$2 = new int[UserData.Permission.values().length];
        $EnumSwitchMapping$2[UserData.Permission.LOGIN.ordinal()] = 1;
        $EnumSwitchMapping$2[UserData.Permission.UPLOAD_AVATAR.ordinal()] = 2;
        $EnumSwitchMapping$2[UserData.Permission.UPLOAD_HEADER.ordinal()] = 3;
        $EnumSwitchMapping$2[UserData.Permission.VIEW_POSTS.ordinal()] = 4;
        $EnumSwitchMapping$2[UserData.Permission.VIEW_CLIENTS.ordinal()] = 5;
        $EnumSwitchMapping$2[UserData.Permission.VIEW_USERS.ordinal()] = 6;
        $EnumSwitchMapping$2[UserData.Permission.VIEW_ROLES.ordinal()] = 7;
        $EnumSwitchMapping$2[UserData.Permission.VIEW_USER_ROLES.ordinal()] = 8;
        $EnumSwitchMapping$2[UserData.Permission.VIEW_ROLE_PERMISSIONS.ordinal()] = 9;
        $EnumSwitchMapping$2[UserData.Permission.ADMIN_POST_CONTENT.ordinal()] = 10;
        $EnumSwitchMapping$2[UserData.Permission.ADMIN_CLIENTS.ordinal()] = 11;
        $EnumSwitchMapping$2[UserData.Permission.ADMIN_USERS.ordinal()] = 12;
        $EnumSwitchMapping$2[UserData.Permission.ADMIN_ROLES.ordinal()] = 13;
        $EnumSwitchMapping$2[UserData.Permission.ADMIN_ROLE_PERMISSIONS.ordinal()] = 14;
        $EnumSwitchMapping$2[UserData.Permission.ADMIN_USER_ROLES.ordinal()] = 15;
        $EnumSwitchMapping$2[UserData.Permission.SUPPORT_DASHBOARD.ordinal()] = 16;
        $EnumSwitchMapping$2[UserData.Permission.SUPPORT_IMPORT.ordinal()] = 17;
        $EnumSwitchMapping$2[UserData.Permission.SUPPORT_CLEAR_CACHE.ordinal()] = 18;
        $EnumSwitchMapping$2[UserData.Permission.EDIT_POST_CONTENT.ordinal()] = 19;
        $EnumSwitchMapping$2[UserData.Permission.UPLOAD_POST_IMAGES.ordinal()] = 20;
        $EnumSwitchMapping$2[UserData.Permission.UPLOAD_POST_VIDEOS.ordinal()] = 21;
        $EnumSwitchMapping$2[UserData.Permission.UPLOAD_DOCUMENT_IMAGES.ordinal()] = 22;
        $EnumSwitchMapping$2[UserData.Permission.SALE_SUBSCRIPTIONS.ordinal()] = 23;
        $EnumSwitchMapping$2[UserData.Permission.BUY_SUBSCRIPTIONS.ordinal()] = 24;
        $EnumSwitchMapping$2[UserData.Permission.REQUEST_TRACKERS.ordinal()] = 25;
        $EnumSwitchMapping$2[UserData.Permission.LOGIN_AS.ordinal()] = 26;
        $EnumSwitchMapping$2[UserData.Permission.MANAGE_USERS.ordinal()] = 27;
        $EnumSwitchMapping$2[UserData.Permission.CREATE_COMMENT.ordinal()] = 28;
        $EnumSwitchMapping$2[UserData.Permission.SHOW_STATS.ordinal()] = 29;
        $EnumSwitchMapping$2[UserData.Permission.CREATE_STREAM_MESSAGES.ordinal()] = 30;
        $EnumSwitchMapping$2[UserData.Permission.SHOW_IN_RANKING.ordinal()] = 31;
        $EnumSwitchMapping$2[UserData.Permission.CREATE_GUARANTEED_POSTS.ordinal()] = 32;
        $EnumSwitchMapping$2[UserData.Permission.CREATE_UNVERIFIED_TIPS.ordinal()] = 33;
        $EnumSwitchMapping$2[UserData.Permission.VIEW_ODDSFY.ordinal()] = 34;
        $EnumSwitchMapping$2[UserData.Permission.UPLOAD_USER_DOCUMENTS.ordinal()] = 35;
        // Calling values() and ordinal() here forces UserProfileData.Gender to be initialized
        // first, as happens with every enum referenced in this block.
        $EnumSwitchMapping$3 = new int[UserProfileData.Gender.values().length];
        // The local holds the constant so that the two tables below, both built from
        // UserProfileData.Gender, index the same slots. The ordinal is read twice but is the same
        // value each time.
        UserProfileData.Gender male = UserProfileData.Gender.MALE;
        $EnumSwitchMapping$3[male.ordinal()] = 1;
        UserProfileData.Gender female = UserProfileData.Gender.FEMALE;
        $EnumSwitchMapping$3[female.ordinal()] = 2;
        // Same length and content as the table just built: MALE gives 1, FEMALE gives 2, and any
        // other constant gives 0. They are separate array objects, so writing to one leaves the
        // other unchanged.
        $EnumSwitchMapping$4 = new int[UserProfileData.Gender.values().length];
        $EnumSwitchMapping$4[male.ordinal()] = 1;
        $EnumSwitchMapping$4[female.ordinal()] = 2;
        // The remote Gender table uses the same 1 and 2 numbering as the data ones, so 1 pairs
        // with MALE and 2 with FEMALE whichever model's enum is indexed.
        $EnumSwitchMapping$5 = new int[UserProfileRemote.Gender.values().length];
        $EnumSwitchMapping$5[UserProfileRemote.Gender.MALE.ordinal()] = 1;
        $EnumSwitchMapping$5[UserProfileRemote.Gender.FEMALE.ordinal()] = 2;
        // Sized from the cache model's own Gender enum, so its length follows that enum's constant
        // count even if it differs from the data and remote Gender enums.
        $EnumSwitchMapping$6 = new int[UserProfileCache.Gender.values().length];
        $EnumSwitchMapping$6[UserProfileCache.Gender.MALE.ordinal()] = 1;
        // After this last assignment every table is complete. JVM class initialization runs this
        // block once and makes its writes visible to any thread that later reads these fields.
        $EnumSwitchMapping$6[UserProfileCache.Gender.FEMALE.ordinal()] = 2;
    }
}

/*
 * Holds four lookup tables that each turn an enum constant's ordinal() into a small case number.
 * The first two number the 35 constants of the data and domain Permission enums from 1 to 35 in
 * the same sequence, and the last two number MALE and FEMALE as 1 and 2 for the domain and data
 * Gender enums. Every table is filled once, when the class is initialized. Because each slot is
 * found by calling ordinal() at run time, reordering an enum's constants moves the numbers with
 * them: a constant keeps its case number wherever it sits in the enum.
 */
package com.raltalor.android.factory.mapping;

import com.raltalor.android.user.data.model.UserData;
import com.raltalor.android.user.data.model.UserProfileData;
import com.raltalor.android.user.domain.model.UserDomain;
import com.raltalor.android.user.domain.model.UserProfileDomain;

// Ordinal-to-case tables for switches over the user permission and gender enums.
public final class PermissionSwitchMap {
  /**
   * Table for the data Permission enum, allocated at its declaration so it already exists when the
   * static block writes into it. Its length equals the enum's constant count, so any constant not
   * assigned below keeps Java's default 0, a number none of the listed constants gets.
   */
  public static final int[] $EnumSwitchMapping$0 = new int[UserData.Permission.values().length];
  /**
   * Table for the domain Permission enum, declared blank and final, so the static block must
   * assign it exactly once, which it does right after the data table's entries.
   */
  public static final int[] $EnumSwitchMapping$1;
  /**
   * Table for the domain Gender enum; the Gender pair runs domain first and data second, the
   * reverse of the Permission pair.
   */
  public static final int[] $EnumSwitchMapping$2;
  /**
   * Table for the data Gender enum, numbered 1 and 2 like the domain one.
   */
  public static final int[] $EnumSwitchMapping$3;

  static {
    // Worked example: whatever ordinal VIEW_POSTS has, say 7, slot 7 receives 4, so a lookup of
    // VIEW_POSTS returns 4. Each line names an enum constant directly, so the constant must exist
    // in that enum or the class fails to initialize.
    $EnumSwitchMapping$0[UserData.Permission.LOGIN.ordinal()] = 1;
    $EnumSwitchMapping$0[UserData.Permission.UPLOAD_AVATAR.ordinal()] = 2;
    $EnumSwitchMapping$0[UserData.Permission.UPLOAD_HEADER.ordinal()] = 3;
    $EnumSwitchMapping$0[UserData.Permission.VIEW_POSTS.ordinal()] = 4;
    $EnumSwitchMapping$0[UserData.Permission.VIEW_CLIENTS.ordinal()] = 5;
    $EnumSwitchMapping$0[UserData.Permission.VIEW_USERS.ordinal()] = 6;
    $EnumSwitchMapping$0[UserData.Permission.VIEW_ROLES.ordinal()] = 7;
    $EnumSwitchMapping$0[UserData.Permission.VIEW_USER_ROLES.ordinal()] = 8;
    $EnumSwitchMapping$0[UserData.Permission.VIEW_ROLE_PERMISSIONS.ordinal()] = 9;
    $EnumSwitchMapping$0[UserData.Permission.ADMIN_POST_CONTENT.ordinal()] = 10;
    $EnumSwitchMapping$0[UserData.Permission.ADMIN_CLIENTS.ordinal()] = 11;
    $EnumSwitchMapping$0[UserData.Permission.ADMIN_USERS.ordinal()] = 12;
    $EnumSwitchMapping$0[UserData.Permission.ADMIN_ROLES.ordinal()] = 13;
    $EnumSwitchMapping$0[UserData.Permission.ADMIN_ROLE_PERMISSIONS.ordinal()] = 14;
    $EnumSwitchMapping$0[UserData.Permission.ADMIN_USER_ROLES.ordinal()] = 15;
    $EnumSwitchMapping$0[UserData.Permission.SUPPORT_DASHBOARD.ordinal()] = 16;
    $EnumSwitchMapping$0[UserData.Permission.SUPPORT_IMPORT.ordinal()] = 17;
    $EnumSwitchMapping$0[UserData.Permission.SUPPORT_CLEAR_CACHE.ordinal()] = 18;
    $EnumSwitchMapping$0[UserData.Permission.EDIT_POST_CONTENT.ordinal()] = 19;
    $EnumSwitchMapping$0[UserData.Permission.UPLOAD_POST_IMAGES.ordinal()] = 20;
    $EnumSwitchMapping$0[UserData.Permission.UPLOAD_POST_VIDEOS.ordinal()] = 21;
    $EnumSwitchMapping$0[UserData.Permission.UPLOAD_DOCUMENT_IMAGES.ordinal()] = 22;
    $EnumSwitchMapping$0[UserData.Permission.SALE_SUBSCRIPTIONS.ordinal()] = 23;
    $EnumSwitchMapping$0[UserData.Permission.BUY_SUBSCRIPTIONS.ordinal()] = 24;
    $EnumSwitchMapping$0[UserData.Permission.REQUEST_TRACKERS.ordinal()] = 25;
    $EnumSwitchMapping$0[UserData.Permission.LOGIN_AS.ordinal()] = 26;
    $EnumSwitchMapping$0[UserData.Permission.MANAGE_USERS.ordinal()] = 27;
    $EnumSwitchMapping$0[UserData.Permission.CREATE_COMMENT.ordinal()] = 28;
    $EnumSwitchMapping$0[UserData.Permission.SHOW_STATS.ordinal()] = 29;
    $EnumSwitchMapping$0[UserData.Permission.CREATE_STREAM_MESSAGES.ordinal()] = 30;
    $EnumSwitchMapping$0[UserData.Permission.SHOW_IN_RANKING.ordinal()] = 31;
    $EnumSwitchMapping$0[UserData.Permission.CREATE_GUARANTEED_POSTS.ordinal()] = 32;
    $EnumSwitchMapping$0[UserData.Permission.CREATE_UNVERIFIED_TIPS.ordinal()] = 33;
    $EnumSwitchMapping$0[UserData.Permission.VIEW_ODDSFY.ordinal()] = 34;
    $EnumSwitchMapping$0[UserData.Permission.UPLOAD_USER_DOCUMENTS.ordinal()] = 35;
    // Allocated before its entries are written; moving the writes above this line would index a
    // null array and abort class initialization. The numbers mirror the data table one for one, so
    // case 5 means VIEW_CLIENTS in both tables.
    $EnumSwitchMapping$1 = new int[UserDomain.Permission.values().length];
    $EnumSwitchMapping$1[UserDomain.Permission.LOGIN.ordinal()] = 1;
    $EnumSwitchMapping$1[UserDomain.Permission.UPLOAD_AVATAR.ordinal()] = 2;
    $EnumSwitchMapping$1[UserDomain.Permission.UPLOAD_HEADER.ordinal()] = 3;
    $EnumSwitchMapping$1[UserDomain.Permission.VIEW_POSTS.ordinal()] = 4;
    $EnumSwitchMapping$1[UserDomain.Permission.VIEW_CLIENTS.ordinal()] = 5;
    $EnumSwitchMapping$1[UserDomain.Permission.VIEW_USERS.ordinal()] = 6;
    $EnumSwitchMapping$1[UserDomain.Permission.VIEW_ROLES.ordinal()] = 7;
    $EnumSwitchMapping$1[UserDomain.Permission.VIEW_USER_ROLES.ordinal()] = 8;
    $EnumSwitchMapping$1[UserDomain.Permission.VIEW_ROLE_PERMISSIONS.ordinal()] = 9;
    $EnumSwitchMapping$1[UserDomain.Permission.ADMIN_POST_CONTENT.ordinal()] = 10;
    $EnumSwitchMapping$1[UserDomain.Permission.ADMIN_CLIENTS.ordinal()] = 11;
    $EnumSwitchMapping$1[UserDomain.Permission.ADMIN_USERS.ordinal()] = 12;
    $EnumSwitchMapping$1[UserDomain.Permission.ADMIN_ROLES.ordinal()] = 13;
    $EnumSwitchMapping$1[UserDomain.Permission.ADMIN_ROLE_PERMISSIONS.ordinal()] = 14;
    $EnumSwitchMapping$1[UserDomain.Permission.ADMIN_USER_ROLES.ordinal()] = 15;
    $EnumSwitchMapping$1[UserDomain.Permission.SUPPORT_DASHBOARD.ordinal()] = 16;
    $EnumSwitchMapping$1[UserDomain.Permission.SUPPORT_IMPORT.ordinal()] = 17;
    $EnumSwitchMapping$1[UserDomain.Permission.SUPPORT_CLEAR_CACHE.ordinal()] = 18;
    $EnumSwitchMapping$1[UserDomain.Permission.EDIT_POST_CONTENT.ordinal()] = 19;
    $EnumSwitchMapping$1[UserDomain.Permission.UPLOAD_POST_IMAGES.ordinal()] = 20;
    $EnumSwitchMapping$1[UserDomain.Permission.UPLOAD_POST_VIDEOS.ordinal()] = 21;
    $EnumSwitchMapping$1[UserDomain.Permission.UPLOAD_DOCUMENT_IMAGES.ordinal()] = 22;
    $EnumSwitchMapping$1[UserDomain.Permission.SALE_SUBSCRIPTIONS.ordinal()] = 23;
    $EnumSwitchMapping$1[UserDomain.Permission.BUY_SUBSCRIPTIONS.ordinal()] = 24;
    $EnumSwitchMapping$1[UserDomain.Permission.REQUEST_TRACKERS.ordinal()] = 25;
    $EnumSwitchMapping$1[UserDomain.Permission.LOGIN_AS.ordinal()] = 26;
    $EnumSwitchMapping$1[UserDomain.Permission.MANAGE_USERS.ordinal()] = 27;
    $EnumSwitchMapping$1[UserDomain.Permission.CREATE_COMMENT.ordinal()] = 28;
    $EnumSwitchMapping$1[UserDomain.Permission.SHOW_STATS.ordinal()] = 29;
    $EnumSwitchMapping$1[UserDomain.Permission.CREATE_STREAM_MESSAGES.ordinal()] = 30;
    $EnumSwitchMapping$1[UserDomain.Permission.SHOW_IN_RANKING.ordinal()] = 31;
    $EnumSwitchMapping$1[UserDomain.Permission.CREATE_GUARANTEED_POSTS.ordinal()] = 32;
    $EnumSwitchMapping$1[UserDomain.Permission.CREATE_UNVERIFIED_TIPS.ordinal()] = 33;
    $EnumSwitchMapping$1[UserDomain.Permission.VIEW_ODDSFY.ordinal()] = 34;
    $EnumSwitchMapping$1[UserDomain.Permission.UPLOAD_USER_DOCUMENTS.ordinal()] = 35;
    // Only MALE and FEMALE are numbered here; any other constant the Gender enum may hold keeps 0.
    $EnumSwitchMapping$2 = new int[UserProfileDomain.Gender.values().length];
    $EnumSwitchMapping$2[UserProfileDomain.Gender.MALE.ordinal()] = 1;
    $EnumSwitchMapping$2[UserProfileDomain.Gender.FEMALE.ordinal()] = 2;
    // Built last, after the domain Gender table, with the same two entries.
    $EnumSwitchMapping$3 = new int[UserProfileData.Gender.values().length];
    $EnumSwitchMapping$3[UserProfileData.Gender.MALE.ordinal()] = 1;
    $EnumSwitchMapping$3[UserProfileData.Gender.FEMALE.ordinal()] = 2;
  }
}

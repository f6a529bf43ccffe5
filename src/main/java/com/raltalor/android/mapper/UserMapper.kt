/*
 * Converts user, profile and settings models between the network layer, the in-app data layer and
 * the local cache, and builds outgoing update payloads. A server user enters through
 * UserRemote.toData, which cleans its permission list, derives the managed flag and maps its
 * nested settings. The resulting data can be written to the cache with toCache and rebuilt with
 * UserCache.toData. Settings data is split into comments, notifications and profile subsets.
 * Update models become request payloads: the password is sent as currentPassword and profile
 * sports are reduced to their ids. Nothing here keeps state between calls, so the functions can be
 * used in any order.
 */
package com.raltalor.android.mapper

import com.raltalor.android.mapping.cacheToSportData
import com.raltalor.android.mapping.remoteToImageData
import com.raltalor.android.mapping.toImageCache
import com.raltalor.android.mapping.toImageData
import com.raltalor.android.mapping.toSportCache
import com.raltalor.android.mapping.toSportData
import com.raltalor.android.settings.data.model.CommentsSettingsData
import com.raltalor.android.settings.data.model.NotificationsSettingsData
import com.raltalor.android.settings.data.model.ProfileSettingsData
import com.raltalor.android.user.cache.model.UserCache
import com.raltalor.android.user.cache.model.UserProfileCache
import com.raltalor.android.user.data.model.UserData
import com.raltalor.android.user.data.model.UserProfileData
import com.raltalor.android.user.data.model.UserProfileUpdateData
import com.raltalor.android.user.data.model.UserSettingsData
import com.raltalor.android.user.data.model.UserUpdateData
import com.raltalor.android.user.remote.model.UserProfileRemote
import com.raltalor.android.user.remote.model.UserProfileUpdateRemote
import com.raltalor.android.user.remote.model.UserRemote
import com.raltalor.android.user.remote.model.UserSettingsRemote
import com.raltalor.android.user.remote.model.UserUpdateRemote

// region Remote -> Data

fun UserRemote.Permission.toDataPermission(): UserData.Permission = when (this) {
    // Each remote constant is matched by name to the data constant of the same name. The when is
    // used as an expression on an enum, so it must be exhaustive. A constant added to
    // UserRemote.Permission therefore stops compilation until a branch is added here. The
    // data-to-cache and cache-to-data mappings further down work the same way.
    UserRemote.Permission.LOGIN -> UserData.Permission.LOGIN
    UserRemote.Permission.UPLOAD_AVATAR -> UserData.Permission.UPLOAD_AVATAR
    UserRemote.Permission.UPLOAD_HEADER -> UserData.Permission.UPLOAD_HEADER
    UserRemote.Permission.VIEW_POSTS -> UserData.Permission.VIEW_POSTS
    UserRemote.Permission.VIEW_CLIENTS -> UserData.Permission.VIEW_CLIENTS
    UserRemote.Permission.VIEW_USERS -> UserData.Permission.VIEW_USERS
    UserRemote.Permission.VIEW_ROLES -> UserData.Permission.VIEW_ROLES
    UserRemote.Permission.VIEW_USER_ROLES -> UserData.Permission.VIEW_USER_ROLES
    UserRemote.Permission.VIEW_ROLE_PERMISSIONS -> UserData.Permission.VIEW_ROLE_PERMISSIONS
    UserRemote.Permission.ADMIN_POST_CONTENT -> UserData.Permission.ADMIN_POST_CONTENT
    UserRemote.Permission.ADMIN_CLIENTS -> UserData.Permission.ADMIN_CLIENTS
    UserRemote.Permission.ADMIN_USERS -> UserData.Permission.ADMIN_USERS
    UserRemote.Permission.ADMIN_ROLES -> UserData.Permission.ADMIN_ROLES
    UserRemote.Permission.ADMIN_ROLE_PERMISSIONS -> UserData.Permission.ADMIN_ROLE_PERMISSIONS
    UserRemote.Permission.ADMIN_USER_ROLES -> UserData.Permission.ADMIN_USER_ROLES
    UserRemote.Permission.SUPPORT_DASHBOARD -> UserData.Permission.SUPPORT_DASHBOARD
    UserRemote.Permission.SUPPORT_IMPORT -> UserData.Permission.SUPPORT_IMPORT
    UserRemote.Permission.SUPPORT_CLEAR_CACHE -> UserData.Permission.SUPPORT_CLEAR_CACHE
    UserRemote.Permission.EDIT_POST_CONTENT -> UserData.Permission.EDIT_POST_CONTENT
    UserRemote.Permission.UPLOAD_POST_IMAGES -> UserData.Permission.UPLOAD_POST_IMAGES
    UserRemote.Permission.UPLOAD_POST_VIDEOS -> UserData.Permission.UPLOAD_POST_VIDEOS
    UserRemote.Permission.UPLOAD_DOCUMENT_IMAGES -> UserData.Permission.UPLOAD_DOCUMENT_IMAGES
    UserRemote.Permission.SALE_SUBSCRIPTIONS -> UserData.Permission.SALE_SUBSCRIPTIONS
    UserRemote.Permission.BUY_SUBSCRIPTIONS -> UserData.Permission.BUY_SUBSCRIPTIONS
    UserRemote.Permission.REQUEST_TRACKERS -> UserData.Permission.REQUEST_TRACKERS
    UserRemote.Permission.LOGIN_AS -> UserData.Permission.LOGIN_AS
    UserRemote.Permission.MANAGE_USERS -> UserData.Permission.MANAGE_USERS
    UserRemote.Permission.CREATE_COMMENT -> UserData.Permission.CREATE_COMMENT
    UserRemote.Permission.SHOW_STATS -> UserData.Permission.SHOW_STATS
    UserRemote.Permission.CREATE_STREAM_MESSAGES -> UserData.Permission.CREATE_STREAM_MESSAGES
    UserRemote.Permission.SHOW_IN_RANKING -> UserData.Permission.SHOW_IN_RANKING
    UserRemote.Permission.CREATE_GUARANTEED_POSTS -> UserData.Permission.CREATE_GUARANTEED_POSTS
    UserRemote.Permission.CREATE_UNVERIFIED_TIPS -> UserData.Permission.CREATE_UNVERIFIED_TIPS
    UserRemote.Permission.VIEW_ODDSFY -> UserData.Permission.VIEW_ODDSFY
    UserRemote.Permission.UPLOAD_USER_DOCUMENTS -> UserData.Permission.UPLOAD_USER_DOCUMENTS
}

/**
 * The remote side has only MALE and FEMALE. Callers reach this through a safe call, so an absent
 * gender stays null rather than getting a default.
 */
fun UserProfileRemote.Gender.toDataGender(): UserProfileData.Gender = when (this) {
    UserProfileRemote.Gender.MALE -> UserProfileData.Gender.MALE
    UserProfileRemote.Gender.FEMALE -> UserProfileData.Gender.FEMALE
}

/**
 * Builds the in-app user from a server response. Null entries in the permission list are dropped
 * before mapping, so [LOGIN, null, VIEW_POSTS] becomes [LOGIN, VIEW_POSTS]. managed is true
 * whenever managedBy is non-null, whatever it holds, and managedBy itself is not carried over.
 * avatar and header stay null when absent. settings is mapped without a safe call, so it is
 * non-null at this type.
 */
fun UserRemote.toData() = UserData(
        id = id,
        email = email,
        username = username,
        firstName = firstName,
        lastName = lastName,
        validated = validated,
        verified = verified,
        avatar = avatar?.remoteToImageData(),
        header = header?.remoteToImageData(),
        country = country,
        followers = followers,
        birthDate = birthDate,
        permissions = permissions.filterNotNull().map { it.toDataPermission() }.toList(),
        settings = settings.toSettingsData(),
        managed = managedBy != null,
        premiumServices = premiumServices,
        roles = roles
)

/**
 * Sports are mapped element by element with toSportData, so the list keeps its order and size.
 * Unlike user permissions, they are not filtered for nulls first. A missing gender stays null
 * through the safe call.
 */
fun UserProfileRemote.toProfileData() = UserProfileData(
        userId = userId,
        gender = gender?.toDataGender(),
        phone = phone,
        bioResume = bioResume,
        fullStake = fullStake,
        sports = sports.map { it.toSportData() }
)

// endregion

// region Data <-> Cache

fun UserData.Permission.toCachePermission(): UserCache.Permission = when (this) {
    // Data-to-cache half of the permission round trip, keyed on the constant name so LOGIN is
    // stored as LOGIN. A constant added to UserData.Permission needs a branch here before the code
    // compiles. A constant added to UserCache.Permission needs one in the reverse function below.
    UserData.Permission.LOGIN -> UserCache.Permission.LOGIN
    UserData.Permission.UPLOAD_AVATAR -> UserCache.Permission.UPLOAD_AVATAR
    UserData.Permission.UPLOAD_HEADER -> UserCache.Permission.UPLOAD_HEADER
    UserData.Permission.VIEW_POSTS -> UserCache.Permission.VIEW_POSTS
    UserData.Permission.VIEW_CLIENTS -> UserCache.Permission.VIEW_CLIENTS
    UserData.Permission.VIEW_USERS -> UserCache.Permission.VIEW_USERS
    UserData.Permission.VIEW_ROLES -> UserCache.Permission.VIEW_ROLES
    UserData.Permission.VIEW_USER_ROLES -> UserCache.Permission.VIEW_USER_ROLES
    UserData.Permission.VIEW_ROLE_PERMISSIONS -> UserCache.Permission.VIEW_ROLE_PERMISSIONS
    UserData.Permission.ADMIN_POST_CONTENT -> UserCache.Permission.ADMIN_POST_CONTENT
    UserData.Permission.ADMIN_CLIENTS -> UserCache.Permission.ADMIN_CLIENTS
    UserData.Permission.ADMIN_USERS -> UserCache.Permission.ADMIN_USERS
    UserData.Permission.ADMIN_ROLES -> UserCache.Permission.ADMIN_ROLES
    UserData.Permission.ADMIN_ROLE_PERMISSIONS -> UserCache.Permission.ADMIN_ROLE_PERMISSIONS
    UserData.Permission.ADMIN_USER_ROLES -> UserCache.Permission.ADMIN_USER_ROLES
    UserData.Permission.SUPPORT_DASHBOARD -> UserCache.Permission.SUPPORT_DASHBOARD
    UserData.Permission.SUPPORT_IMPORT -> UserCache.Permission.SUPPORT_IMPORT
    UserData.Permission.SUPPORT_CLEAR_CACHE -> UserCache.Permission.SUPPORT_CLEAR_CACHE
    UserData.Permission.EDIT_POST_CONTENT -> UserCache.Permission.EDIT_POST_CONTENT
    UserData.Permission.UPLOAD_POST_IMAGES -> UserCache.Permission.UPLOAD_POST_IMAGES
    UserData.Permission.UPLOAD_POST_VIDEOS -> UserCache.Permission.UPLOAD_POST_VIDEOS
    UserData.Permission.UPLOAD_DOCUMENT_IMAGES -> UserCache.Permission.UPLOAD_DOCUMENT_IMAGES
    UserData.Permission.SALE_SUBSCRIPTIONS -> UserCache.Permission.SALE_SUBSCRIPTIONS
    UserData.Permission.BUY_SUBSCRIPTIONS -> UserCache.Permission.BUY_SUBSCRIPTIONS
    UserData.Permission.REQUEST_TRACKERS -> UserCache.Permission.REQUEST_TRACKERS
    UserData.Permission.LOGIN_AS -> UserCache.Permission.LOGIN_AS
    UserData.Permission.MANAGE_USERS -> UserCache.Permission.MANAGE_USERS
    UserData.Permission.CREATE_COMMENT -> UserCache.Permission.CREATE_COMMENT
    UserData.Permission.SHOW_STATS -> UserCache.Permission.SHOW_STATS
    UserData.Permission.CREATE_STREAM_MESSAGES -> UserCache.Permission.CREATE_STREAM_MESSAGES
    UserData.Permission.SHOW_IN_RANKING -> UserCache.Permission.SHOW_IN_RANKING
    UserData.Permission.CREATE_GUARANTEED_POSTS -> UserCache.Permission.CREATE_GUARANTEED_POSTS
    UserData.Permission.CREATE_UNVERIFIED_TIPS -> UserCache.Permission.CREATE_UNVERIFIED_TIPS
    UserData.Permission.VIEW_ODDSFY -> UserCache.Permission.VIEW_ODDSFY
    UserData.Permission.UPLOAD_USER_DOCUMENTS -> UserCache.Permission.UPLOAD_USER_DOCUMENTS
}

/**
 * Reverse of the mapping above, used when a user is rebuilt from the cache. Composing the two
 * returns the starting constant: UserData.Permission.SHOW_STATS goes to the cache as SHOW_STATS
 * and comes back unchanged.
 */
fun UserCache.Permission.toDataPermission(): UserData.Permission = when (this) {
    UserCache.Permission.LOGIN -> UserData.Permission.LOGIN
    UserCache.Permission.UPLOAD_AVATAR -> UserData.Permission.UPLOAD_AVATAR
    UserCache.Permission.UPLOAD_HEADER -> UserData.Permission.UPLOAD_HEADER
    UserCache.Permission.VIEW_POSTS -> UserData.Permission.VIEW_POSTS
    UserCache.Permission.VIEW_CLIENTS -> UserData.Permission.VIEW_CLIENTS
    UserCache.Permission.VIEW_USERS -> UserData.Permission.VIEW_USERS
    UserCache.Permission.VIEW_ROLES -> UserData.Permission.VIEW_ROLES
    UserCache.Permission.VIEW_USER_ROLES -> UserData.Permission.VIEW_USER_ROLES
    UserCache.Permission.VIEW_ROLE_PERMISSIONS -> UserData.Permission.VIEW_ROLE_PERMISSIONS
    UserCache.Permission.ADMIN_POST_CONTENT -> UserData.Permission.ADMIN_POST_CONTENT
    UserCache.Permission.ADMIN_CLIENTS -> UserData.Permission.ADMIN_CLIENTS
    UserCache.Permission.ADMIN_USERS -> UserData.Permission.ADMIN_USERS
    UserCache.Permission.ADMIN_ROLES -> UserData.Permission.ADMIN_ROLES
    UserCache.Permission.ADMIN_ROLE_PERMISSIONS -> UserData.Permission.ADMIN_ROLE_PERMISSIONS
    UserCache.Permission.ADMIN_USER_ROLES -> UserData.Permission.ADMIN_USER_ROLES
    UserCache.Permission.SUPPORT_DASHBOARD -> UserData.Permission.SUPPORT_DASHBOARD
    UserCache.Permission.SUPPORT_IMPORT -> UserData.Permission.SUPPORT_IMPORT
    UserCache.Permission.SUPPORT_CLEAR_CACHE -> UserData.Permission.SUPPORT_CLEAR_CACHE
    UserCache.Permission.EDIT_POST_CONTENT -> UserData.Permission.EDIT_POST_CONTENT
    UserCache.Permission.UPLOAD_POST_IMAGES -> UserData.Permission.UPLOAD_POST_IMAGES
    UserCache.Permission.UPLOAD_POST_VIDEOS -> UserData.Permission.UPLOAD_POST_VIDEOS
    UserCache.Permission.UPLOAD_DOCUMENT_IMAGES -> UserData.Permission.UPLOAD_DOCUMENT_IMAGES
    UserCache.Permission.SALE_SUBSCRIPTIONS -> UserData.Permission.SALE_SUBSCRIPTIONS
    UserCache.Permission.BUY_SUBSCRIPTIONS -> UserData.Permission.BUY_SUBSCRIPTIONS
    UserCache.Permission.REQUEST_TRACKERS -> UserData.Permission.REQUEST_TRACKERS
    UserCache.Permission.LOGIN_AS -> UserData.Permission.LOGIN_AS
    UserCache.Permission.MANAGE_USERS -> UserData.Permission.MANAGE_USERS
    UserCache.Permission.CREATE_COMMENT -> UserData.Permission.CREATE_COMMENT
    UserCache.Permission.SHOW_STATS -> UserData.Permission.SHOW_STATS
    UserCache.Permission.CREATE_STREAM_MESSAGES -> UserData.Permission.CREATE_STREAM_MESSAGES
    UserCache.Permission.SHOW_IN_RANKING -> UserData.Permission.SHOW_IN_RANKING
    UserCache.Permission.CREATE_GUARANTEED_POSTS -> UserData.Permission.CREATE_GUARANTEED_POSTS
    UserCache.Permission.CREATE_UNVERIFIED_TIPS -> UserData.Permission.CREATE_UNVERIFIED_TIPS
    UserCache.Permission.VIEW_ODDSFY -> UserData.Permission.VIEW_ODDSFY
    UserCache.Permission.UPLOAD_USER_DOCUMENTS -> UserData.Permission.UPLOAD_USER_DOCUMENTS
}

/**
 * Gender for writing a profile to the cache. It is paired with toDataGender below, so MALE and
 * FEMALE survive a cache round trip unchanged.
 */
fun UserProfileData.Gender.toCacheGender(): UserProfileCache.Gender = when (this) {
    UserProfileData.Gender.MALE -> UserProfileCache.Gender.MALE
    UserProfileData.Gender.FEMALE -> UserProfileCache.Gender.FEMALE
}

/**
 * Gender read back from the cache. toProfileData applies it through a safe call, so a null stored
 * gender stays null.
 */
fun UserProfileCache.Gender.toDataGender(): UserProfileData.Gender = when (this) {
    UserProfileCache.Gender.MALE -> UserProfileData.Gender.MALE
    UserProfileCache.Gender.FEMALE -> UserProfileData.Gender.FEMALE
}

/**
 * Copies the user into its cache form field by field. settings is not passed, so the cache does
 * not hold the user's settings. A user rebuilt by UserCache.toData gets whatever default UserData
 * declares for settings. Permissions are mapped without filterNotNull because toCachePermission is
 * called on each element without a safe call, so the element type here is non-null.
 */
fun UserData.toCache() = UserCache(
        id = id,
        email = email,
        username = username,
        firstName = firstName,
        lastName = lastName,
        validated = validated,
        verified = verified,
        avatar = avatar?.toImageCache(),
        header = header?.toImageCache(),
        country = country,
        followers = followers,
        birthDate = birthDate,
        permissions = permissions.map { it.toCachePermission() },
        managed = managed,
        premiumServices = premiumServices,
        roles = roles
)

/**
 * Rebuilds the in-app user from the cache, mirroring toCache field by field. settings is left to
 * UserData's own default because UserCache carries none. Images are converted back with
 * toImageData, and a missing avatar or header stays null.
 */
fun UserCache.toData() = UserData(
        id = id,
        email = email,
        username = username,
        firstName = firstName,
        lastName = lastName,
        validated = validated,
        verified = verified,
        avatar = avatar?.toImageData(),
        header = header?.toImageData(),
        country = country,
        followers = followers,
        birthDate = birthDate,
        permissions = permissions.map { it.toDataPermission() },
        managed = managed,
        premiumServices = premiumServices,
        roles = roles
)

/**
 * Writes a profile to the cache. Sports go through toSportCache one by one, keeping their order.
 * Gender uses the safe call, so a profile without a gender is cached without one.
 */
fun UserProfileData.toProfileCache() = UserProfileCache(
        userId = userId,
        gender = gender?.toCacheGender(),
        phone = phone,
        bioResume = bioResume,
        fullStake = fullStake,
        sports = sports.map { it.toSportCache() }
)

/**
 * Reads a profile back from the cache. cacheToSportData is applied to each stored sport, and a
 * null gender is kept as null, matching toProfileCache.
 */
fun UserProfileCache.toProfileData() = UserProfileData(
        userId = userId,
        gender = gender?.toDataGender(),
        phone = phone,
        bioResume = bioResume,
        fullStake = fullStake,
        sports = sports.map { it.cacheToSportData() }
)

// endregion

fun UserSettingsRemote.toSettingsData() = UserSettingsData(
        researchEmails = researchEmails,
        remainderEmails = remainderEmails,
        productEmails = productEmails,
        newsEmails = newsEmails,
        offerEmails = offerEmails,
        remainderPush = remainderPush,
        productPush = productPush,
        newsPush = newsPush,
        offerPush = offerPush,
        freeTipsPush = freeTipsPush,
        payedTipsPush = payedTipsPush,
        disableComments = disableComments,
        commentsPush = commentsPush,
        salesPush = salesPush,
        showFollowers = showFollowers,
        showStats = showStats,
        showStatsBySport = showStatsBySport,
        showFreeTipsStats = showFreeTipsStats,
        showPayedTipsStats = showPayedTipsStats,
        showTipsHistory = showTipsHistory,
        showProfitChart = showProfitChart,
        showYield = showYield,
        showProfit = showProfit,
        publicStream = publicStream,
        streamMessagePush = streamMessagePush,
        mentionPush = mentionPush
)

// region UserSettingsData -> sub-settings

fun UserSettingsData.toCommentsSettingsData() = CommentsSettingsData(
        disableComments = disableComments
)

/**
 * The three sub-settings builders split the 26 flags of UserSettingsData without overlap: 1 for
 * comments, 15 here and 10 for the profile. This one takes every email and push flag, including
 * commentsPush, salesPush, streamMessagePush and mentionPush. It leaves out disableComments, which
 * belongs to the comments subset. A new flag added to UserSettingsData must be placed in one of
 * the three builders, or it reaches none of them.
 */
fun UserSettingsData.toNotificationsSettingsData() = NotificationsSettingsData(
        researchEmails = researchEmails,
        remainderEmails = remainderEmails,
        productEmails = productEmails,
        newsEmails = newsEmails,
        offerEmails = offerEmails,
        remainderPush = remainderPush,
        productPush = productPush,
        newsPush = newsPush,
        offerPush = offerPush,
        freeTipsPush = freeTipsPush,
        payedTipsPush = payedTipsPush,
        commentsPush = commentsPush,
        salesPush = salesPush,
        streamMessagePush = streamMessagePush,
        mentionPush = mentionPush
)

/**
 * Takes the ten visibility flags: the nine show switches for followers, stats, tips history,
 * profit chart, yield and profit, plus publicStream. No email or push flag appears here; those all
 * go to the notifications subset.
 */
fun UserSettingsData.toProfileSettingsData() = ProfileSettingsData(
        showFollowers = showFollowers,
        showStats = showStats,
        showStatsBySport = showStatsBySport,
        showFreeTipsStats = showFreeTipsStats,
        showPayedTipsStats = showPayedTipsStats,
        showTipsHistory = showTipsHistory,
        showProfitChart = showProfitChart,
        showYield = showYield,
        showProfit = showProfit,
        publicStream = publicStream
)

// endregion

fun UserUpdateData.toRemoteUpdate() = UserUpdateRemote(
        username = username,
        currentPassword = password,
        firstName = firstName,
        lastName = lastName,
        email = email,
        avatar = avatar,
        header = header,
        country = country,
        birthDate = birthDate
)

// region Data -> Remote gender

fun UserProfileData.Gender.toRemoteGender(): UserProfileRemote.Gender = when (this) {
    // Gender for outgoing profile updates, mapped by name like the other gender functions.
    // toRemoteProfileUpdate applies it through a safe call, as it does for sports. A null gender
    // or null sports list in the update data is therefore sent as null instead of being replaced,
    // while a present sports list reaches the server as a list of ids.
    UserProfileData.Gender.MALE -> UserProfileRemote.Gender.MALE
    UserProfileData.Gender.FEMALE -> UserProfileRemote.Gender.FEMALE
}

// endregion

// region UserProfileUpdateData -> UserProfileUpdateRemote

/**
 * Maps [UserProfileUpdateData] to [UserProfileUpdateRemote]; sports are sent by id only.
 */
fun UserProfileUpdateData.toRemoteProfileUpdate(): UserProfileUpdateRemote =
        UserProfileUpdateRemote(
                sports = sports?.map { it.id },
                gender = gender?.toRemoteGender(),
                phone = phone,
                bioResume = bioResume,
                fullStake = fullStake
        )

// endregion

/*
 * Converts user models between the domain and data layers in both directions, and builds domain
 * views from remote and domain user models. The enum mappers for permissions and gender do the
 * per-value work. The whole-object mappers call them through list map for permissions and safe
 * calls for nullable gender. Most other fields pass through as the same value; the exceptions are
 * image references, which are reduced to ids or converted from remote form. Every function is a
 * pure extension with no shared state, so calls can happen in any order.
 */
package com.raltalor.android.factory.mapping

import com.raltalor.android.mapping.remoteToImageData
import com.raltalor.android.user.data.model.UserData
import com.raltalor.android.user.data.model.UserProfileData
import com.raltalor.android.user.data.model.UserProfileUpdateData
import com.raltalor.android.user.data.model.UserUpdateData
import com.raltalor.android.user.domain.model.PublicProfileDomain
import com.raltalor.android.user.domain.model.UserBasicDomain
import com.raltalor.android.user.domain.model.UserDomain
import com.raltalor.android.user.domain.model.UserProfileDomain
import com.raltalor.android.user.domain.model.UserProfileUpdateDomain
import com.raltalor.android.user.domain.model.UserUpdateDomain
import com.raltalor.android.user.remote.model.PublicProfileRemote

/**
 * Maps each domain permission to the data constant with the same name. The when is an expression
 * with no else branch, so a new constant added to UserDomain.Permission stops compilation here
 * until it is mapped. The reverse mapper further down has to gain the matching case too, or a
 * round trip through the data layer breaks.
 */
fun UserDomain.Permission.mapToData(): UserData.Permission = when (this) {
    UserDomain.Permission.LOGIN -> UserData.Permission.LOGIN
    UserDomain.Permission.UPLOAD_AVATAR -> UserData.Permission.UPLOAD_AVATAR
    UserDomain.Permission.UPLOAD_HEADER -> UserData.Permission.UPLOAD_HEADER
    UserDomain.Permission.VIEW_POSTS -> UserData.Permission.VIEW_POSTS
    UserDomain.Permission.VIEW_CLIENTS -> UserData.Permission.VIEW_CLIENTS
    UserDomain.Permission.VIEW_USERS -> UserData.Permission.VIEW_USERS
    UserDomain.Permission.VIEW_ROLES -> UserData.Permission.VIEW_ROLES
    UserDomain.Permission.VIEW_USER_ROLES -> UserData.Permission.VIEW_USER_ROLES
    UserDomain.Permission.VIEW_ROLE_PERMISSIONS -> UserData.Permission.VIEW_ROLE_PERMISSIONS
    UserDomain.Permission.ADMIN_POST_CONTENT -> UserData.Permission.ADMIN_POST_CONTENT
    UserDomain.Permission.ADMIN_CLIENTS -> UserData.Permission.ADMIN_CLIENTS
    UserDomain.Permission.ADMIN_USERS -> UserData.Permission.ADMIN_USERS
    UserDomain.Permission.ADMIN_ROLES -> UserData.Permission.ADMIN_ROLES
    UserDomain.Permission.ADMIN_ROLE_PERMISSIONS -> UserData.Permission.ADMIN_ROLE_PERMISSIONS
    UserDomain.Permission.ADMIN_USER_ROLES -> UserData.Permission.ADMIN_USER_ROLES
    UserDomain.Permission.SUPPORT_DASHBOARD -> UserData.Permission.SUPPORT_DASHBOARD
    UserDomain.Permission.SUPPORT_IMPORT -> UserData.Permission.SUPPORT_IMPORT
    UserDomain.Permission.SUPPORT_CLEAR_CACHE -> UserData.Permission.SUPPORT_CLEAR_CACHE
    UserDomain.Permission.EDIT_POST_CONTENT -> UserData.Permission.EDIT_POST_CONTENT
    UserDomain.Permission.UPLOAD_POST_IMAGES -> UserData.Permission.UPLOAD_POST_IMAGES
    UserDomain.Permission.UPLOAD_POST_VIDEOS -> UserData.Permission.UPLOAD_POST_VIDEOS
    UserDomain.Permission.UPLOAD_DOCUMENT_IMAGES -> UserData.Permission.UPLOAD_DOCUMENT_IMAGES
    UserDomain.Permission.SALE_SUBSCRIPTIONS -> UserData.Permission.SALE_SUBSCRIPTIONS
    UserDomain.Permission.BUY_SUBSCRIPTIONS -> UserData.Permission.BUY_SUBSCRIPTIONS
    UserDomain.Permission.REQUEST_TRACKERS -> UserData.Permission.REQUEST_TRACKERS
    UserDomain.Permission.LOGIN_AS -> UserData.Permission.LOGIN_AS
    UserDomain.Permission.MANAGE_USERS -> UserData.Permission.MANAGE_USERS
    UserDomain.Permission.CREATE_COMMENT -> UserData.Permission.CREATE_COMMENT
    UserDomain.Permission.SHOW_STATS -> UserData.Permission.SHOW_STATS
    UserDomain.Permission.CREATE_STREAM_MESSAGES -> UserData.Permission.CREATE_STREAM_MESSAGES
    UserDomain.Permission.SHOW_IN_RANKING -> UserData.Permission.SHOW_IN_RANKING
    UserDomain.Permission.CREATE_GUARANTEED_POSTS -> UserData.Permission.CREATE_GUARANTEED_POSTS
    UserDomain.Permission.CREATE_UNVERIFIED_TIPS -> UserData.Permission.CREATE_UNVERIFIED_TIPS
    UserDomain.Permission.VIEW_ODDSFY -> UserData.Permission.VIEW_ODDSFY
    UserDomain.Permission.UPLOAD_USER_DOCUMENTS -> UserData.Permission.UPLOAD_USER_DOCUMENTS
}

/**
 * Copies the user field by field. Only permissions are converted, element by element, so order and
 * duplicates are kept and an empty list stays empty. Avatar, header, premiumServices and roles are
 * passed as the same values because both models use the same types for them.
 */
fun UserDomain.mapToData(): UserData = UserData(
    id = id,
    email = email,
    username = username,
    firstName = firstName,
    lastName = lastName,
    validated = validated,
    verified = verified,
    avatar = avatar,
    header = header,
    country = country,
    followers = followers,
    birthDate = birthDate,
    permissions = permissions.map { it.mapToData() },
    managed = managed,
    premiumServices = premiumServices,
    roles = roles
)


/**
 * Maps the two gender constants one to one by name. Callers apply it with a safe call, so an
 * absent gender never reaches this function.
 */
fun UserProfileDomain.Gender.mapToData(): UserProfileData.Gender = when (this) {
    UserProfileDomain.Gender.MALE -> UserProfileData.Gender.MALE
    UserProfileDomain.Gender.FEMALE -> UserProfileData.Gender.FEMALE
}

/**
 * A null gender stays null in the data model rather than being given a default. Sports and the
 * other fields are passed through unchanged.
 */
fun UserProfileDomain.mapToData(): UserProfileData = UserProfileData(
    userId = userId,
    gender = gender?.mapToData(),
    phone = phone,
    bioResume = bioResume,
    fullStake = fullStake,
    sports = sports
)


/**
 * Builds the data form of a profile update. As in the full profile mapping, gender is converted
 * only when present and a null gender stays null.
 */
fun UserProfileUpdateDomain.mapToData(): UserProfileUpdateData = UserProfileUpdateData(
    sports = sports,
    gender = gender?.mapToData(),
    phone = phone,
    bioResume = bioResume,
    fullStake = fullStake
)

/**
 * The data-layer update refers to images only by id. For example, an update whose avatar is null
 * and whose header is an image sends null for avatar and that image's id for header. The password
 * is passed through as given.
 */
fun UserUpdateDomain.mapToData(): UserUpdateData = UserUpdateData(
    username = username,
    password = password,
    firstName = firstName,
    lastName = lastName,
    email = email,
    avatar = avatar?.id,
    header = header?.id,
    country = country,
    birthDate = birthDate
)

/**
 * Two output values do not come from the remote payload. isMe is taken from isOwnProfile, and
 * hasPublicTrackers is taken from canStream. For example, calling with canStream = true gives
 * hasPublicTrackers = true whatever the remote object holds. Avatar and header go through
 * remoteToImageData only when present and otherwise stay null. All other fields are copied across
 * with the same names.
 */
fun PublicProfileRemote.mapToDomain(
    isOwnProfile: Boolean,
    canStream: Boolean
): PublicProfileDomain = PublicProfileDomain(
    isMe = isOwnProfile,
    id = id,
    username = username,
    firstName = firstName,
    lastName = lastName,
    verified = verified,
    avatar = avatar?.remoteToImageData(),
    header = header?.remoteToImageData(),
    followers = followers,
    isFollower = isFollower,
    isSubscriber = isSubscriber,
    endOfSubscription = endOfSubscription,
    sports = sports,
    fullStake = fullStake,
    bioResume = bioResume,
    blocked = blocked,
    managed = managed,
    linkToShare = linkToShare,
    stats = stats,
    statsReset = statsReset,
    hasStats = hasStats,
    streamPrivacy = streamPrivacy,
    notifications = notifications,
    advanced = advanced,
    hasPremium = hasPremium,
    hasPublicTrackers = canStream,
    hasChannel = hasChannel,
    fixedPostId = fixedPostId
)

/**
 * Reverse of the domain-to-data permission mapping, again by identical name with no else branch.
 * Keeping the two in step means that mapping domain to data and back returns the original
 * constant.
 */
fun UserData.Permission.mapToDomain(): UserDomain.Permission = when (this) {
    UserData.Permission.LOGIN -> UserDomain.Permission.LOGIN
    UserData.Permission.UPLOAD_AVATAR -> UserDomain.Permission.UPLOAD_AVATAR
    UserData.Permission.UPLOAD_HEADER -> UserDomain.Permission.UPLOAD_HEADER
    UserData.Permission.VIEW_POSTS -> UserDomain.Permission.VIEW_POSTS
    UserData.Permission.VIEW_CLIENTS -> UserDomain.Permission.VIEW_CLIENTS
    UserData.Permission.VIEW_USERS -> UserDomain.Permission.VIEW_USERS
    UserData.Permission.VIEW_ROLES -> UserDomain.Permission.VIEW_ROLES
    UserData.Permission.VIEW_USER_ROLES -> UserDomain.Permission.VIEW_USER_ROLES
    UserData.Permission.VIEW_ROLE_PERMISSIONS -> UserDomain.Permission.VIEW_ROLE_PERMISSIONS
    UserData.Permission.ADMIN_POST_CONTENT -> UserDomain.Permission.ADMIN_POST_CONTENT
    UserData.Permission.ADMIN_CLIENTS -> UserDomain.Permission.ADMIN_CLIENTS
    UserData.Permission.ADMIN_USERS -> UserDomain.Permission.ADMIN_USERS
    UserData.Permission.ADMIN_ROLES -> UserDomain.Permission.ADMIN_ROLES
    UserData.Permission.ADMIN_ROLE_PERMISSIONS -> UserDomain.Permission.ADMIN_ROLE_PERMISSIONS
    UserData.Permission.ADMIN_USER_ROLES -> UserDomain.Permission.ADMIN_USER_ROLES
    UserData.Permission.SUPPORT_DASHBOARD -> UserDomain.Permission.SUPPORT_DASHBOARD
    UserData.Permission.SUPPORT_IMPORT -> UserDomain.Permission.SUPPORT_IMPORT
    UserData.Permission.SUPPORT_CLEAR_CACHE -> UserDomain.Permission.SUPPORT_CLEAR_CACHE
    UserData.Permission.EDIT_POST_CONTENT -> UserDomain.Permission.EDIT_POST_CONTENT
    UserData.Permission.UPLOAD_POST_IMAGES -> UserDomain.Permission.UPLOAD_POST_IMAGES
    UserData.Permission.UPLOAD_POST_VIDEOS -> UserDomain.Permission.UPLOAD_POST_VIDEOS
    UserData.Permission.UPLOAD_DOCUMENT_IMAGES -> UserDomain.Permission.UPLOAD_DOCUMENT_IMAGES
    UserData.Permission.SALE_SUBSCRIPTIONS -> UserDomain.Permission.SALE_SUBSCRIPTIONS
    UserData.Permission.BUY_SUBSCRIPTIONS -> UserDomain.Permission.BUY_SUBSCRIPTIONS
    UserData.Permission.REQUEST_TRACKERS -> UserDomain.Permission.REQUEST_TRACKERS
    UserData.Permission.LOGIN_AS -> UserDomain.Permission.LOGIN_AS
    UserData.Permission.MANAGE_USERS -> UserDomain.Permission.MANAGE_USERS
    UserData.Permission.CREATE_COMMENT -> UserDomain.Permission.CREATE_COMMENT
    UserData.Permission.SHOW_STATS -> UserDomain.Permission.SHOW_STATS
    UserData.Permission.CREATE_STREAM_MESSAGES -> UserDomain.Permission.CREATE_STREAM_MESSAGES
    UserData.Permission.SHOW_IN_RANKING -> UserDomain.Permission.SHOW_IN_RANKING
    UserData.Permission.CREATE_GUARANTEED_POSTS -> UserDomain.Permission.CREATE_GUARANTEED_POSTS
    UserData.Permission.CREATE_UNVERIFIED_TIPS -> UserDomain.Permission.CREATE_UNVERIFIED_TIPS
    UserData.Permission.VIEW_ODDSFY -> UserDomain.Permission.VIEW_ODDSFY
    UserData.Permission.UPLOAD_USER_DOCUMENTS -> UserDomain.Permission.UPLOAD_USER_DOCUMENTS
}

/**
 * Mirror of the domain-to-data user mapping. Permissions are converted element by element in list
 * order, and every other field is passed through unchanged.
 */
fun UserData.mapToDomain(): UserDomain = UserDomain(
    id = id,
    email = email,
    username = username,
    firstName = firstName,
    lastName = lastName,
    validated = validated,
    verified = verified,
    avatar = avatar,
    header = header,
    country = country,
    followers = followers,
    birthDate = birthDate,
    permissions = permissions.map { it.mapToDomain() },
    managed = managed,
    premiumServices = premiumServices,
    roles = roles
)


/**
 * Reverse gender mapping. Like the forward one, it is reached only through safe calls, so null is
 * handled by the caller.
 */
fun UserProfileData.Gender.mapToDomain(): UserProfileDomain.Gender = when (this) {
    UserProfileData.Gender.MALE -> UserProfileDomain.Gender.MALE
    UserProfileData.Gender.FEMALE -> UserProfileDomain.Gender.FEMALE
}

/**
 * A null gender stays null in the domain profile as well. All remaining fields are copied
 * unchanged.
 */
fun UserProfileData.mapToDomain(): UserProfileDomain = UserProfileDomain(
    userId = userId,
    gender = gender?.mapToDomain(),
    phone = phone,
    bioResume = bioResume,
    fullStake = fullStake,
    sports = sports
)

/**
 * Builds a reduced user summary. firstName, lastName, country, birthDate and roles are dropped.
 * The blocked argument is stored as noITUser. hasPremiumServices is derived rather than copied: an
 * empty premiumServices list gives false, and any element gives true. Permissions stay as domain
 * values with no mapping.
 */
fun UserDomain.mapToUserBasicDomain(blocked: Boolean): UserBasicDomain = UserBasicDomain(
    id = id,
    username = username,
    email = email,
    avatar = avatar,
    header = header,
    validated = validated,
    verified = verified,
    followers = followers,
    permissions = permissions,
    managed = managed,
    noITUser = blocked,
    hasPremiumServices = premiumServices.isNotEmpty()
)

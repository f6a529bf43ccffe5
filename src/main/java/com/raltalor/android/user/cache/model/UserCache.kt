/*
 * Holds a cached user's account data; every property is read-only except the avatar and header
 * images, and the nested enum names the permissions a user may hold.
 */
package com.raltalor.android.user.cache.model

import com.raltalor.android.common.cache.model.ImageCache
import java.util.Date

/**
 * Generated equals and hashCode include the mutable avatar and header, so reassigning either
 * changes the hash of an instance already kept in a hash-based collection.
 */
data class UserCache(
    val id: Int,
    val email: String,
    val username: String,
    val firstName: String?,
    val lastName: String?,
    val validated: Boolean,
    val verified: Boolean,
    var avatar: ImageCache?,
    var header: ImageCache?,
    val country: String,
    val followers: Long,
    val birthDate: Date,
    val permissions: List<Permission>,
    val managed: Boolean,
    val premiumServices: List<Int>,
    val roles: List<Int>,
) {
    /**
     * Ordinals follow declaration order, so inserting or reordering constants shifts the ordinal
     * of every later one.
     */
    enum class Permission {
        LOGIN,
        UPLOAD_AVATAR,
        UPLOAD_HEADER,
        VIEW_POSTS,
        UPLOAD_DOCUMENT_IMAGES,
        VIEW_CLIENTS,
        VIEW_USERS,
        VIEW_ROLES,
        VIEW_USER_ROLES,
        VIEW_ROLE_PERMISSIONS,
        ADMIN_POST_CONTENT,
        ADMIN_CLIENTS,
        ADMIN_USERS,
        ADMIN_ROLES,
        ADMIN_ROLE_PERMISSIONS,
        ADMIN_USER_ROLES,
        SUPPORT_DASHBOARD,
        SUPPORT_IMPORT,
        SUPPORT_CLEAR_CACHE,
        EDIT_POST_CONTENT,
        UPLOAD_POST_IMAGES,
        UPLOAD_POST_VIDEOS,
        SALE_SUBSCRIPTIONS,
        BUY_SUBSCRIPTIONS,
        REQUEST_TRACKERS,
        LOGIN_AS,
        MANAGE_USERS,
        CREATE_COMMENT,
        SHOW_STATS,
        CREATE_STREAM_MESSAGES,
        SHOW_IN_RANKING,
        CREATE_GUARANTEED_POSTS,
        CREATE_UNVERIFIED_TIPS,
        VIEW_ODDSFY,
        UPLOAD_USER_DOCUMENTS
    }
}

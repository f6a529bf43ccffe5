/*
 * Holds an account's read-only state: identity, names, flags, images, country, follower count,
 * birth date, permissions, optional settings, and id lists for premium services and roles. As a
 * plain class, not a data class, it gets no generated equals or copy.
 */
package com.raltalor.android.user.data.model

import com.raltalor.android.common.data.model.ImageData
import java.util.Date

/**
 * Only settings has a default, and the parameters after it have none, so settings can be left out
 * only in a call with named arguments.
 */
class UserData(
    val id: Int,
    val email: String,
    val username: String,
    val firstName: String?,
    val lastName: String?,
    val validated: Boolean,
    val verified: Boolean,
    val avatar: ImageData?,
    val header: ImageData?,
    val country: String,
    val followers: Long,
    val birthDate: Date,
    val permissions: List<Permission>,
    val settings: UserSettingsData? = null,
    val managed: Boolean,
    val premiumServices: List<Int>,
    val roles: List<Int>
) {

    /**
     * values() and each ordinal follow this declaration order, so inserting or moving a constant
     * shifts them.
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

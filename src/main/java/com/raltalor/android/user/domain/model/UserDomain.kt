/*
 * Holds a full user account record as a data class. Equality, hashCode and copy therefore work
 * field by field, including the permission, premium-service and role lists. The nested Permission
 * enum is shared with UserBasicDomain.
 */
package com.raltalor.android.user.domain.model

import com.raltalor.android.common.data.model.ImageData
import java.util.Date

/**
 * country and birthDate are non-null, so a UserDomain cannot be built without them, unlike
 * firstName and lastName.
 */
data class UserDomain(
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
    val managed: Boolean,
    val premiumServices: List<Int>,
    val roles: List<Int>,
) {
    /**
     * Adding, removing or reordering constants changes their ordinals, and renaming one changes
     * what valueOf accepts. Any code that maps stored or received values onto these constants
     * depends on both.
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
        UPLOAD_USER_DOCUMENTS,
    }
}

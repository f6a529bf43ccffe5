/*
 * Holds one full user account as immutable values: identity, profile text, images, counters, a
 * nested UserSettingsRemote and a list of Permission values. The class is open, and managedBy
 * holds another UserRemote of the same shape, so one account can carry a nested account.
 */
package com.raltalor.android.user.remote.model

import com.raltalor.android.common.remote.model.ImageRemote
import java.util.Date

open class UserRemote(
    val id: Int,
    val email: String,
    val username: String,
    val firstName: String?,
    val lastName: String?,
    val validated: Boolean,
    val verified: Boolean,
    val avatar: ImageRemote?,
    val header: ImageRemote?,
    val country: String,
    val followers: Long,
    val birthDate: Date,
    val permissions: List<Permission>,
    val settings: UserSettingsRemote,
    val managedBy: UserRemote?,
    val premiumServices: List<Int>,
    val roles: List<Int>
) {

    /**
     * Lists the capabilities that the permissions field can hold. The constants carry no values of
     * their own, so each is told apart only by its name.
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

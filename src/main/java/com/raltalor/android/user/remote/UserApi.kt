/*
 * Declares the suspend operations the user layer runs against the backend. They read and update
 * the signed-in user's account, profile, billing and settings, act on other users (follow, notify,
 * block, message) and look users up. Nothing in the signatures reports failure, so a caller learns
 * of one only through a thrown exception. Search calls return a cursor page, while the popular,
 * verified and recommended lookups return a plain list capped by limit.
 */
package com.raltalor.android.user.remote

import com.raltalor.android.common.remote.model.CursorPaginationRemote
import com.raltalor.android.user.remote.model.ContactMeByRemote
import com.raltalor.android.user.remote.model.PublicProfileRemote
import com.raltalor.android.user.remote.model.UserBillingDetailsRemote
import com.raltalor.android.user.remote.model.UserBillingDetailsUpdateRemote
import com.raltalor.android.user.remote.model.UserPremiumServiceRemote
import com.raltalor.android.user.remote.model.UserProfileRemote
import com.raltalor.android.user.remote.model.UserRemote
import com.raltalor.android.user.remote.model.UserScoreRemote
import com.raltalor.android.user.remote.model.UserSettingsRemote
import com.raltalor.android.user.remote.model.UserSettingsUpdateRemote
import com.raltalor.android.user.remote.model.UserSimpleRemote
import com.raltalor.android.user.remote.model.UserUpdateRemote
import com.raltalor.android.user.remote.model.UserProfileUpdateRemote

interface UserApi {

    suspend fun getUserLogged(): UserRemote

    suspend fun getUserLoggedProfile(): UserProfileRemote

    suspend fun getUserLoggedBillingDetails(): UserBillingDetailsRemote

    suspend fun getUserSettings(): UserSettingsRemote

    suspend fun updateUser(userUpdateParameter: UserUpdateRemote)

    suspend fun updateSettings(userSettingsParameter: UserSettingsUpdateRemote)

    suspend fun updateProfile(userProfileUpdateParameter: UserProfileUpdateRemote)

    /**
     * Narrow form of updateProfile that changes only the sport list; the implementation sends a
     * profile update holding just these ids.
     */
    suspend fun updateProfileSports(sportIds: List<Int>)

    suspend fun updateUserLoggedBillingDetails(billingDetails: UserBillingDetailsUpdateRemote)

    suspend fun getMyPremiumServices(): List<UserPremiumServiceRemote>

    suspend fun getPublicProfile(userId: Int): PublicProfileRemote

    suspend fun follow(userId: Int)

    suspend fun followUsers(usersIds: List<Int>)

    suspend fun unfollow(userId: Int)

    suspend fun enableProfileNotifications(userId: Int)

    suspend fun disableProfileNotifications(userId: Int)

    suspend fun blockUser(userId: Int)

    suspend fun unlockUser(userId: Int)

    suspend fun sendContactFormToRaltalor(
        subject: String,
        message: String,
    )

    suspend fun sendContactFormToUser(
        toUserId: Int,
        subject: String,
        message: String,
        book: String,
        username: String,
        contactMeBy: ContactMeByRemote,
        number: String,
    )

    suspend fun resetStats()

    /**
     * Every nullable argument is optional. The Retrofit layer leaves a null cursor or a null
     * filter out of the request, so passing all nulls with empty lists asks for an unfiltered page
     * of limit users.
     */
    suspend fun search(
        query: String?, verified: Boolean?, cursor: String?, limit: Int,
        countryCodes: List<String>,
        sportIds: List<Int>,
        followerUserId: Int?,
        followedByUserId: Int?,
        notFollowedByUserId: Int?
    ): CursorPaginationRemote<UserSimpleRemote>

    /**
     * Takes exactly the same filters as search but pages UserScoreRemote items from a separate
     * scored endpoint.
     */
    suspend fun scoredSearch(
        query: String?, verified: Boolean?, cursor: String?, limit: Int,
        countryCodes: List<String>,
        sportIds: List<Int>,
        followerUserId: Int?,
        followedByUserId: Int?,
        notFollowedByUserId: Int?
    ): CursorPaginationRemote<UserScoreRemote>

    /**
     * A null strict is left out of the request rather than sent as false.
     */
    suspend fun getPopular(
        limit: Int,
        sportIds: List<Int>,
        strict: Boolean?,
    ): List<UserSimpleRemote>

    suspend fun getVerified(limit: Int): List<UserSimpleRemote>

    suspend fun getRecommended(limit: Int): List<UserSimpleRemote>

    suspend fun getUsersManaged(): List<UserSimpleRemote>
}

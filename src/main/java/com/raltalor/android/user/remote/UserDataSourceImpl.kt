/*
 * Implements UserApi by forwarding each call to the Retrofit-backed UserService. Every request,
 * response and thrown HTTP or network error passes straight through, with no caching, retries or
 * mapping. Most methods are one-line delegations. The few that do more either reach a differently
 * named service method (getUserSettings), build a request body from loose arguments (the two
 * contact forms and the sport-only profile update), or pass long positional argument lists whose
 * order must match UserService. The class keeps no state besides the service, so its calls do not
 * depend on one another's order.
 */
package com.raltalor.android.user.remote

import com.raltalor.android.common.remote.model.CursorPaginationRemote
import com.raltalor.android.user.remote.model.ContactMeByRemote
import com.raltalor.android.user.remote.model.MessageCreateToRaltalorParameter
import com.raltalor.android.user.remote.model.MessageCreateToUserExtraParameter
import com.raltalor.android.user.remote.model.MessageCreateToUserParameter
import com.raltalor.android.user.remote.model.PublicProfileRemote
import com.raltalor.android.user.remote.model.UserBillingDetailsRemote
import com.raltalor.android.user.remote.model.UserBillingDetailsUpdateRemote
import com.raltalor.android.user.remote.model.UserPremiumServiceRemote
import com.raltalor.android.user.remote.model.UserProfileRemote
import com.raltalor.android.user.remote.model.UserProfileUpdateRemote
import com.raltalor.android.user.remote.model.UserRemote
import com.raltalor.android.user.remote.model.UserScoreRemote
import com.raltalor.android.user.remote.model.UserSettingsUpdateRemote
import com.raltalor.android.user.remote.model.UserSimpleRemote
import com.raltalor.android.user.remote.model.UserUpdateRemote

class UserDataSourceImpl(
    private val service: UserService,
) : UserApi {

    override suspend fun getUserLogged(): UserRemote = service.getUserLogged()

    override suspend fun getUserLoggedProfile(): UserProfileRemote = service.getUserLoggedProfile()

    override suspend fun getUserLoggedBillingDetails(): UserBillingDetailsRemote = service.getUserLoggedBillingDetails()

    /**
     * No return type is declared; it is inferred from UserService.getUserLoggedSettings, and the
     * override compiles only while that type stays compatible with UserApi's UserSettingsRemote.
     */
    override suspend fun getUserSettings() = service.getUserLoggedSettings()

    override suspend fun updateUser(userUpdateParameter: UserUpdateRemote) {
        service.updateUser(userUpdateParameter)
    }

    override suspend fun updateSettings(userSettingsParameter: UserSettingsUpdateRemote) {
        service.updateSettings(userSettingsParameter)
    }

    override suspend fun updateProfile(userProfileUpdateParameter: UserProfileUpdateRemote) {
        service.updateProfile(userProfileUpdateParameter)
    }

    /**
     * Reuses the general profile PUT with only sports set. This compiles only because every other
     * UserProfileUpdateRemote constructor parameter has a default, and those fields keep their
     * defaults, so sportIds [3, 7] produces a profile update whose sports field is [3, 7].
     */
    override suspend fun updateProfileSports(sportIds: List<Int>) {
        service.updateProfile(
            UserProfileUpdateRemote(
                sports = sportIds
            )
        )
    }

    override suspend fun updateUserLoggedBillingDetails(billingDetails: UserBillingDetailsUpdateRemote) {
        service.updateUserLoggedBillingDetails(billingDetails)
    }

    override suspend fun getMyPremiumServices(): List<UserPremiumServiceRemote> {
        return service.getMyPremiumServices()
    }

    override suspend fun getPublicProfile(userId: Int): PublicProfileRemote {
        return service.getPublicProfile(userId)
    }

    override suspend fun follow(userId: Int) {
        service.follow(userId)
    }

    override suspend fun followUsers(usersIds: List<Int>) {
        service.followUsers(usersIds)
    }

    override suspend fun unfollow(userId: Int) {
        service.unfollow(userId)
    }

    override suspend fun enableProfileNotifications(userId: Int) {
        service.enableProfileNotifications(userId)
    }

    override suspend fun disableProfileNotifications(userId: Int) {
        service.disableProfileNotifications(userId)
    }

    override suspend fun blockUser(userId: Int) {
        service.blockUser(userId)
    }

    override suspend fun unlockUser(userId: Int) {
        service.unlockUser(userId)
    }

    override suspend fun sendContactFormToRaltalor(
        subject: String,
        message: String,
    ) {
        // The body is built positionally, subject first and message second; both are Strings, so
        // swapping them would still compile and send them crossed.
        service.sendContactFormToRaltalor(
            MessageCreateToRaltalorParameter(
                subject,
                message,
            )
        )
    }

    /**
     * Every argument of the body constructors is positional, and subject, message, book, username
     * and number are all Strings, so a reordering in the model classes would compile silently with
     * fields misplaced.
     */
    override suspend fun sendContactFormToUser(
        toUserId: Int,
        subject: String,
        message: String,
        book: String,
        username: String,
        contactMeBy: ContactMeByRemote,
        number: String,
    ) {
        // book, username and contactMeBy go into the nested extra object,
        // while number stays at the top level beside subject and message. userId is named
        // but the body is positional, which compiles only while the body stays the second
        // parameter of UserService.sendContactFormToUser.
        service.sendContactFormToUser(
            userId = toUserId,
            MessageCreateToUserParameter(
                subject,
                message,
                MessageCreateToUserExtraParameter(
                    book,
                    username,
                    contactMeBy,
                ),
                number
            )
        )
    }

    override suspend fun resetStats() {
        service.resetStats()
    }

    override suspend fun search(
        query: String?,
        verified: Boolean?,
        cursor: String?,
        limit: Int,
        countryCodes: List<String>,
        sportIds: List<Int>,
        followerUserId: Int?,
        followedByUserId: Int?,
        notFollowedByUserId: Int?
    ): CursorPaginationRemote<UserSimpleRemote> {
        // Arguments are passed by position, and the last three are adjacent Int? ids.
        // followerUserId, followedByUserId and notFollowedByUserId therefore reach followerOf,
        // followedBy and notFollowedBy purely by order, and reordering either signature would swap
        // the filters without a compile error.
        return service.search(
            query, verified, cursor, limit, countryCodes, sportIds, followerUserId, followedByUserId, notFollowedByUserId
        )
    }

    override suspend fun scoredSearch(
        query: String?,
        verified: Boolean?,
        cursor: String?,
        limit: Int,
        countryCodes: List<String>,
        sportIds: List<Int>,
        followerUserId: Int?,
        followedByUserId: Int?,
        notFollowedByUserId: Int?
    ): CursorPaginationRemote<UserScoreRemote> {
        // Same positional mapping as search, so the two parameter lists here and in UserService
        // must keep one order.
        return service.scoredSearch(
            query, verified, cursor, limit, countryCodes, sportIds, followerUserId, followedByUserId, notFollowedByUserId
        )
    }

    override suspend fun getPopular(limit: Int, sportIds: List<Int>, strict: Boolean?): List<UserSimpleRemote> {
        // limit and strict go by position and sportIds by name; the service sends this list under
        // the query key sports, not sportIds.
        return service.getPopular(limit, sportIds = sportIds, strict)
    }

    override suspend fun getVerified(limit: Int): List<UserSimpleRemote> {
        return service.getVerified(limit = limit)
    }

    override suspend fun getRecommended(limit: Int): List<UserSimpleRemote> {
        return service.getRecommended(limit = limit)
    }

    override suspend fun getUsersManaged(): List<UserSimpleRemote> {
        // Takes no arguments; the service resolves the list from the signed-in user's me path.
        return service.getUsersManaged()
    }
}

/*
 * Declares the HTTP endpoints that Retrofit implements for the user layer; each annotation gives
 * the verb and path, and parameter annotations say whether a value fills the path, the query or
 * the body. Paths start with a slash, so Retrofit resolves them from the host root of the base URL
 * and drops any path segment the base URL carries. As suspend functions, the calls return the
 * converted body on success and throw otherwise, for example retrofit2.HttpException on a non-2xx
 * status. Methods returning Unit only confirm success. The signed-in user is addressed as me in
 * paths rather than by id.
 */
package com.raltalor.android.user.remote

import com.raltalor.android.common.remote.model.CursorPaginationRemote
import com.raltalor.android.user.remote.model.MessageCreateToRaltalorParameter
import com.raltalor.android.user.remote.model.MessageCreateToUserParameter
import com.raltalor.android.user.remote.model.PublicProfileRemote
import com.raltalor.android.user.remote.model.UserBillingDetailsRemote
import com.raltalor.android.user.remote.model.UserBillingDetailsUpdateRemote
import com.raltalor.android.user.remote.model.UserPremiumServiceRemote
import com.raltalor.android.user.remote.model.UserProfileRemote
import com.raltalor.android.user.remote.model.UserProfileUpdateRemote
import com.raltalor.android.user.remote.model.UserRemote
import com.raltalor.android.user.remote.model.UserScoreRemote
import com.raltalor.android.user.remote.model.UserSettingsRemote
import com.raltalor.android.user.remote.model.UserSettingsUpdateRemote
import com.raltalor.android.user.remote.model.UserSimpleRemote
import com.raltalor.android.user.remote.model.UserUpdateRemote
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface UserService {

    /**
     * Reads the signed-in user from the auth route, not from the users/me routes the other me
     * endpoints use.
     */
    @GET("/api/v1/auth/me")
    suspend fun getUserLogged(): UserRemote

    @GET("/api/v1/users/me/profile")
    suspend fun getUserLoggedProfile(): UserProfileRemote

    @GET("/api/v1/users/me/billing")
    suspend fun getUserLoggedBillingDetails(): UserBillingDetailsRemote

    @GET("/api/v1/users/me/settings")
    suspend fun getUserLoggedSettings(): UserSettingsRemote

    @PUT("/api/v1/users/me")
    suspend fun updateUser(@Body userUpdateParameter: UserUpdateRemote)

    @PUT("/api/v1/users/me/settings")
    suspend fun updateSettings(@Body userSettingsParameter: UserSettingsUpdateRemote)

    @PUT("/api/v1/users/me/profile")
    suspend fun updateProfile(@Body userProfileUpdateParameter: UserProfileUpdateRemote)

    @PUT("/api/v1/users/me/billing")
    suspend fun updateUserLoggedBillingDetails(@Body billingDetails: UserBillingDetailsUpdateRemote)

    @GET("/api/v1/users/me/premium-services")
    suspend fun getMyPremiumServices(): List<UserPremiumServiceRemote>

    @GET("/api/v1/users/{userId}/profile/public")
    suspend fun getPublicProfile(
        @Path("userId") userId: Int,
    ): PublicProfileRemote

    /**
     * Follow and unfollow use two different paths. Notifications and blocked below instead pair
     * PUT and DELETE on a single path.
     */
    @PUT("/api/v1/users/{userId}/follow")
    suspend fun follow(
        @Path("userId") userId: Int,
    )

    /**
     * The id list is the whole JSON body, for example [4, 9], sent as a single PUT rather than one
     * follow call per user.
     */
    @PUT("/api/v1/users/me/followed")
    suspend fun followUsers(
        @Body usersIds: List<Int>,
    )

    @DELETE("/api/v1/users/{userId}/unfollow")
    suspend fun unfollow(
        @Path("userId") userId: Int,
    )

    @PUT("/api/v1/users/{userId}/follow/notifications")
    suspend fun enableProfileNotifications(
        @Path("userId") userId: Int,
    )

    @DELETE("/api/v1/users/{userId}/follow/notifications")
    suspend fun disableProfileNotifications(
        @Path("userId") userId: Int,
    )

    @PUT("/api/v1/users/{userId}/blocked")
    suspend fun blockUser(
        @Path("userId") userId: Int,
    )

    /**
     * DELETE on the same blocked path that blockUser sends a PUT to.
     */
    @DELETE("/api/v1/users/{userId}/blocked")
    suspend fun unlockUser(
        @Path("userId") userId: Int,
    )

    @POST("/api/v1/users/support/messages")
    suspend fun sendContactFormToRaltalor(@Body messageCreate: MessageCreateToRaltalorParameter)

    /**
     * The recipient id travels only in the path, since the MessageCreateToUserParameter body built
     * by the data source holds no recipient.
     */
    @POST("/api/v1/users/{userId}/messages")
    suspend fun sendContactFormToUser(
        @Path("userId") userId: Int,
        @Body messageCreate: MessageCreateToUserParameter
    )

    @DELETE("/api/v1/users/me/profile/stats")
    suspend fun resetStats()

    /**
     * Retrofit omits null query values and repeats the key for each list element. For example,
     * countryCodes [ES, FR] gives countryCodes=ES&countryCodes=FR, an empty list adds nothing, and
     * limit is always sent.
     */
    @GET("/api/v1/users")
    suspend fun search(
        @Query("query") query: String?,
        @Query("verified") verified: Boolean?,
        @Query("cursor") cursor: String?,
        @Query("limit") limit: Int,
        @Query("countryCodes") countryCodes: List<String>,
        @Query("sportIds") sportIds: List<Int>,
        @Query("followerOf") followerOf: Int?,
        @Query("followedBy") followedBy: Int?,
        @Query("notFollowedBy") notFollowedBy: Int?,
    ): CursorPaginationRemote<UserSimpleRemote>

    /**
     * Same query keys and shape as search, sent to the scored path and converted to
     * UserScoreRemote items.
     */
    @GET("/api/v1/users/scored")
    suspend fun scoredSearch(
        @Query("query") query: String?,
        @Query("verified") verified: Boolean?,
        @Query("cursor") cursor: String?,
        @Query("limit") limit: Int,
        @Query("countryCodes") countryCodes: List<String>,
        @Query("sportIds") sportIds: List<Int>,
        @Query("followerOf") followerOf: Int?,
        @Query("followedBy") followedBy: Int?,
        @Query("notFollowedBy") notFollowedBy: Int?,
    ): CursorPaginationRemote<UserScoreRemote>

    /**
     * Sport ids go out under the key sports here but under sportIds in the two searches; a null
     * strict drops that parameter.
     */
    @GET("/api/v1/users/popular")
    suspend fun getPopular(
        @Query("limit") limit: Int,
        @Query("sports") sportIds: List<Int>,
        @Query("strict") strict: Boolean?,
    ): List<UserSimpleRemote>

    /**
     * Only limit is sent; which users count as new and verified is decided by the server path.
     */
    @GET("/api/v1/users/new/verified")
    suspend fun getVerified(
        @Query("limit") limit: Int
    ): List<UserSimpleRemote>

    @GET("/api/v1/users/recommended")
    suspend fun getRecommended(
        @Query("limit") limit: Int
    ): List<UserSimpleRemote>

    @GET("/api/v1/users/me/managed")
    suspend fun getUsersManaged(): List<UserSimpleRemote>
}

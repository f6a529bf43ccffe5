/*
 * Serves the logged user's data, passing most calls straight through to UserApi and caching only
 * the logged user and their profile. Reads of the user and profile try the cache first. On any
 * failure they fetch from the remote, map the result to domain data and write it back to the
 * cache. Fetching the user also saves its settings into the settings cache. Updates go to the
 * remote first and are cached only if that call returns, and clearCachedUser removes both cached
 * entries.
 */
package com.raltalor.android.user.remote2

import com.raltalor.android.common.remote.model.CursorPaginationRemote
import com.raltalor.android.settings.cache2.SettingsCacheSource
import com.raltalor.android.settings.data.mapper.toUserSettingsCache
import com.raltalor.android.user.cache.UserCacheDataSource
import com.raltalor.android.user.data.model.UserData
import com.raltalor.android.user.data.model.UserProfileData
import com.raltalor.android.user.data.model.UserProfileUpdateData
import com.raltalor.android.user.data.model.UserUpdateData
import com.raltalor.android.user.remote.UserApi
import com.raltalor.android.user.remote.model.ContactMeByRemote
import com.raltalor.android.user.remote.model.PublicProfileRemote
import com.raltalor.android.user.remote.model.UserBillingDetailsRemote
import com.raltalor.android.user.remote.model.UserBillingDetailsUpdateRemote
import com.raltalor.android.user.remote.model.UserPremiumServiceRemote
import com.raltalor.android.user.remote.model.UserScoreRemote
import com.raltalor.android.user.remote.model.UserSimpleRemote
import com.raltalor.android.mapper.UserMapper

/**
 * Keeps no state of its own beyond the three sources, so every result comes from the user cache,
 * the remote API or, for settings, is written to the settings cache.
 */
class UserRepositoryImpl(
    private val userCache: UserCacheDataSource,
    private val userRemote: UserApi,
    private val settingCache: SettingsCacheSource,
) : UserRemoteDataSource {
    override suspend fun getUserProfile(): UserProfileData {
        // Any failure reading or mapping the cached profile falls back to the remote one
        try {
            val profile = userCache.getUserProfile()
            return UserMapper.toProfileData(profile)
        } catch (_: Throwable) {
        }
        // Reached only when the cache read or its mapping threw; a failure of this remote call is
        // outside the try and reaches the caller.
        val profileRemote = userRemote.getUserLoggedProfile()
        val domain = UserMapper.toProfileDataFromRemote(profileRemote)
        // The profile is cached from the mapped domain object, not the raw remote model, so the
        // next call is answered from the cache.
        userCache.insertUserProfile(UserMapper.toProfileCache(domain))
        return domain
    }

    override suspend fun sendContactFormToRaltalor(subject: String, message: String) {
        userRemote.sendContactFormToRaltalor(subject, message)
    }

    override suspend fun blockUser(userId: Int) {
        userRemote.blockUser(userId)
    }

    override suspend fun updateContact(
        userId: Int,
        subject: String,
        message: String,
        book: String,
        username: String,
        contactMeBy: ContactMeByRemote,
        number: String,
    ) {
        // Forwards the arguments positionally, so their order here must match the parameter order
        // of UserApi.sendContactFormToUser.
        userRemote.sendContactFormToUser(
            userId, subject, message, book, username, contactMeBy, number
        )
    }

    override suspend fun updateProfileSports(sportIds: List<Int>) {
        userRemote.updateProfileSports(sportIds)
    }

    override suspend fun getUser(forceRemote: Boolean): UserData {
        // With forceRemote true the cache is never read, and the cached user and settings are
        // overwritten by the fresh copy.
        if (forceRemote) {
            return fetchLoggedUser()
        }
        // Any failure reading or mapping the cached user falls back to the remote one
        try {
            val cacheUser = userCache.getUserLogged()
            return UserMapper.toData(cacheUser)
        } catch (_: Throwable) {
        }
        return fetchLoggedUser()
    }

    override suspend fun updateUser(user: UserData, data: UserUpdateData) {
        val update = UserMapper.toRemoteUpdate(data)
        // The remote update runs before caching; if it throws, the previously cached user is left
        // as it was.
        userRemote.updateUser(update)
        // The cache is built from the user argument, not from data, so callers must pass the user
        // with the changes already applied for the cache to agree with the server.
        userCache.insertUser(UserMapper.toCache(user))
    }

    override suspend fun follow(userId: Int) {
        userRemote.follow(userId)
    }

    override suspend fun followUsers(userIds: List<Int>) {
        userRemote.followUsers(userIds)
    }

    override suspend fun getBillingDetails(): UserBillingDetailsRemote {
        return userRemote.getUserLoggedBillingDetails()
    }

    override suspend fun getMyPremiumServices(): List<UserPremiumServiceRemote> {
        return userRemote.getMyPremiumServices()
    }

    override suspend fun getPopular(
        limit: Int,
        sportIds: List<Int>,
        strict: Boolean?
    ): List<UserSimpleRemote> {
        // A null strict is forwarded unchanged rather than replaced with a default.
        return userRemote.getPopular(limit, sportIds, strict)
    }

    override suspend fun getPublicProfile(userId: Int): PublicProfileRemote {
        return userRemote.getPublicProfile(userId)
    }

    override suspend fun getRecommended(limit: Int): List<UserSimpleRemote> {
        return userRemote.getRecommended(limit = limit)
    }

    override suspend fun getUsersManaged(): List<UserSimpleRemote> {
        return userRemote.getUsersManaged()
    }

    override suspend fun getVerified(limit: Int): List<UserSimpleRemote> {
        return userRemote.getVerified(limit = limit)
    }

    override suspend fun clearCachedUser() {
        // Errors are swallowed; the profile is only cleared when clearing the user succeeded
        try {
            userCache.deleteUser()
        } catch (_: Throwable) {
            return
        }
        try {
            // Runs only after deleteUser returned normally; its own failure is ignored, so the
            // user can be gone while the profile stays cached.
            userCache.deleteUserProfile()
        } catch (_: Throwable) {
        }
    }

    override suspend fun updateUserProfile(profile: UserProfileData, data: UserProfileUpdateData) {
        val update = UserMapper.toRemoteProfileUpdate(data)
        userRemote.updateProfile(update)
        // As in updateUser, the cached profile comes from the profile argument and is written only
        // after updateProfile returns.
        userCache.insertUserProfile(UserMapper.toProfileCache(profile))
    }

    override suspend fun updateBillingDetails(remote: UserBillingDetailsUpdateRemote) {
        userRemote.updateUserLoggedBillingDetails(remote)
    }

    override suspend fun unlockUser(userId: Int) {
        userRemote.unlockUser(userId)
    }

    override suspend fun unfollow(userId: Int) {
        userRemote.unfollow(userId)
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
        notFollowedByUserId: Int?,
    ): CursorPaginationRemote<UserSimpleRemote> {
        // Arguments are positional, so reordering the parameters of UserApi.search would silently
        // swap filters of the same type, such as the three user id filters.
        return userRemote.search(
            query,
            verified,
            cursor,
            limit,
            countryCodes,
            sportIds,
            followerUserId,
            followedByUserId,
            notFollowedByUserId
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
        // Same positional forwarding as search, but the result pages carry UserScoreRemote items.
        return userRemote.scoredSearch(
            query,
            verified,
            cursor,
            limit,
            countryCodes,
            sportIds,
            followerUserId,
            followedByUserId,
            notFollowedByUserId
        )
    }

    override suspend fun resetStats() {
        userRemote.resetStats()
    }

    // Loads the logged user from the remote and stores it and its settings in the caches
    private suspend fun fetchLoggedUser(): UserData {
        val userRemoteItem = userRemote.getUserLogged()
        val userDomain = UserMapper.toDataFromRemote(userRemoteItem)
        // The user is cached before the settings are saved.
        userCache.insertUser(UserMapper.toCache(userDomain))
        // Settings must be present: a null value throws here, after the user has already been
        // written to the cache, and the exception reaches the caller without the settings being
        // saved.
        settingCache.saveUserSettings(userDomain.settings!!.toUserSettingsCache())
        return userDomain
    }
}

/*
 * Caches the logged-in user and their profile as Gson JSON strings in preferences, each with its
 * own write time. Inserts store the JSON and stamp the current time. Reads throw if the string is
 * empty. If the entry is older than MAX_AGE_MS, reads clear the entry and throw; otherwise they
 * parse it. User and profile entries expire independently, and deletes only clear.
 */
package com.raltalor.android.user.cache

import com.raltalor.android.settings.cache.PreferencesHelper
import com.raltalor.android.user.cache.model.UserCache
import com.raltalor.android.user.cache.model.UserProfileCache
import com.google.gson.Gson

class UserCacheRepository(
    private val preferencesHelper: PreferencesHelper,
    private val gsonInstance: Gson,
) : UserCacheDataSource {

    companion object {
        private const val USER_LOGGED_NOT_FOUND = "No user details cached"
        private const val PROFILE_NOT_FOUND = "No profile details cached"

        // Cached entries expire after ten minutes.
        private const val MAX_AGE_MS = 10 * 60_000L
    }

    override suspend fun insertUser(cache: UserCache) {
        preferencesHelper.setUserLogged(gsonInstance.toJson(cache))
        preferencesHelper.setLastUserUpdate(System.currentTimeMillis())
    }

    override suspend fun getUserLogged(): UserCache {
        val raw = preferencesHelper.getUserLogged()
        // An empty string is what clearing writes, so a cleared entry and one never written both
        // fail with the same message.
        if (raw.isEmpty()) throw Throwable(USER_LOGGED_NOT_FOUND)
        // Example: written at time 0 and read at 600_001 ms, the age exceeds 600_000, so the entry
        // is stale; a read at exactly 600_000 ms still returns data.
        if (isUserStale()) {
            // Clearing before throwing means later reads stop at the empty check instead of
            // re-testing age.
            clearUserCache()
            throw Throwable(USER_LOGGED_NOT_FOUND)
        }
        return parseUser(raw)
    }

    override suspend fun deleteUser() = clearUserCache()

    override suspend fun insertUserProfile(cache: UserProfileCache) {
        preferencesHelper.setProfileLogged(gsonInstance.toJson(cache))
        preferencesHelper.setLastProfileUpdate(System.currentTimeMillis())
    }

    override suspend fun getUserProfile(): UserProfileCache {
        val raw = preferencesHelper.getProfileLogged()
        if (raw.isEmpty()) throw Throwable(PROFILE_NOT_FOUND)
        if (isProfileStale()) {
            clearProfileCache()
            throw Throwable(PROFILE_NOT_FOUND)
        }
        return parseProfile(raw)
    }

    override suspend fun deleteUserProfile() = clearProfileCache()

    /**
     * The JSON and its timestamp are reset together, so the entry never looks present without a
     * fresh time.
     */
    private fun clearUserCache() {
        preferencesHelper.setUserLogged("")
        preferencesHelper.setLastUserUpdate(0L)
    }

    private fun clearProfileCache() {
        preferencesHelper.setProfileLogged("")
        preferencesHelper.setLastProfileUpdate(0L)
    }

    private fun isUserStale(): Boolean =
        System.currentTimeMillis() - getUserTimestamp() > MAX_AGE_MS

    private fun isProfileStale(): Boolean =
        System.currentTimeMillis() - getProfileTimestamp() > MAX_AGE_MS

    private fun getUserTimestamp(): Long = preferencesHelper.getLastUserUpdate()

    private fun getProfileTimestamp(): Long = preferencesHelper.getLastProfileUpdate()

    /**
     * Parsing runs only after the empty and age checks have passed.
     */
    private fun parseUser(raw: String): UserCache = gsonInstance.fromJson(raw, UserCache::class.java)

    private fun parseProfile(raw: String): UserProfileCache =
        gsonInstance.fromJson(raw, UserProfileCache::class.java)
}

/*
 * Stores the current user session as Gson JSON in preferences and keeps SessionTokenWrapper's
 * in-memory token in step with each write. saveSession moves the stored session into a second
 * "original" slot before writing, and refreshSession moves it back. replaceSession overwrites
 * without keeping a backup, and clearSession empties only the current slot.
 */
package com.raltalor.android.auth.session

import com.raltalor.android.auth.cache.model.UserSessionCache
import com.raltalor.android.settings.cache.PreferencesHelper
import com.google.gson.Gson

internal class SessionManagerImpl(private val preferencesHelper: PreferencesHelper,
                                  private val gsonInstance: Gson,
                                  private val sessionTokenWrapper: SessionTokenWrapper) : SessionCacheStore {

    /**
     * Reading a session also pushes its token into the wrapper, so getSession changes the token
     * used elsewhere. An empty stored string is thrown as a Throwable rather than parsed.
     */
    override suspend fun getSession(): UserSessionCache {
        val sessionJson = preferencesHelper.getSessionData()
        if (sessionJson.isEmpty()) {
            throw Throwable("Empty session")
        }

        val session = gsonInstance.fromJson(sessionJson, UserSessionCache::class.java)
        sessionTokenWrapper.setToken(session.token)
        return session
    }

    override suspend fun clearSession() {
        preferencesHelper.setSessionData("")
        sessionTokenWrapper.setToken(null)
    }

    // Restores the session kept aside by saveSession(); on failure everything is cleared
    override suspend fun refreshSession() {
        try {
            val oldSessionJson = preferencesHelper.getSessionOriginalData()
            val oldSession = gsonInstance.fromJson(oldSessionJson, UserSessionCache::class.java)
            sessionTokenWrapper.setToken(oldSession.token)
            preferencesHelper.setSessionData(oldSessionJson)
            preferencesHelper.setSessionOriginalData("")
        } catch (error: Exception) {
            sessionTokenWrapper.setToken(null)
            preferencesHelper.setSessionData("")
            preferencesHelper.setSessionOriginalData("")
            // The original exception becomes the cause. By this point both slots and the token are
            // already cleared.
            throw Throwable(error)
        }
    }

    // The current session is kept as the original one before being replaced
    override suspend fun saveSession(session: UserSessionCache) {
        sessionTokenWrapper.setToken(session.token)
        // Example: with session A stored, saving B leaves B current and A as the original, which
        // refreshSession later restores.
        preferencesHelper.setSessionOriginalData(preferencesHelper.getSessionData())
        preferencesHelper.setSessionData(gsonInstance.toJson(session))
    }

    override suspend fun replaceSession(session: UserSessionCache) {
        preferencesHelper.setSessionData(gsonInstance.toJson(session))
        sessionTokenWrapper.setToken(session.token)
    }
}

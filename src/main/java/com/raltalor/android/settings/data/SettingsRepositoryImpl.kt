/*
 * Keeps a user's settings in step between a local cache and the user API, split into profile,
 * notifications, channel and comments slices. Reads use the cache unless a refresh is forced, and
 * any failure there falls back to one server fetch of the whole user settings, which is written to
 * the cache before the requested slice is taken from it. Writes send the change set to the server
 * first, then cache the caller's full settings object.
 */
package com.raltalor.android.settings.data

import com.raltalor.android.settings.cache2.SettingsCacheSource
import com.raltalor.android.settings.data.mapper.toChannelSettingsCache
import com.raltalor.android.settings.data.mapper.toChannelUpdateRemote
import com.raltalor.android.settings.data.mapper.toCommentsSettingsCache
import com.raltalor.android.settings.data.mapper.toCommentsSettingsData
import com.raltalor.android.settings.data.mapper.toCommentsUpdateRemote
import com.raltalor.android.settings.data.mapper.toNotificationsSettingsCache
import com.raltalor.android.settings.data.mapper.toNotificationsSettingsData
import com.raltalor.android.settings.data.mapper.toNotificationsUpdateRemote
import com.raltalor.android.settings.data.mapper.toProfileSettingsCache
import com.raltalor.android.settings.data.mapper.toProfileSettingsData
import com.raltalor.android.settings.data.mapper.toProfileUpdateRemote
import com.raltalor.android.settings.data.mapper.toUserSettingsCache
import com.raltalor.android.settings.data.model.ChannelSettingsData
import com.raltalor.android.settings.data.model.ChannelSettingsUpdateData
import com.raltalor.android.settings.data.model.CommentsSettingsData
import com.raltalor.android.settings.data.model.CommentsSettingsUpdateData
import com.raltalor.android.settings.data.model.NotificationsSettingsData
import com.raltalor.android.settings.data.model.NotificationsSettingsUpdateData
import com.raltalor.android.settings.data.model.ProfileSettingsData
import com.raltalor.android.settings.data.model.ProfileSettingsUpdateData
import com.raltalor.android.mapper.toCommentsSettingsData as toCommentsSettings
import com.raltalor.android.mapper.toNotificationsSettingsData as toNotificationsSettings
import com.raltalor.android.mapper.toProfileSettingsData as toProfileSettings
import com.raltalor.android.mapper.toSettingsData
import com.raltalor.android.user.data.model.UserSettingsData
import com.raltalor.android.user.remote.UserApi

/**
 * Holds no state of its own; the cache source and the API client are the only stores.
 */
internal class SettingsRepositoryImpl(
    private val settingsCache: SettingsCacheSource,
    private val userRemote: UserApi
) : SettingsDataSource {

    /**
     * Only the local cache is cleared; nothing is sent to the server.
     */
    override suspend fun clearSettings() {
        settingsCache.clearSettings()
    }

    /**
     * If the server call throws, the cache keeps its old profile settings. The cache then stores
     * profileSettings as given, not anything built from update, so it matches the server only if
     * the caller already merged the change into it.
     */
    override suspend fun updateProfileSettings(profileSettings: ProfileSettingsData, update: ProfileSettingsUpdateData) {
        userRemote.updateSettings(update.toProfileUpdateRemote())
        val profileSettingsCache = profileSettings.toProfileSettingsCache()
        settingsCache.saveProfileSettings(profileSettingsCache)
    }

    /**
     * Same remote-then-cache order as the profile update, with the same merge expectation.
     */
    override suspend fun updateNotificationsSettings(notificationsSettings: NotificationsSettingsData, update: NotificationsSettingsUpdateData) {
        userRemote.updateSettings(update.toNotificationsUpdateRemote())
        val notificationsSettingsCache = notificationsSettings.toNotificationsSettingsCache()
        settingsCache.saveNotificationsSettings(notificationsSettingsCache)
    }

    /**
     * Channel settings are only written here; this class has no getter for them.
     */
    override suspend fun updateChannelSettings(channelSettings: ChannelSettingsData, update: ChannelSettingsUpdateData) {
        userRemote.updateSettings(update.toChannelUpdateRemote())
        val channelSettingsCache = channelSettings.toChannelSettingsCache()
        settingsCache.saveChannelSettings(channelSettingsCache)
    }

    /**
     * Only the server is told; cached profile and notification settings are left unchanged.
     */
    override suspend fun disableProfileNotifications(userId: Int) {
        userRemote.disableProfileNotifications(userId)
    }

    // Any failure while reading or mapping the cached settings falls back to the server.
    override suspend fun getCommentsSettings(forceRefresh: Boolean): CommentsSettingsData =
        if (forceRefresh) fetchCommentsSettings()
        else settingsCache.runCatching { loadCommentsSettings() }.mapCatching { it.toCommentsSettingsData() }.getOrElse { fetchCommentsSettings() }

    override suspend fun enableProfileNotifications(userId: Int) {
        userRemote.enableProfileNotifications(userId)
    }

    /**
     * The full comments object is cached only after the server call returns.
     */
    override suspend fun updateCommentsSettings(commentsSettings: CommentsSettingsData, update: CommentsSettingsUpdateData) {
        userRemote.updateSettings(update.toCommentsUpdateRemote())
        val commentsSettingsCache = commentsSettings.toCommentsSettingsCache()
        settingsCache.saveCommentsSettings(commentsSettingsCache)
    }

    /**
     * Returns the cached slice only when both loading and mapping succeed; otherwise, or when
     * forced, it goes to the server.
     */
    override suspend fun getProfileSettings(forceRefresh: Boolean): ProfileSettingsData =
        if (forceRefresh) fetchProfileSettings()
        else settingsCache.runCatching { loadProfileSettings() }.mapCatching { it.toProfileSettingsData() }.getOrElse { fetchProfileSettings() }

    override suspend fun getNotificationsSettings(forceRefresh: Boolean): NotificationsSettingsData =
        if (forceRefresh) fetchNotificationsSettings()
        else settingsCache.runCatching { loadNotificationsSettings() }.mapCatching { it.toNotificationsSettingsData() }.getOrElse { fetchNotificationsSettings() }

    /**
     * Each fetch downloads and re-caches the whole user settings, then keeps one slice, so a
     * forced comments read also refreshes the cached profile and notifications data.
     */
    private suspend fun fetchCommentsSettings(): CommentsSettingsData = fetchUserSettings().toCommentsSettings()

    private suspend fun fetchNotificationsSettings(): NotificationsSettingsData = fetchUserSettings().toNotificationsSettings()

    private suspend fun fetchProfileSettings(): ProfileSettingsData = fetchUserSettings().toProfileSettings()

    // Loads the user settings from the server and stores them in the cache.
    private suspend fun fetchUserSettings(): UserSettingsData =
        userRemote.getUserSettings().toSettingsData()
            .also {
                // The save runs before the data is returned, so an exception from saveUserSettings
                // fails the whole fetch even though the server answered.
                val userSettingsCache = it.toUserSettingsCache()
                settingsCache.saveUserSettings(userSettingsCache)
            }
}

/*
 * Keeps one user settings object cached as JSON in preferences, along with the time it was last
 * written, and serves comments, notifications and profile views of it. Every load goes through
 * loadUserSettings, which rejects an empty, expired or unparseable cache and then maps the full
 * object onto the requested view. Each partial save loads the whole object, copies only its own
 * fields over it and writes everything back with a new timestamp. The JSON string and the
 * timestamp are the only shared state, and clearCache resets them together.
 */
package com.raltalor.android.settings.cache2

import com.raltalor.android.settings.cache.PreferencesHelper
import com.raltalor.android.settings.cache.model.ChannelSettingsCache
import com.raltalor.android.settings.cache.model.CommentsSettingsCache
import com.raltalor.android.settings.cache.model.NotificationsSettingsCache
import com.raltalor.android.settings.cache.model.ProfileSettingsCache
import com.raltalor.android.user.cache.model.UserSettingsCache
import com.google.gson.Gson

class UserSettingsRepository(private val preferences: PreferencesHelper, private val gson: Gson) : SettingsCacheSource {

    /**
     * Blanks both the JSON and the timestamp, so every load fails until a full saveUserSettings
     * stores settings again.
     */
    override suspend fun clearSettings() {
        clearCache()
    }

    /**
     * Partial saves read, merge and write back the whole object. When nothing fresh is cached there
     * is nothing to merge into, so they leave the cache empty and the next load fetches it whole.
     */
    override suspend fun saveChannelSettings(channel: ChannelSettingsCache) {
        // runCatching catches Throwable, so it also absorbs the plain Throwables loadUserSettings
        // raises for an empty or expired cache; in every failure case nothing is written and no
        // error reaches the caller.
        runCatching { loadUserSettings() }.onSuccess { saveUserSettings(mergeChannelSettings(it, channel)) }
    }

    /**
     * Every save that writes, full or partial, stamps the current time, restarting the
     * ten-minute window.
     */
    override suspend fun saveUserSettings(cache: UserSettingsCache) {
        // The JSON is stored before the timestamp, and the timestamp alone decides freshness,
        // whatever the JSON's content.
        preferences.setUserSettings(gson.toJson(cache))
        preferences.setLastSettingsUpdate(System.currentTimeMillis())
    }

    /**
     * Unlike the saves, the loads do not catch anything, so callers receive the failure from
     * loadUserSettings when the cache is empty, expired or malformed.
     */
    override suspend fun loadCommentsSettings(): CommentsSettingsCache = toCommentsSettings(loadUserSettings())

    override suspend fun loadNotificationsSettings(): NotificationsSettingsCache = toNotificationsSettings(loadUserSettings())

    override suspend fun saveNotificationsSettings(notifications: NotificationsSettingsCache) {
        runCatching { loadUserSettings() }.onSuccess { saveUserSettings(mergeNotificationsSettings(it, notifications)) }
    }

    override suspend fun loadProfileSettings(): ProfileSettingsCache {
        return toProfileSettings(loadUserSettings())
    }

    override suspend fun saveProfileSettings(profile: ProfileSettingsCache) {
        runCatching { loadUserSettings() }.onSuccess { saveUserSettings(mergeProfileSettings(it, profile)) }
    }

    override suspend fun saveCommentsSettings(comments: CommentsSettingsCache) {
        runCatching { loadUserSettings() }.onSuccess { saveUserSettings(mergeCommentsSettings(it, comments)) }
    }

    /**
     * Only disableComments is replaced; every other field keeps its cached value.
     */
    private fun mergeCommentsSettings(settings: UserSettingsCache, comments: CommentsSettingsCache): UserSettingsCache {
        return settings.copy(disableComments = comments.disableComments)
    }

    /**
     * disableComments is copied from the stored settings, not from the notifications argument, so
     * saving notifications never changes the comments switch.
     */
    private fun mergeNotificationsSettings(settings: UserSettingsCache, notifications: NotificationsSettingsCache): UserSettingsCache {
        return settings.copy(
                researchEmails = notifications.researchEmails,
                remainderEmails = notifications.remainderEmails,
                productEmails = notifications.productEmails,
                newsEmails = notifications.newsEmails,
                offerEmails = notifications.offerEmails,

                remainderPush = notifications.remainderPush,
                productPush = notifications.productPush,
                newsPush = notifications.newsPush,
                offerPush = notifications.offerPush,

                freeTipsPush = notifications.freeTipsPush,
                payedTipsPush = notifications.payedTipsPush,
                disableComments = settings.disableComments,
                commentsPush = notifications.commentsPush,
                salesPush = notifications.salesPush,
                streamMessagePush = notifications.streamMessagePush,
                mentionPush = notifications.mentionPush
        )
    }

    /**
     * publicStream is also written by mergeProfileSettings, so whichever of the two saves runs
     * last sets its value.
     */
    private fun mergeChannelSettings(settings: UserSettingsCache, channel: ChannelSettingsCache) =
            settings.copy(publicStream = channel.publicStream)

    private fun mergeProfileSettings(settings: UserSettingsCache, profile: ProfileSettingsCache): UserSettingsCache {
        return settings.copy(
                showFollowers = profile.showFollowers,
                showStats = profile.showStats,
                showStatsBySport = profile.showStatsBySport,
                showTipsHistory = profile.showTipsHistory,
                showFreeTipsStats = profile.showFreeTipsStats,
                showPayedTipsStats = profile.showPayedTipsStats,

                showProfitChart = profile.showProfitChart,
                showYield = profile.showYield,
                showProfit = profile.showProfit,

                publicStream = profile.publicStream
        )
    }

    /**
     * The empty check runs before the expiry check, so an empty cache is reported without reading
     * the timestamp.
     */
    @Throws
    suspend fun loadUserSettings(): UserSettingsCache {
        try {
            val json = preferences.getUserSettings()
            // A plain Throwable is not an Exception, so this one skips the catch below and reaches
            // the caller directly.
            if (json.isEmpty()) throw Throwable("No settings cached")
            if (isCacheExpired()) {
                // Clears here because the catch below does not see this Throwable either.
                clearCache()
                throw Throwable("No settings cached")
            }
            return parseSettings(json)
        } catch (e: Exception) {
            clearCache()
            throw e
        }
    }

    private fun parseSettings(json: String) = gson.fromJson(json, UserSettingsCache::class.java)

    private fun toCommentsSettings(settings: UserSettingsCache): CommentsSettingsCache =
            CommentsSettingsCache(settings.disableComments)

    /**
     * No comments field is carried over, because that setting belongs to CommentsSettingsCache.
     */
    private fun toNotificationsSettings(settings: UserSettingsCache): NotificationsSettingsCache{
        return NotificationsSettingsCache(
                researchEmails = settings.researchEmails,
                remainderEmails = settings.remainderEmails,
                productEmails = settings.productEmails,
                newsEmails = settings.newsEmails,
                offerEmails = settings.offerEmails,

                remainderPush = settings.remainderPush,
                productPush = settings.productPush,
                newsPush = settings.newsPush,
                offerPush = settings.offerPush,

                freeTipsPush = settings.freeTipsPush,
                payedTipsPush = settings.payedTipsPush,
                commentsPush = settings.commentsPush,

                salesPush = settings.salesPush,
                streamMessagePush = settings.streamMessagePush,
                mentionPush = settings.mentionPush
        )
    }

    private fun toProfileSettings(settings: UserSettingsCache): ProfileSettingsCache = ProfileSettingsCache(
            showFollowers = settings.showFollowers,
            showStats = settings.showStats,
            showStatsBySport = settings.showStatsBySport,
            showTipsHistory = settings.showTipsHistory,
            showFreeTipsStats = settings.showFreeTipsStats,
            showPayedTipsStats = settings.showPayedTipsStats,

            showProfitChart = settings.showProfitChart,
            showYield = settings.showYield,
            showProfit = settings.showProfit,

            publicStream = settings.publicStream
    )

    /**
     * The two writes together make the cache both empty and expired, since a zero timestamp is
     * older than any current time.
     */
    private fun clearCache() {
        preferences.setUserSettings("")
        preferences.setLastSettingsUpdate(0)
    }

    private fun getLastSavedTime() = preferences.getLastSettingsUpdate()

    /**
     * The comparison is strict. If settings were saved at 1,000,000 ms, a load at 1,600,000 is
     * still fresh because the age equals the limit, while a load at 1,600,001 is expired.
     */
    private fun isCacheExpired() = System.currentTimeMillis() - getLastSavedTime() > cacheFreshTimeInMillis

    companion object {
        /**
         * 1000 × 60 × 10 = 600,000 ms, which is ten minutes.
         */
        const val cacheFreshTimeInMillis: Long = 1000 /*sec*/ * 60 /*min*/ * 10
    }
}

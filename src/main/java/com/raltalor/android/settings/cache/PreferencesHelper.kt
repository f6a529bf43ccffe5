/*
 * Wraps two SharedPreferences stores. A private app file named by PREFERENCES_NAME holds the
 * session, user, profile, cart, settings, odds format and cache timestamps, while the default
 * preferences hold the IP location and the language selection. Each value has a plain get/set
 * pair, and when a key is absent the string getters return an empty string and the long getters
 * return 0. Setters are synchronized on the instance and use apply(), so the in-memory value
 * changes at once while the disk write happens later; getters are not synchronized.
 */
package com.raltalor.android.settings.cache

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.raltalor.android.common.cache.model.OddsFormatCache

open class PreferencesHelper(context: Context) {
    private val appPreferences: SharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    private val defaultPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    fun getUserLogged(): String = appPreferences.getString(USER_LOGGED, "") ?: ""

    fun getProfileLogged(): String = appPreferences.getString(PROFILE_LOGGED, "") ?: ""

    fun getSessionData(): String = appPreferences.getString(SESSION_DATA, "") ?: ""

    fun getSessionOriginalData(): String = appPreferences.getString(SESSION_DATA_ORIGINAL, "") ?: ""

    fun getComparatorTicketCart(): String = appPreferences.getString(COMPARATOR_TICKET_CART, "") ?: ""

    /**
     * A zero result means no timestamp was ever stored for that cache.
     */
    fun getLastUserUpdate(): Long = appPreferences.getLong(LAST_CACHE_UPDATE_USER, 0)

    fun getLastProfileUpdate(): Long = appPreferences.getLong(LAST_CACHE_UPDATE_PROFILE, 0)

    fun getLastTicketCartUpdate(): Long = appPreferences.getLong(LAST_CACHE_UPDATE_TICKET_CART, 0)

    fun getLastSettingsUpdate(): Long = appPreferences.getLong(LAST_CACHE_UPDATE_SETTINGS, 0)

    /**
     * Each setter holds the instance lock, so two setters on one helper never build and apply
     * their edits at the same time.
     */
    @Synchronized
    fun setLastUserUpdate(value: Long) {
        appPreferences.edit().putLong(LAST_CACHE_UPDATE_USER, value).apply()
    }

    @Synchronized
    fun setLastProfileUpdate(value: Long) {
        appPreferences.edit().putLong(LAST_CACHE_UPDATE_PROFILE, value).apply()
    }

    @Synchronized
    fun setLastTicketCartUpdate(value: Long) {
        appPreferences.edit().putLong(LAST_CACHE_UPDATE_TICKET_CART, value).apply()
    }

    @Synchronized
    fun setLastSettingsUpdate(value: Long) {
        appPreferences.edit().putLong(LAST_CACHE_UPDATE_SETTINGS, value).apply()
    }

    @Synchronized
    fun setUserLogged(user: String) {
        appPreferences.edit().putString(USER_LOGGED, user).apply()
    }

    @Synchronized
    fun setProfileLogged(user: String) {
        appPreferences.edit().putString(PROFILE_LOGGED, user).apply()
    }

    @Synchronized
    fun setSessionData(session: String) {
        appPreferences.edit().putString(SESSION_DATA, session).apply()
    }

    @Synchronized
    fun setSessionOriginalData(session: String) {
        appPreferences.edit().putString(SESSION_DATA_ORIGINAL, session).apply()
    }

    @Synchronized
    fun setComparatorTicketCart(settings: String) {
        appPreferences.edit().putString(COMPARATOR_TICKET_CART, settings).apply()
    }

    @Synchronized
    fun setUserSettings(settings: String) {
        appPreferences.edit().putString(USER_SETTINGS, settings).apply()
    }

    fun getUserSettings(): String {
        return appPreferences.getString(USER_SETTINGS, "") ?: ""
    }

    @Synchronized
    fun setOddsFormat(format: OddsFormatCache) {
        appPreferences.edit().putString(ODDS_FORMAT, format.name).apply()
    }

    /**
     * The odds format is stored by enum name. With nothing stored it falls back to DECIMAL, and a
     * stored name that matches no constant makes valueOf throw IllegalArgumentException.
     */
    fun getOddsFormat(): OddsFormatCache {
        val name = appPreferences.getString(ODDS_FORMAT, null)
        return if (name != null) {
            OddsFormatCache.valueOf(name)
        } else {
            OddsFormatCache.DECIMAL
        }
    }

    @Synchronized
    fun saveIpLocation(location: String) {
        defaultPreferences.edit().putString(COUNTRY_KEY_IP, location).apply()
    }

    @Synchronized
    fun clearLanguageSelection() {
        defaultPreferences.edit().remove(LANGUAGE_SELECTED_PREFS).apply()
    }

    fun getIpLocation(): String = defaultPreferences.getString(COUNTRY_KEY_IP, "") ?: ""

    /**
     * Tells an unset format apart from a stored DECIMAL, which getOddsFormat cannot do because
     * both cases return DECIMAL.
     */
    fun isOddsFormatMissing() = !appPreferences.contains(ODDS_FORMAT)

    /**
     * Only the app file is watched, so changes to the IP location or the language selection in the
     * default preferences are not reported. SharedPreferences keeps listeners only weakly, so the
     * caller must hold its own reference for callbacks to keep arriving.
     */
    fun registerSettingsListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        appPreferences.registerOnSharedPreferenceChangeListener(listener)
    }

    fun unregisterSettingsListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        appPreferences.unregisterOnSharedPreferenceChangeListener(listener)
    }

    /**
     * Keys are read and written exactly as written here; renaming one makes existing installs read
     * the default for that value.
     */
    companion object {
        private const val PREFERENCES_NAME = "com.raltalor.android.preferences"
        private const val USER_LOGGED = "user_logged"
        private const val PROFILE_LOGGED = "profile_logged"
        private const val SESSION_DATA = "session_data"
        private const val SESSION_DATA_ORIGINAL = "session_original_data"
        private const val COMPARATOR_TICKET_CART = "comparator_ticket_cart"
        private const val LAST_CACHE_UPDATE_USER = "last_cache_update_user"
        private const val LAST_CACHE_UPDATE_PROFILE = "last_cache_update_profile"
        private const val LAST_CACHE_UPDATE_TICKET_CART = "lcu_ticket_cart"
        private const val LAST_CACHE_UPDATE_SETTINGS = "last_cache_update_settings"
        private const val USER_SETTINGS = "user_settings"
        private const val ODDS_FORMAT = "odds_format"
        private const val COUNTRY_KEY_IP = "Language.Helper.Selected.IpLocation"
        private const val LANGUAGE_SELECTED_PREFS = "Language.Helper.Selected.ByUser"
    }
}

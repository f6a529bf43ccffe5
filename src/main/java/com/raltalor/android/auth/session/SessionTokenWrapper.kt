/*
 * Holds the session token and device id in memory, loading each one lazily and caching it. Unless
 * setToken has placed a value, the token comes from the stored session JSON, and any read or parse
 * error is printed and yields null. A null is never cached, so after setToken(null) the next
 * getToken2 reads preferences again.
 */
package com.raltalor.android.auth.session

import android.content.Context
import android.provider.Settings
import com.raltalor.android.auth.cache.model.UserSessionCache
import com.raltalor.android.settings.cache.PreferencesHelper
import com.raltalor.android.competitions.di.LanguageHelper
import com.google.gson.Gson

internal open class SessionTokenWrapper(
    private val helper: PreferencesHelper,
    private val gson: Gson,
    private val context: Context
) {
    private var token: String? = null
    private var deviceId: String? = null

    fun getDeviceId(): String? {
        if (deviceId == null) {
            deviceId = try {
                // Reads ANDROID_ID through the content resolver. A failure leaves deviceId null,
                // so the next call tries again.
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            } catch (error: Exception) {
                error.printStackTrace()
                null
            }
        }
        return deviceId
    }

    internal fun getToken2(): String? {
        if (token == null) {
            token = try {
                val sessionJson = helper.getSessionData()
                if (sessionJson.isNotEmpty()) {
                    gson.fromJson(sessionJson, UserSessionCache::class.java).token
                } else null
            } catch (error: Exception) {
                error.printStackTrace()
                null
            }
        }
        return token
    }

    internal fun setToken(tokenValue: String?) {
        token = tokenValue
    }
}

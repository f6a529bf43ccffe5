/*
 * Stores the chosen language and country in the default shared preferences and applies them as a
 * Locale, returning the Context that carries it. setLocale always writes both values first. It
 * then changes the process default locale plus the configuration, through a new configuration
 * context on API 24 and up or by updating the existing resources below that. applyDeviceLocale
 * reads the stored values, falling back to the current default locale, and reapplies them, so the
 * stored choice survives restarts.
 */
package com.raltalor.android.competitions.di

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import androidx.preference.PreferenceManager
import java.util.Locale

object LanguageHelper {

    /**
     * With the ByUser flag set, the stored country wins, then the IpLocation value, then
     * defaultCountry. Without the flag, the stored country is ignored and only IpLocation or
     * defaultCountry is used.
     */
    private fun getSelectedCountry(context: Context, defaultCountry: String): String {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // A country chosen by the user takes precedence over the one from the IP location
        return if (preferences.getBoolean("Language.Helper.Selected.ByUser", false)) {
            val default = preferences.getString("Language.Helper.Selected.IpLocation", defaultCountry)!!
            preferences.getString("Language.Helper.Selected.Country", default)!!
        } else {
            preferences.getString("Language.Helper.Selected.IpLocation", defaultCountry)!!
        }
    }

    private fun getSelectedLanguage(context: Context, defaultLanguage: String): String {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.getString("Language.Helper.Selected.Language", defaultLanguage)!!
    }

    private fun saveSelectedCountry(context: Context, country: String) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = preferences.edit()
        editor.putString("Language.Helper.Selected.Country", country)
        editor.commit()
    }

    private fun saveSelectedLanguage(context: Context, language: String) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = preferences.edit()
        editor.putString("Language.Helper.Selected.Language", language)
        editor.commit()
    }

    /**
     * Only ever writes true, so a later call with byUser false leaves an earlier user choice in
     * place.
     */
    private fun saveByUserSelection(context: Context, byUser: Boolean) {
        if (byUser) {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            val editor = preferences.edit()
            editor.putBoolean("Language.Helper.Selected.ByUser", true)
            editor.commit()
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    private fun updateConfigurationLocale(context: Context, language: String, locale: String): Context {
        val localeItem = Locale(language, locale)
        var context = context
        // Changes the JVM-wide default, which getCountry and getLanguage then use as their
        // fallback when nothing is stored.
        Locale.setDefault(localeItem)

        val configuration = context.resources.configuration
        configuration.setLocale(localeItem)
        configuration.setLayoutDirection(localeItem)
        context = context.createConfigurationContext(configuration)

        return context
    }

    /**
     * Mutates the configuration of the given context's resources and returns the same context,
     * unlike the API 24 path, which returns a new one.
     */
    private fun updateResourcesLocale(context: Context, language: String, locale: String): Context {
        val localeItem = Locale(language, locale)
        Locale.setDefault(localeItem)

        val resources = context.resources
        val configuration = resources.configuration
        configuration.locale = localeItem
        resources.updateConfiguration(configuration, resources.displayMetrics)

        return context
    }

    fun getCountry(context: Context): String {
        return getSelectedCountry(context, Locale.getDefault().country)
    }

    fun getLanguage(context: Context): String {
        return getSelectedLanguage(context, Locale.getDefault().language)
    }

    fun applyDeviceLocale(context: Context): Context {
        return setLocale(context,
            getSelectedLanguage(context, Locale.getDefault().language),
            getSelectedCountry(context, Locale.getDefault().country),
            /* Softlocking country if no selection by user */
            false)
    }

    /**
     * Preferences are written with commit, a synchronous write, before the locale is applied.
     */
    fun setLocale(context: Context, language: String, country: String, byUser: Boolean): Context {
        saveSelectedLanguage(context, language)
        saveSelectedCountry(context, country)
        saveByUserSelection(context, byUser)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateConfigurationLocale(context, language, country)
        }

        return updateResourcesLocale(context, language, country)
    }
}

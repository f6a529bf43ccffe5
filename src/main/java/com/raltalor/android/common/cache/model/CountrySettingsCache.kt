/*
 * Cached per-country settings, holding only the odds format to use.
 */
package com.raltalor.android.common.cache.model

class CountrySettingsCache(
    val oddsFormat: OddsFormatCache
)

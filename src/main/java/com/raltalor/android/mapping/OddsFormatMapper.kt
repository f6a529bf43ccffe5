/*
 * Maps odds formats between the data, cache and remote models, and turns remote country settings
 * into cached settings that hold just the odds format.
 */
package com.raltalor.android.mapping

import com.raltalor.android.common.cache.model.CountrySettingsCache
import com.raltalor.android.common.cache.model.OddsFormatCache
import com.raltalor.android.common.data.model.OddsFormatData
import com.raltalor.android.common.remote.model.CountrySettingsRemote
import com.raltalor.android.common.remote.model.OddsFormatRemote

/**
 * Goes through the nullable remote mapper, so a missing odds format is cached as DECIMAL.
 */
fun CountrySettingsRemote.toCountrySettingsCache(): CountrySettingsCache {
    return CountrySettingsCache(oddsFormat.remoteToOddsFormatCache())
}

fun OddsFormatData.toOddsFormatCache(): OddsFormatCache {
    return when (this) {
        OddsFormatData.DECIMAL -> OddsFormatCache.DECIMAL
        OddsFormatData.AMERICAN -> OddsFormatCache.AMERICAN
        OddsFormatData.FRACTIONAL -> OddsFormatCache.FRACTIONAL
    }
}

/**
 * Only AMERICAN and FRACTIONAL are matched; null, DECIMAL and any other remote value all become
 * DECIMAL.
 */
fun OddsFormatRemote?.remoteToOddsFormatCache(): OddsFormatCache = when (this) {
    OddsFormatRemote.AMERICAN -> OddsFormatCache.AMERICAN
    OddsFormatRemote.FRACTIONAL -> OddsFormatCache.FRACTIONAL
    else -> OddsFormatCache.DECIMAL
}

/**
 * Exhaustive with no else, so a new constant in either enum must be given a branch here.
 */
fun OddsFormatCache.toOddsFormatData(): OddsFormatData {
    return when (this) {
        OddsFormatCache.DECIMAL -> OddsFormatData.DECIMAL
        OddsFormatCache.AMERICAN -> OddsFormatData.AMERICAN
        OddsFormatCache.FRACTIONAL -> OddsFormatData.FRACTIONAL
    }
}

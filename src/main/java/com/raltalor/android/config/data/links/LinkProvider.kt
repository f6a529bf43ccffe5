package com.raltalor.android.config.data.links

import com.raltalor.android.competitions.di.UrlBuilder

/**
 * The responsible-gaming page shown beside a post's bookmaker strip. Only Spanish has its own
 * page; every other region gets the English one, as on the login and register screens.
 */
object LinkProvider {
    fun getLink(region: String): String = UrlBuilder.getResponsibleGamingUrl(if (region == "es") region else "en")
}

/*
 * Builds web addresses by swapping {country}, {language} and id placeholders into fixed templates
 * with String.replace, which replaces each occurrence and adds no URL encoding. Most builders
 * lowercase the country code and pass the language code unchanged, and numeric ids are inserted
 * with toString. A few return fixed strings with nothing to fill in.
 */
package com.raltalor.android.competitions.di

object UrlBuilder {

    fun getTipsterUrl(countryCode: String, languageCode: String): String {
        val url = "https://www.tipsportal.example/{country}/{language}/tipster"
        return url
            .replace("{country}", countryCode.lowercase())
            .replace("{language}", languageCode)
    }

    /**
     * For example, country "ES", language "es" and userId 7 give
     * ".../es/es/profile/7?tab=channel".
     */
    fun getProfileUrl(countryCode: String, languageCode: String, userId: Int): String {
        val url = "https://www.tipsportal.example/{country}/{language}/profile/{userId}?tab=channel"
        return url
            .replace("{country}", countryCode.lowercase())
            .replace("{language}", languageCode)
            .replace("{userId}", userId.toString())
    }

    fun getMyRaltalorUrl(countryCode: String, languageCode: String): String {
        val url = "https://www.tipsportal.example/{country}/{language}/me/my-account"
        return url
            .replace("{country}", countryCode.lowercase())
            .replace("{language}", languageCode)
    }

    fun getPremiumUrl(countryCode: String, languageCode: String, profileId: Int): String {
        val url = "https://www.tipsportal.example/{country}/{language}/profile/{profileId}/premium"
        return url
            .replace("{country}", countryCode.lowercase())
            .replace("{language}", languageCode)
            .replace("{profileId}", profileId.toString())
    }

    fun getPacksUrl(countryCode: String, languageCode: String): String {
        val url = "https://www.tipsportal.example/{country}/{language}/packs"
        return url
            .replace("{country}", countryCode.lowercase())
            .replace("{language}", languageCode)
    }

    /**
     * Fixed address on a separate host, with no placeholders.
     */
    fun getJugarBienUrl(): String {
        return "https://www.jugarbien.es/"
    }

    /**
     * Has no country segment, so only the language fills the template.
     */
    fun getRequirementsUrl(languageCode: String): String {
        val url = "https://www.tipsportal.example/{language}/requirements"
        return url
            .replace("{language}", languageCode)
    }

    /**
     * Unlike most builders here, the country code goes in with its case unchanged, so "ES" stays
     * "ES" in the path.
     */
    fun getPrivacyUrl(countryCode: String, languageCode: String): String {
        val url = "https://www.tipsportal.example/{country}/{language}/privacy"

        return url
            .replace("{country}", countryCode)
            .replace("{language}", languageCode)
    }

    fun getPromosUrl(countryCode: String, languageCode: String, userId: Int): String {
        val url = "https://www.tipsportal.example/{country}/{language}/profile/{userId}/promos"
        return url
            .replace("{country}", countryCode.lowercase())
            .replace("{language}", languageCode)
            .replace("{userId}", userId.toString())
    }

    /**
     * postId becomes a query parameter, e.g. profileId 5 and postId 900 give
     * ".../profile/5/premium?postId=900".
     */
    fun getPremiumPostUrl(countryCode: String, languageCode: String, profileId: Int, postId: Long): String {
        val url = "https://www.tipsportal.example/{country}/{language}/profile/{profileId}/premium?postId={postId}"
        return url
            .replace("{country}", countryCode.lowercase())
            .replace("{language}", languageCode)
            .replace("{profileId}", profileId.toString())
            .replace("{postId}", postId.toString())
    }

    fun getRegulationsUrl(languageCode: String): String {
        val url = "https://www.tipsportal.example/{language}/regulations"
        return url
            .replace("{language}", languageCode)
    }

    fun getInappRequestProUrl(languageCode: String): String {
        val url = "https://www.tipsportal.example/{language}/inapp-requestpro"
        return url
            .replace("{language}", languageCode)
    }

    /**
     * Uses a different host, and only the language segment is filled in.
     */
    fun getResponsibleGamingUrl(languageCode: String): String {
        val url = "https://www.ordenacionjuego.es/{language}/juego-responsable-dgoj"
        return url
            .replace("{language}", languageCode)
    }

    /**
     * id is a Long, so its full decimal form is inserted, e.g. 12345678901.
     */
    fun getServicesUrl(countryCode: String, languageCode: String, id: Long): String {
        val url = "https://www.tipsportal.example/{country}/{language}/services/{id}"
        return url
            .replace("{country}", countryCode.lowercase())
            .replace("{language}", languageCode)
            .replace("{id}", id.toString())
    }

    /**
     * As in getPrivacyUrl, the country code is not lowercased.
     */
    fun getTermsUrl(countryCode: String, languageCode: String): String {
        val url = "https://www.tipsportal.example/{country}/{language}/terms"
        return url
            .replace("{country}", countryCode)
            .replace("{language}", languageCode)
    }

    /**
     * Returns the template text as is, with no replacement made.
     */
    fun getMarketUrl(): String {
        return "market://details?id=APP_PACKAGE_ID"
    }

}

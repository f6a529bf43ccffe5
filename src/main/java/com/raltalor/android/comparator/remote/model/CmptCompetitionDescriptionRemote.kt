/*
 * Immutable text tagged with a language string, with an optional link whose title and URL can each
 * be null on their own.
 */
package com.raltalor.android.comparator.remote.model

class CmptCompetitionDescriptionRemote {

    val lang: String
    val description: String
    val urlTitle: String?
    val url: String?

    constructor(lang: String, description: String, urlTitle: String?, url: String?) {
        this.lang = lang
        this.description = description
        this.urlTitle = urlTitle
        this.url = url
    }
}

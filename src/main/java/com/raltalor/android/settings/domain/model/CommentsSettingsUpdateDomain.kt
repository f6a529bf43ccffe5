/*
 * Carries an optional disable-comments value that is null when not given.
 */
package com.raltalor.android.settings.domain.model

class CommentsSettingsUpdateDomain(
    val disableComments: Boolean? = null
)

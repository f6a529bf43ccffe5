/*
 * Holds whether comments are disabled, as one SettingsDomain variant.
 */
package com.raltalor.android.settings.domain.model

class CommentsSettingsDomain(
    val disableComments: Boolean
): SettingsDomain()

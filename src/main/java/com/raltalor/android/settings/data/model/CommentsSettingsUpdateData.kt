/*
 * Holds disableComments as a nullable Boolean, so null is a legal value.
 */
package com.raltalor.android.settings.data.model

class CommentsSettingsUpdateData(
    val disableComments: Boolean?
)

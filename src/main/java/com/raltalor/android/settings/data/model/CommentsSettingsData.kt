/*
 * Holds one read-only Boolean, disableComments, required at construction.
 */
package com.raltalor.android.settings.data.model

class CommentsSettingsData(
    val disableComments: Boolean
)

/*
 * Holds one read-only Boolean, disableComments, fixed at construction.
 */
package com.raltalor.android.settings.cache.model

class CommentsSettingsCache(
    val disableComments: Boolean
)

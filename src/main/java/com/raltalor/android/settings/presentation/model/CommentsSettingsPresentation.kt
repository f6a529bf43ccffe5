/*
 * Immutable data class holding one comments flag, disableComments, compared by value.
 */
package com.raltalor.android.settings.presentation.model

data class CommentsSettingsPresentation(
    val disableComments: Boolean
)

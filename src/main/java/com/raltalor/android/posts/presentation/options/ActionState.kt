package com.raltalor.android.posts.presentation.options

/**
 * Empty sealed base, so a when over its subclasses can be exhaustive.
 */
sealed class ActionState

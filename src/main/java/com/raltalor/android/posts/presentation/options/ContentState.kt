/*
 * Empty sealed base, so a when over its subclasses can be exhaustive.
 */
package com.raltalor.android.posts.presentation.options

sealed class ContentState

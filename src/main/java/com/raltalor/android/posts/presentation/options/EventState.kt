/*
 * Empty sealed base; it is never instantiated directly, only through subclasses.
 */
package com.raltalor.android.posts.presentation.options

sealed class EventState

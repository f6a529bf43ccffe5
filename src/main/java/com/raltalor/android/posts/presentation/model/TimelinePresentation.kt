/*
 * Root of the closed hierarchy of timeline item models.
 */
package com.raltalor.android.posts.presentation.model

sealed class TimelinePresentation

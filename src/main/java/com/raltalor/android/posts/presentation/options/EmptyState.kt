package com.raltalor.android.posts.presentation.options

/**
 * A state indicating if the feed is empty
 * @param value True: No more posts to load, False: There are posts
 */
class EmptyState(val value: Boolean) : EventState()

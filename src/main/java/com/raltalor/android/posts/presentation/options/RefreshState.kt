package com.raltalor.android.posts.presentation.options

/**
 * A state indicating if the feed is ready to be refreshed with new posts from the start
 * @param value True: Ready to refresh
 */
class RefreshState(val value: Boolean) : EventState()

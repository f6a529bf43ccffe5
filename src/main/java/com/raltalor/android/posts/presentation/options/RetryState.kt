package com.raltalor.android.posts.presentation.options

/**
 * A state indicating if the feed is ready to retry a post
 * @param value True: Ready to retry
 */
class RetryState(val value: Boolean) : EventState()

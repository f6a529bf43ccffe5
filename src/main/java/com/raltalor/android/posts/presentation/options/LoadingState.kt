package com.raltalor.android.posts.presentation.options

/**
 * A state indicating a change in the loading state of the feed, when loading new posts
 * @param value True: Loading started, False: Loading finished
 */
class LoadingState(val value: Boolean) : EventState()

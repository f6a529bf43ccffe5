package com.raltalor.android.posts.presentation.options

/**
 * A state indicating if there's an error fetching new posts
 * @param value True: Loading threw an error, False: No error
 */
class ErrorState(val value: Boolean) : EventState()

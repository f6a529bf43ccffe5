package com.raltalor.android.posts.presentation.options

/**
 * A state indicating if the loading was successful
 * @param value True: Posts loaded successfully, False: Loading failed
 */
class SuccessState(val value: Boolean) : EventState()

package com.raltalor.android.posts.presentation.contract

/**
 * Loads the post a screen shows; force asks for a fresh copy.
 */
interface PostFetcher {
    fun fetch(force: Boolean)
}

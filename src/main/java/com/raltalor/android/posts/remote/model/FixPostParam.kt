/*
 * Wraps a single post id in a one-field parameter object.
 */
package com.raltalor.android.posts.remote.model

class FixPostParam(
    val postId: Long
)

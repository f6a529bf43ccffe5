/*
 * Holds a non-null path; isCached is false unless the caller passes true.
 */
package com.raltalor.android.posts.presentation.options

class FilePathState(val path: String, val isCached: Boolean = false)

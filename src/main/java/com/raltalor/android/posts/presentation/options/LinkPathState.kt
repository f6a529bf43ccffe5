/*
 * Unlike the file and media variants, path may be null here; isCached defaults false.
 */
package com.raltalor.android.posts.presentation.options

class LinkPathState(val path: String?, val isCached: Boolean = false)

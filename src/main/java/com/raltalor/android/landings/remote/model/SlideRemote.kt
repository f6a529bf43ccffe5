/*
 * A remote slide holds nothing but a list of remote pages.
 */
package com.raltalor.android.landings.remote.model

class SlideRemote(
    val pages: List<PageRemote>
)

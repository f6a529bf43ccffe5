/*
 * A page button with a title, a target url and an optional style.
 */
package com.raltalor.android.landings.remote.model

class PageBlockButtonRemote(
    val title: String,
    val url: String,
    val style: PageBlockButtonTypeRemote?
)

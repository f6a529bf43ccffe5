/*
 * Styles a page button can take, referenced by PageBlockButtonRemote.style.
 */
package com.raltalor.android.landings.remote.model

enum class PageBlockButtonTypeRemote {
    CTA,

    DEFAULT,

    TINY
}

/*
 * Horizontal alignment of a page block: left, right or centered.
 */
package com.raltalor.android.landings.remote.model

enum class PageBlockAlignRemote {
    LEFT,

    RIGHT,

    CENTER
}

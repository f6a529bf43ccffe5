/*
 * Lists the ten kinds of block that a remote page can contain.
 */
package com.raltalor.android.landings.remote.model

enum class PageBlockTypeRemote {
    BANNER,
    BUTTON,
    FORM,
    IMAGE,
    IMAGE_BUTTON,
    LINK,
    TEXT,
    TITLE,
    USER,
    VIDEO
}

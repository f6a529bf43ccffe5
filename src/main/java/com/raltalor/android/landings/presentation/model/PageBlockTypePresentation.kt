/*
 * Lists the kinds of page blocks, whose ordinals are written to parcels.
 */
package com.raltalor.android.landings.presentation.model

enum class PageBlockTypePresentation {
    BANNER,
    BUTTON,
    FORM,
    IMAGE,
    IMAGE_BUTTON,
    LINK,
    TEXT,
    TITLE,
    USER,
    VIDEO,
    UNKNOWN,
}

/*
 * Button styles, parcelled by ordinal, so their order matters.
 */
package com.raltalor.android.landings.presentation.model

enum class PageBlockButtonTypePresentation {
    CTA,
    DEFAULT,
    TINY
}

/*
 * The three horizontal alignments a page block can take.
 */
package com.raltalor.android.landings.presentation.model

enum class PageBlockAlignPresentation {
    LEFT,
    RIGHT,
    CENTER
}

/*
 * Groups an ordered list of pages; unlike them it is not Parcelable.
 */
package com.raltalor.android.landings.presentation.model

class SlidePresentation(
        val pages: List<PagePresentation>
)

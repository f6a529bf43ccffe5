/*
 * Holds users for a slide whose type code is chosen by the caller, so one class can serve several
 * slide types.
 */
package com.raltalor.android.search.presentation.model

import com.raltalor.android.user.presentation.model.UserSimplePresentation

class UsersSlidePresentation(
    private val slideType: Int,
    var data: MutableList<UserSimplePresentation> = mutableListOf()
) : SearchSlidesPresentation() {

    override fun getSlideType(): Int = slideType
}

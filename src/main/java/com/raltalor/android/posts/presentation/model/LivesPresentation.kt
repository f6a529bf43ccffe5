/*
 * Timeline entry holding an untyped data list, empty by default, and an optional user.
 */
package com.raltalor.android.posts.presentation.model

import com.raltalor.android.user.presentation.model.UserSimplePresentation

class LivesPresentation(
        var data: List<Any> = listOf(),
        val user: UserSimplePresentation? = null
) : TimelinePresentation()

/*
 * Timeline item holding a slide type, a see-all flag and its list of users.
 */
package com.raltalor.android.posts.presentation.model

import com.raltalor.android.user.presentation.model.UserSimplePresentation

class TimelineUsersSlidePresentation(val slideType: Int, val showSeeAll: Boolean, var data: MutableList<UserSimplePresentation> = arrayListOf()) : TimelinePresentation()

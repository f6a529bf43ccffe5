/*
 * Pairs a list of tab action states with a refresh flag, false by default.
 */
package com.raltalor.android.common.presentation.model

import com.raltalor.android.posts.presentation.options.ActionState

class PostDetailViewTabs(val tabs: List<ActionState>, val refresh: Boolean = false)

/*
 * View event that wraps one post-creation view model state.
 */
package com.raltalor.android.comparator.home

import com.raltalor.android.posts.presentation.CreationPostViewModelState

class CreationPostEvent(
    val state: CreationPostViewModelState
) : ViewEvent()

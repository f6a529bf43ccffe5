/*
 * Fills an intent to retry post creation with the saved view model state and the attach panel
 * collapsed.
 */
package com.raltalor.android.posts.view.activity

import android.content.Intent
import com.raltalor.android.posts.presentation.CreationPostViewModelState
import com.raltalor.android.posts.presentation.options.EditMode

internal class RetryCreationIntent(private val state : CreationPostViewModelState) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        // The mode goes in as the enum itself under RETRY_MODE.
        intent.putExtra(
            "RETRY_MODE",
            EditMode.NEW
        )
        intent.putExtra(
            "STATE_DATA",
            state
        )
        intent.putExtra("attach_view_collapsed", true)
    }
}

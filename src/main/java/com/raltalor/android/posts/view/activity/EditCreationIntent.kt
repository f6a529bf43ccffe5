/*
 * Fills an intent for post creation in EDIT mode, carrying the post to edit and its position.
 */
package com.raltalor.android.posts.view.activity

import android.content.Intent
import com.raltalor.android.posts.presentation.model.PostPresentation
import com.raltalor.android.posts.presentation.options.EditMode

internal class EditCreationIntent(
    private val post: PostPresentation, private val position: Int
) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        intent.putExtra(
            "CREATION_MODE",
            EditMode.EDIT.name
        )

        intent.putExtra(
            "KEY_POST", post
        )

        // The position is passed on as given; nothing here checks its range.
        intent.putExtra(
            "KEY_POSITION", position
        )
    }
}

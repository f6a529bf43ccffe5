/*
 * Marks an intent for post creation in NEW mode, stored as the enum name, with no other extras.
 */
package com.raltalor.android.posts.view.activity

import android.content.Intent
import com.raltalor.android.posts.presentation.options.EditMode

internal object NewCreationIntent : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra(
            "CREATION_MODE",
            EditMode.NEW.name
        )
    }
}

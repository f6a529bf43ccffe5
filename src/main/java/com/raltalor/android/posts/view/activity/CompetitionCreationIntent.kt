/*
 * Fills an intent for post creation in NEW mode with the competition config attached under
 * KEY_COMP_CONFIG.
 */
package com.raltalor.android.posts.view.activity

import android.content.Intent
import com.raltalor.android.competitions.presentation.model.CreatePostForCompetitionConfig
import com.raltalor.android.posts.presentation.options.EditMode

internal class CompetitionCreationIntent(private val config: CreatePostForCompetitionConfig) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        // The mode is stored as the enum's name string, not the enum itself.
        intent.putExtra(
            "CREATION_MODE",
            EditMode.NEW.name
        )
        intent.putExtra(
            "KEY_COMP_CONFIG",
            config
        )
    }
}

/*
 * Turns an inflated fragment view into its generated binding, so the viewBinding delegate can take
 * it as a function.
 */
package com.raltalor.android.posts.view.fragment

import android.view.View
import com.raltalor.android.databinding.FragmentStepTournamentBinding

internal object StepTournamentBinder : (View) -> FragmentStepTournamentBinding {
    override operator fun invoke(view: View): FragmentStepTournamentBinding {
        return FragmentStepTournamentBinding.bind(view)
    }
}

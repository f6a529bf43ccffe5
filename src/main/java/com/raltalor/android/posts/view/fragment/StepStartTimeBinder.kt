/*
 * Turns an inflated fragment view into its generated binding, so the viewBinding delegate can take
 * it as a function.
 */
package com.raltalor.android.posts.view.fragment

import android.view.View
import com.raltalor.android.databinding.FragmentStepStartTimeBinding

internal object StepStartTimeBinder : (View) -> FragmentStepStartTimeBinding {
    override operator fun invoke(view: View): FragmentStepStartTimeBinding {
        return FragmentStepStartTimeBinding.bind(view)
    }
}

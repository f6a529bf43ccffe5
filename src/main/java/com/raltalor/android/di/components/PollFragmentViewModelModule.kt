/*
 * Supplies the AmountViewModel kept in a StepOddsFragment's ViewModelStore, which the injected
 * factory creates on the first request.
 */
package com.raltalor.android.di.components

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.posts.presentation.AmountViewModel
import com.raltalor.android.posts.view.fragment.StepOddsFragment
import dagger.Module
import dagger.Provides

@Module
class PollFragmentViewModelModule {

    @Provides
    fun providePollViewModel(
        factory: ViewModelProvider.Factory,
        target: StepOddsFragment
    ): AmountViewModel {

        // Later injections into the same fragment reuse that stored instance.
        return ViewModelProvider(
            target,
            factory
        ).get(AmountViewModel::class.java)
    }

}

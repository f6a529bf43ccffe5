/*
 * Retrieves the RepliesViewModel kept in a RepliesDialogFragment's ViewModelStore, and creates it
 * through the injected factory only when it is absent.
 */
package com.raltalor.android.di.components

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.posts.presentation.RepliesViewModel
import com.raltalor.android.posts.view.fragment.RepliesDialogFragment
import dagger.Module
import dagger.Provides

@Module
class TipsFragmentViewModelModule {

    @Provides
    fun provideTipsViewModel(
        factory: ViewModelProvider.Factory,
        target: RepliesDialogFragment
    ): RepliesViewModel {

        // Because the dialog fragment owns the store, the instance lasts until that fragment's
        // store is cleared.
        return ViewModelProvider(
            target,
            factory
        ).get(RepliesViewModel::class.java)
    }

}

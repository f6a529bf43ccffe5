/*
 * Builds a new FeaturedTipsViewModel around the given FeaturedTipsUseCase and returns it typed as
 * ViewModel.
 */
package com.raltalor.android.comparator.di.activity

import androidx.lifecycle.ViewModel
import com.raltalor.android.comparator.home.FeaturedTipsViewModel
import com.raltalor.android.comparator.usecase.FeaturedTipsUseCase

class FeaturedTipsViewModelProvider {

    fun createFeaturedTipsViewModel(
        getFeaturedTipsUseCase: FeaturedTipsUseCase
    ): ViewModel = FeaturedTipsViewModel(
        getFeaturedTipsUseCase
    )
}

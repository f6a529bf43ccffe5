/*
 * Builds a ComparatorHomeViewModel from a configuration use case and an events use case, and
 * returns it typed as ViewModel.
 */
package com.raltalor.android.comparator.di.activity

import androidx.lifecycle.ViewModel
import com.raltalor.android.comparator.home.ComparatorHomeViewModel
import com.raltalor.android.comparator.usecase.ComparatorConfigurationUseCase
import com.raltalor.android.comparator.usecase.SportEventsUseCase

class ComparatorStateProvider {
    /**
     * Arguments pass by position, configuration first and events second, so their order must
     * follow the ComparatorHomeViewModel constructor.
     */
    fun createComparatorViewModel(
        getComparatorConfigurationUseCase: ComparatorConfigurationUseCase,
        getComparatorEventsUseCase: SportEventsUseCase
    ): ViewModel = ComparatorHomeViewModel(
        getComparatorConfigurationUseCase,
        getComparatorEventsUseCase
    )
}

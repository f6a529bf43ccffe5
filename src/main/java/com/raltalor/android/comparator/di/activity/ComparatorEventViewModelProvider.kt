/*
 * Wraps a SportEventUseCase in a new ComparatorEventViewModel and returns it as a plain ViewModel.
 */
package com.raltalor.android.comparator.di.activity

import androidx.lifecycle.ViewModel
import com.raltalor.android.comparator.home.ComparatorEventViewModel
import com.raltalor.android.comparator.usecase.SportEventUseCase

@Suppress("UNCHECKED_CAST")
class ComparatorEventViewModelProvider {
    /**
     * Each call builds a fresh instance, and nothing is cached here.
     */
    fun createComparatorEventViewModel(
        getComparatorEventUseCase: SportEventUseCase
    ): ViewModel = ComparatorEventViewModel(
        getComparatorEventUseCase
    )
}

/*
 * Builds the comparator detail screen's view models from its ViewModelStore, so each one survives
 * configuration changes for as long as the activity is not finished.
 */
package com.raltalor.android.comparator.di.activity

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.comparator.home.ComparatorCartViewModel
import com.raltalor.android.comparator.home.ComparatorEventViewModel
import com.raltalor.android.comparator.view.activity.ComparatorDetailActivity

@Suppress("UNCHECKED_CAST")
class ComparatorDetailActivityViewModelProvider {
    /**
     * The factory is used only on the first get; later calls for the same activity return the
     * stored instance.
     */
    fun createComparatorDetailViewModel(
        factory: ViewModelProvider.Factory,
        target: ComparatorDetailActivity
    ): ComparatorEventViewModel =
        ViewModelProvider(target, factory)
            .get(ComparatorEventViewModel::class.java)


    /**
     * Scoped to ComparatorDetailActivity's store, so this cart view model is a separate instance
     * from the one ComparatorActivity holds.
     */
    fun createCartViewModel(
        factory: ViewModelProvider.Factory,
        target: ComparatorDetailActivity
    ): ComparatorCartViewModel =
        ViewModelProvider(target, factory)
            .get(ComparatorCartViewModel::class.java)
}

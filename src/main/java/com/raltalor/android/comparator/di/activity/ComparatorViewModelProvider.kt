/*
 * Gets the home and cart view models scoped to a ComparatorActivity, through ViewModelProvider
 * with a supplied factory.
 */
package com.raltalor.android.comparator.di.activity

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.comparator.home.ComparatorCartViewModel
import com.raltalor.android.comparator.home.ComparatorHomeViewModel
import com.raltalor.android.comparator.view.activity.ComparatorActivity

class ComparatorViewModelProvider {

    /**
     * ViewModelProvider returns the instance already stored for this activity and class, or asks
     * the factory to create one, so the view model outlives configuration changes.
     */
    fun createComparatorViewModel(
        factory: ViewModelProvider.Factory,
        target: ComparatorActivity
    ): ComparatorHomeViewModel =
        ViewModelProvider(target, factory)
            .get(ComparatorHomeViewModel::class.java)


    /**
     * Uses the same activity store as createComparatorViewModel, so each class keeps one instance
     * per activity.
     */
    fun createCartViewModel(
        factory: ViewModelProvider.Factory,
        target: ComparatorActivity
    ): ComparatorCartViewModel =
        ViewModelProvider(target, factory)
            .get(ComparatorCartViewModel::class.java)
}

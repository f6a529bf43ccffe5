/*
 * Gets the ComparatorCartViewModel scoped to a ComparatorMarketFullInfoActivity, reusing the
 * instance in that activity's store or creating one through the factory.
 */
package com.raltalor.android.comparator.di.activity

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.comparator.home.ComparatorCartViewModel
import com.raltalor.android.comparator.view.activity.ComparatorMarketFullInfoActivity

class MarketFullInfoViewModelProvider {
    /**
     * The scope is this activity, so it gets a cart view model separate from the one held by
     * ComparatorActivity.
     */
    fun createMarketFullInfoViewModel(
        factory: ViewModelProvider.Factory,
        target: ComparatorMarketFullInfoActivity
    ): ComparatorCartViewModel =
        ViewModelProvider(target, factory)
            .get(ComparatorCartViewModel::class.java)
}

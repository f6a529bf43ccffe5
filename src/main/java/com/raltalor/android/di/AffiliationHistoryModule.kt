/*
 * Returns the AffiliationHistoryViewModel scoped to the given AffiliationFragment;
 * ViewModelProvider reuses the instance already kept for that fragment and calls the factory only
 * when none exists.
 */
package com.raltalor.android.di

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.agreements.ui.AffiliationFragment
import com.raltalor.android.tracker.viewmodel.AffiliationHistoryViewModel

class AffiliationHistoryModule {
    fun provideAffiliationHistoryViewModel(
        factory: ViewModelProvider.Factory,
        target: AffiliationFragment
    ):
        AffiliationHistoryViewModel {
        return ViewModelProvider(target, factory)
            .get(AffiliationHistoryViewModel::class.java)
    }
}

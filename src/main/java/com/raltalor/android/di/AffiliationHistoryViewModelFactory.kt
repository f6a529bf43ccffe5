/*
 * Constructs an AffiliationHistoryViewModel from its history and summary use cases and returns it
 * as a plain ViewModel; construction itself starts both loads, since the view model's init calls
 * loadData.
 */
package com.raltalor.android.di

import androidx.lifecycle.ViewModel
import com.raltalor.android.bookies.usecase.AffiliationHistoryUseCase
import com.raltalor.android.bookies.usecase.AffiliationSummaryUseCase
import com.raltalor.android.tracker.viewmodel.AffiliationHistoryViewModel

class AffiliationHistoryViewModelFactory {

    fun createAffiliationHistoryFactory(
        getUserAffiliationHistoryUseCase: AffiliationHistoryUseCase,
        getAffiliationSummaryUseCase: AffiliationSummaryUseCase
    ): ViewModel =
        AffiliationHistoryViewModel(getUserAffiliationHistoryUseCase, getAffiliationSummaryUseCase)
}

/*
 * Builds a SaleHistoryViewModel from the user info, sales history and sales summary use cases and
 * returns it typed as ViewModel for a generic factory.
 */
package com.raltalor.android.di.subcomponent

import androidx.lifecycle.ViewModel
import com.raltalor.android.bank.summary.SalesHistoryUseCase
import com.raltalor.android.bank.summary.SalesSummaryUseCase
import com.raltalor.android.presentation.viewmodel.SaleHistoryViewModel
import com.raltalor.android.user.usecase.UserBasicUseCase

class SalesOverviewViewModelProvider {
    fun newSalesOverviewViewModel(
            getUserBasicInfoUseCase: UserBasicUseCase,
            getUserSalesHistoryUseCase: SalesHistoryUseCase,
            getSalesSummaryUseCase: SalesSummaryUseCase
    ): ViewModel {
        // Arguments are positional, so their order must match the order of the
        // SaleHistoryViewModel constructor's parameters.
        return SaleHistoryViewModel(
                getUserBasicInfoUseCase,
                getUserSalesHistoryUseCase,
                getSalesSummaryUseCase
        )
    }
}

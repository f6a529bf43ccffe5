/*
 * Builds a BankViewModel from the user info, bank summary and monthly progression use cases and
 * returns it typed as ViewModel, so a generic factory can call it.
 */
package com.raltalor.android.di.subcomponent

import androidx.lifecycle.ViewModel
import com.raltalor.android.bank.summary.BankMonthlyProgressionUseCase
import com.raltalor.android.bank.summary.BankSummaryUseCase
import com.raltalor.android.presentation.viewmodel.BankViewModel
import com.raltalor.android.user.usecase.UserBasicUseCase

class BankOverviewViewModelProvider {
    fun newBankOverviewViewModel(
            getUserBasicInfoUseCase: UserBasicUseCase,
            getBankSummaryUseCase: BankSummaryUseCase,
            getBankMonthlyProgressionUseCase: BankMonthlyProgressionUseCase
    ): ViewModel {
        // Named arguments bind each use case to its matching constructor parameter whatever the
        // parameter order.
        return BankViewModel(
                getUserBasicInfoUseCase = getUserBasicInfoUseCase,
                getBankSummaryUseCase = getBankSummaryUseCase,
                getBankMonthlyProgressionUseCase = getBankMonthlyProgressionUseCase
        )
    }
}

/*
 * Returns the SaleHistoryViewModel stored for the target, creating it through the given factory
 * only on the first request, so later calls share that instance.
 */
package com.raltalor.android.di.subcomponent

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.bank.injection.SalesFragment
import com.raltalor.android.presentation.viewmodel.SaleHistoryViewModel

class SalesViewModelProvider {

    fun createSalesViewModel(factory: ViewModelProvider.Factory, target: SalesFragment): SaleHistoryViewModel {
        return ViewModelProvider(target, factory)[SaleHistoryViewModel::class.java]
    }

}

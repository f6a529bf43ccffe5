/*
 * Returns the BankViewModel stored for the target, creating it through the given factory only on
 * the first request, so later calls share that instance.
 */
package com.raltalor.android.di.subcomponent

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.bank.injection.BankingFragment
import com.raltalor.android.presentation.viewmodel.BankViewModel

class BankViewModelProvider {

    fun createBankViewModel(factory: ViewModelProvider.Factory, target: BankingFragment): BankViewModel {
        return ViewModelProvider(target, factory)[BankViewModel::class.java]
    }

}

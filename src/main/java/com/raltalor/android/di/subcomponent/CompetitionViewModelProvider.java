/*
 * Supplies a BankViewModel by asking BankViewModelProvider.createBankViewModel for one, given a
 * ViewModelProvider.Factory and a BankingFragment. get() reads both providers and delegates to
 * provideViewModel.
 */
package com.raltalor.android.di.subcomponent;

import androidx.lifecycle.ViewModelProvider;

import com.raltalor.android.bank.injection.BankingFragment;
import com.raltalor.android.presentation.viewmodel.BankViewModel;

public final class CompetitionViewModelProvider implements dagger.internal.Factory<BankViewModel> {
    private BankViewModelProvider module;

    private javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

    /**
     * Despite its name, this supplies the BankingFragment passed to the module, not a state
     * object.
     */
    private javax.inject.Provider<BankingFragment> stateProvider;

    public CompetitionViewModelProvider(BankViewModelProvider module,
            javax.inject.Provider<ViewModelProvider.Factory> factoryProvider,
            javax.inject.Provider<BankingFragment> stateProvider) {
        this.module = module;
        this.factoryProvider = factoryProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public BankViewModel get() {
        return provideViewModel(this.module, this.factoryProvider.get(), this.stateProvider.get());
    }

    public static BankViewModel provideViewModel(BankViewModelProvider instance, ViewModelProvider.Factory factory, BankingFragment fragment) {
        // Throws NullPointerException when createBankViewModel returns null, rather than handing
        // null to the caller.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createBankViewModel(factory, fragment));
    }
}

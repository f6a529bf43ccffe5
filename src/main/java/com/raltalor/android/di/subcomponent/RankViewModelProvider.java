/*
 * Supplies a SaleHistoryViewModel by asking SalesViewModelProvider.createSalesViewModel for one,
 * given a ViewModelProvider.Factory and a SalesFragment. get() reads both providers and delegates
 * to provideViewModel.
 */
package com.raltalor.android.di.subcomponent;

import androidx.lifecycle.ViewModelProvider;

import com.raltalor.android.bank.injection.SalesFragment;
import com.raltalor.android.presentation.viewmodel.SaleHistoryViewModel;

public final class RankViewModelProvider implements dagger.internal.Factory<SaleHistoryViewModel> {
    private SalesViewModelProvider module;

    private javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

    /**
     * Despite its name, this supplies the SalesFragment handed to the module, not a state object.
     */
    private javax.inject.Provider<SalesFragment> stateProvider;

    public RankViewModelProvider(SalesViewModelProvider module, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider, javax.inject.Provider<SalesFragment> stateProvider) {
        this.module = module;
        this.factoryProvider = factoryProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public SaleHistoryViewModel get() {
        return provideViewModel(this.module, this.factoryProvider.get(), this.stateProvider.get());
    }

    public static SaleHistoryViewModel provideViewModel(SalesViewModelProvider instance, ViewModelProvider.Factory factory, SalesFragment fragment) {
        // Throws NullPointerException when createSalesViewModel returns null, rather than handing
        // null to the caller.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createSalesViewModel(factory, fragment));
    }
}

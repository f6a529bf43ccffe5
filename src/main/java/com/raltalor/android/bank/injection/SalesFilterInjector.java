/*
 * Sets the viewModel field of a SalesFragment to a SaleHistoryViewModel taken from the stored
 * provider: injectMembers asks the provider for the value, and injectValue writes it into the
 * fragment.
 */
package com.raltalor.android.bank.injection;

import com.raltalor.android.presentation.viewmodel.SaleHistoryViewModel;

import javax.inject.Provider;

/**
 * Injects the {@link SaleHistoryViewModel} into a {@link SalesFragment}.
 */
public final class SalesFilterInjector {

    private Provider<SaleHistoryViewModel> provider;

    public SalesFilterInjector(Provider<SaleHistoryViewModel> provider) {
        this.provider = provider;
    }

    public static void injectValue(SalesFragment instance, SaleHistoryViewModel value) {

        instance.viewModel = value;
    }

    /**
     * Any object that is not a SalesFragment makes the cast throw ClassCastException.
     */
    public void injectMembers(Object instance) {

        injectMembers((SalesFragment) instance);
    }

    public void injectMembers(SalesFragment instance) {

        SalesFilterInjector.injectValue(instance, provider.get());
    }
}

/*
 * Sets the vm field of a BankingFragment to a BankViewModel obtained from the stored provider:
 * injectMembers asks the provider for the value, and injectValue does the assignment.
 */
package com.raltalor.android.bank.injection;

import com.raltalor.android.presentation.viewmodel.BankViewModel;

import javax.inject.Provider;

/**
 * Injects the {@link BankViewModel} into a {@link BankingFragment}.
 */
public final class SalesCacheInjector {

    private Provider<BankViewModel> provider;

    public SalesCacheInjector(Provider<BankViewModel> provider) {
        this.provider = provider;
    }

    public static void injectValue(BankingFragment instance, BankViewModel value) {

        instance.vm = value;
    }

    /**
     * The cast throws ClassCastException when instance is not a BankingFragment.
     */
    public void injectMembers(Object instance) {

        injectMembers((BankingFragment) instance);
    }

    public void injectMembers(BankingFragment instance) {

        SalesCacheInjector.injectValue(instance, provider.get());
    }
}

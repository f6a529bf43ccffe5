/*
 * Supplies a CreateTipWizardActivity with its TipSelectionViewModel by writing the Provider's
 * instance into the activity's vm field. injectMembers casts an untyped argument and delegates to
 * inject.
 */
package com.raltalor.android.posts.view.activity;

import com.raltalor.android.posts.presentation.TipSelectionViewModel;

import javax.inject.Provider;

public final class CreateTipWizardInjector {
    private Provider<TipSelectionViewModel> viewModelProvider;

    public CreateTipWizardInjector(Provider<TipSelectionViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static void setViewModel(CreateTipWizardActivity instance, TipSelectionViewModel viewModel) {
        instance.vm = viewModel;
    }

    public void inject(CreateTipWizardActivity instance) {
        // Each call asks the provider again and overwrites vm with the result.
        setViewModel(instance, viewModelProvider.get());
    }

    public void injectMembers(Object instance) {
        inject((CreateTipWizardActivity) instance);
    }
}

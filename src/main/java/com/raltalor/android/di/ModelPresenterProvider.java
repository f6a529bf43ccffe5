/*
 * Produces an AffiliationHistoryViewModel for AffiliationFragment. The static create builds an
 * instance and fills its three fields. get() then resolves a ViewModelProvider.Factory and the
 * fragment and passes them, with AffiliationHistoryModule, to the static createPresenter.
 */
package com.raltalor.android.di;

import com.raltalor.android.agreements.ui.AffiliationFragment;
import com.raltalor.android.tracker.viewmodel.AffiliationHistoryViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import androidx.lifecycle.ViewModelProvider;

public final class ModelPresenterProvider implements Factory<AffiliationHistoryViewModel> {
    private AffiliationHistoryModule module;

    /**
     * Supplies the AffiliationFragment instance that the view model is created for.
     */
    private Provider<AffiliationFragment> screenProvider;

    private Provider<ViewModelProvider.Factory> savedStateFactoryProvider;

    /**
     * Uses the implicit no-arg constructor and assigns the fields afterwards. An instance made
     * with plain new rather than create still has null fields and would throw from get().
     */
    public static ModelPresenterProvider create(AffiliationHistoryModule module, Provider<ViewModelProvider.Factory> savedStateFactoryProvider, Provider<AffiliationFragment> screenProvider) {
        ModelPresenterProvider instance = new ModelPresenterProvider();
        instance.module = module;
        instance.savedStateFactoryProvider = savedStateFactoryProvider;
        instance.screenProvider = screenProvider;
        return instance;
    }

    /**
     * Delegates to provideAffiliationHistoryViewModel; a null result makes
     * checkNotNullFromProvides throw.
     */
    public static AffiliationHistoryViewModel createPresenter(AffiliationHistoryModule module, ViewModelProvider.Factory factory, AffiliationFragment fragment) {
        AffiliationHistoryViewModel provider = module.provideAffiliationHistoryViewModel(factory, fragment);
        return Preconditions.checkNotNullFromProvides(provider);
    }

    @Override
    public AffiliationHistoryViewModel get() {
        // Resolves both providers again on every call.
        return ModelPresenterProvider.createPresenter(module, savedStateFactoryProvider.get(), screenProvider.get());
    }
}

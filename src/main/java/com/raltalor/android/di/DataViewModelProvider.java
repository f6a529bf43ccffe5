/*
 * Builds the affiliation-history ViewModel from two use cases. get() resolves an
 * AffiliationHistoryUseCase and an AffiliationSummaryUseCase from the stored providers.
 * provideViewModel passes them to
 * AffiliationHistoryViewModelFactory.createAffiliationHistoryFactory and rejects a null result.
 * create is a static alternative to the constructor.
 */
package com.raltalor.android.di;

import com.raltalor.android.bookies.usecase.AffiliationHistoryUseCase;
import com.raltalor.android.bookies.usecase.AffiliationSummaryUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import androidx.lifecycle.ViewModel;

public final class DataViewModelProvider implements Factory<ViewModel> {
    private final AffiliationHistoryViewModelFactory module;
    /**
     * Supplies the AffiliationHistoryUseCase, the first argument to
     * createAffiliationHistoryFactory.
     */
    private final Provider<AffiliationHistoryUseCase> statusProvider;
    /**
     * Supplies the AffiliationSummaryUseCase, the second argument.
     */
    private final Provider<AffiliationSummaryUseCase> dataProvider;

    public DataViewModelProvider(AffiliationHistoryViewModelFactory module, Provider<AffiliationHistoryUseCase> statusProvider, Provider<AffiliationSummaryUseCase> dataProvider) {
        this.module = module;
        this.statusProvider = statusProvider;
        this.dataProvider = dataProvider;
    }

    public static DataViewModelProvider create(AffiliationHistoryViewModelFactory module, Provider<AffiliationHistoryUseCase> statusProvider, Provider<AffiliationSummaryUseCase> dataProvider) {
        return new DataViewModelProvider(module, statusProvider, dataProvider);
    }

    /**
     * If the factory method returns null, checkNotNullFromProvides throws a NullPointerException.
     */
    public static ViewModel provideViewModel(AffiliationHistoryViewModelFactory module, AffiliationHistoryUseCase historyUseCase, AffiliationSummaryUseCase summaryUseCase) {
        ViewModel viewModel = module.createAffiliationHistoryFactory(historyUseCase, summaryUseCase);
        return Preconditions.checkNotNullFromProvides(viewModel);
    }

    @Override
    public ViewModel get() {
        // History is resolved before summary; both lookups repeat on every call.
        return provideViewModel(module, statusProvider.get(), dataProvider.get());
    }
}

/*
 * Supplies the ViewModel built by SalesOverviewViewModelProvider.newSalesOverviewViewModel. The
 * module object and three use case providers are stored at construction. Each get() reads all
 * three providers and passes the module and the values to provideViewModel. Callers receive only
 * the ViewModel base type.
 */
package com.raltalor.android.di.subcomponent;

import androidx.lifecycle.ViewModel;

import com.raltalor.android.bank.summary.SalesHistoryUseCase;
import com.raltalor.android.bank.summary.SalesSummaryUseCase;
import com.raltalor.android.user.usecase.UserBasicUseCase;

public final class RankStateViewModelProvider implements dagger.internal.Factory<ViewModel> {
    /**
     * Module instance that performs the construction; it is held directly rather than through a
     * provider.
     */
    private final SalesOverviewViewModelProvider module;

    private final javax.inject.Provider<UserBasicUseCase> userBasicUseCaseProvider;

    private final javax.inject.Provider<SalesHistoryUseCase> salesHistoryUseCaseProvider;

    private final javax.inject.Provider<SalesSummaryUseCase> salesSummaryUseCaseProvider;

    public RankStateViewModelProvider(SalesOverviewViewModelProvider module, javax.inject.Provider<UserBasicUseCase> userBasicUseCaseProvider, javax.inject.Provider<SalesHistoryUseCase> salesHistoryUseCaseProvider, javax.inject.Provider<SalesSummaryUseCase> salesSummaryUseCaseProvider) {
        this.module = module;
        this.userBasicUseCaseProvider = userBasicUseCaseProvider;
        this.salesHistoryUseCaseProvider = salesHistoryUseCaseProvider;
        this.salesSummaryUseCaseProvider = salesSummaryUseCaseProvider;
    }

    @Override
    public ViewModel get() {
        // Providers are read in the order user, history, then summary, matching provideViewModel's
        // parameters. Each call invokes the module method again.
        return provideViewModel(this.module, this.userBasicUseCaseProvider.get(), this.salesHistoryUseCaseProvider.get(), this.salesSummaryUseCaseProvider.get());
    }

    public static RankStateViewModelProvider create(SalesOverviewViewModelProvider module, javax.inject.Provider<UserBasicUseCase> userBasicUseCaseProvider, javax.inject.Provider<SalesHistoryUseCase> salesHistoryUseCaseProvider, javax.inject.Provider<SalesSummaryUseCase> salesSummaryUseCaseProvider) {
        return new RankStateViewModelProvider(module, userBasicUseCaseProvider, salesHistoryUseCaseProvider, salesSummaryUseCaseProvider);
    }

    public static ViewModel provideViewModel(SalesOverviewViewModelProvider instance, UserBasicUseCase userBasicUseCase, SalesHistoryUseCase salesHistoryUseCase, SalesSummaryUseCase salesSummaryUseCase) {
        // checkNotNullFromProvides throws NullPointerException if newSalesOverviewViewModel
        // returns null, so null is never returned from get().
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.newSalesOverviewViewModel(userBasicUseCase, salesHistoryUseCase, salesSummaryUseCase));
    }
}

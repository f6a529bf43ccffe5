/*
 * Supplies the ViewModel built by BankOverviewViewModelProvider.newBankOverviewViewModel. The
 * module object and three use case providers are stored at construction. Each get() reads all
 * three providers and passes the module and the values to provideViewModel. The result is typed
 * only as ViewModel, so callers see no concrete class.
 */
package com.raltalor.android.di.subcomponent;

import androidx.lifecycle.ViewModel;

import com.raltalor.android.bank.summary.BankMonthlyProgressionUseCase;
import com.raltalor.android.bank.summary.BankSummaryUseCase;
import com.raltalor.android.user.usecase.UserBasicUseCase;

public final class CompetitionStateViewModelProvider implements dagger.internal.Factory<ViewModel> {
    /**
     * Module instance whose method does the actual construction; it is held directly, not through
     * a provider.
     */
    private final BankOverviewViewModelProvider module;

    private final javax.inject.Provider<UserBasicUseCase> userBasicUseCaseProvider;

    private final javax.inject.Provider<BankSummaryUseCase> bankSummaryUseCaseProvider;

    private final javax.inject.Provider<BankMonthlyProgressionUseCase> bankMonthlyProgressionUseCaseProvider;

    public CompetitionStateViewModelProvider(BankOverviewViewModelProvider module, javax.inject.Provider<UserBasicUseCase> userBasicUseCaseProvider, javax.inject.Provider<BankSummaryUseCase> bankSummaryUseCaseProvider, javax.inject.Provider<BankMonthlyProgressionUseCase> bankMonthlyProgressionUseCaseProvider) {
        this.module = module;
        this.userBasicUseCaseProvider = userBasicUseCaseProvider;
        this.bankSummaryUseCaseProvider = bankSummaryUseCaseProvider;
        this.bankMonthlyProgressionUseCaseProvider = bankMonthlyProgressionUseCaseProvider;
    }

    @Override
    public ViewModel get() {
        // Providers are read in the order user, summary, then monthly progression, matching
        // provideViewModel's parameters. Every call invokes the module method again.
        return provideViewModel(this.module, this.userBasicUseCaseProvider.get(), this.bankSummaryUseCaseProvider.get(), this.bankMonthlyProgressionUseCaseProvider.get());
    }

    public static CompetitionStateViewModelProvider create(BankOverviewViewModelProvider module, javax.inject.Provider<UserBasicUseCase> userBasicUseCaseProvider, javax.inject.Provider<BankSummaryUseCase> bankSummaryUseCaseProvider, javax.inject.Provider<BankMonthlyProgressionUseCase> bankMonthlyProgressionUseCaseProvider) {
        return new CompetitionStateViewModelProvider(module, userBasicUseCaseProvider, bankSummaryUseCaseProvider, bankMonthlyProgressionUseCaseProvider);
    }

    public static ViewModel provideViewModel(BankOverviewViewModelProvider instance, UserBasicUseCase userBasicUseCase, BankSummaryUseCase bankSummaryUseCase, BankMonthlyProgressionUseCase bankMonthlyProgressionUseCase) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so a null never reaches the injection site.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.newBankOverviewViewModel(userBasicUseCase, bankSummaryUseCase, bankMonthlyProgressionUseCase));
    }
}

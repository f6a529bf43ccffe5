package com.raltalor.android.di.subcomponent;

import androidx.lifecycle.ViewModel;

import com.raltalor.android.bank.summary.BankMonthlyProgressionUseCase;
import com.raltalor.android.bank.summary.BankSummaryUseCase;
import com.raltalor.android.user.usecase.UserBasicUseCase;

/**
 * Returns the bank overview view model typed only as ViewModel, so callers needing its concrete
 * type must cast.
 */
public final class CompetitionStateViewModelProvider implements e.b.d_2<ViewModel> {
    private final BankOverviewViewModelProvider module;

    private final javax.inject.Provider<UserBasicUseCase> repositoryProvider;

    private final javax.inject.Provider<BankSummaryUseCase> presenterProvider;

    private final javax.inject.Provider<BankMonthlyProgressionUseCase> useCasesProvider;

    public CompetitionStateViewModelProvider(BankOverviewViewModelProvider module, javax.inject.Provider<UserBasicUseCase> repositoryProvider, javax.inject.Provider<BankSummaryUseCase> presenterProvider, javax.inject.Provider<BankMonthlyProgressionUseCase> useCasesProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.presenterProvider = presenterProvider;
        this.useCasesProvider = useCasesProvider;
    }

    @Override
    public ViewModel get() {
        // All three use cases are fetched afresh on every get() and handed to the module.
        return provideViewModel(this.module, this.repositoryProvider.get(), this.presenterProvider.get(), this.useCasesProvider.get());
    }

    public static CompetitionStateViewModelProvider create(BankOverviewViewModelProvider module, javax.inject.Provider<UserBasicUseCase> repositoryProvider, javax.inject.Provider<BankSummaryUseCase> presenterProvider, javax.inject.Provider<BankMonthlyProgressionUseCase> useCasesProvider) {
        return new CompetitionStateViewModelProvider(module, repositoryProvider, presenterProvider, useCasesProvider);
    }

    /**
     * Numbered names run backwards: useCases3 is UserBasicUseCase, useCases2 BankSummaryUseCase,
     * useCases1 BankMonthlyProgressionUseCase; order must match newBankOverviewViewModel.
     */
    public static ViewModel provideViewModel(BankOverviewViewModelProvider instance, UserBasicUseCase useCases3, BankSummaryUseCase useCases2, BankMonthlyProgressionUseCase useCases1) {
        return e.b.h_2.d(instance.newBankOverviewViewModel(useCases3, useCases2, useCases1));
    }
}

/*
 * Builds the agreement-detail ViewModel from three tracker use cases: affiliation, update and user
 * tracker. The static create wraps the constructor. get() resolves each use case from its
 * provider, and provideViewModel hands them to
 * AgreementDetailViewModelFactory.createAgreementDetailFactory. The result is exposed only as the
 * base ViewModel type.
 */
package com.raltalor.android.di;

import com.raltalor.android.bookies.usecase.AffiliationTrackerUseCase;
import com.raltalor.android.bookies.usecase.UpdateUserTrackerUseCase;
import com.raltalor.android.bookies.usecase.UserTrackerUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import androidx.lifecycle.ViewModel;

public final class CompositeViewModelProvider implements Factory<ViewModel> {
    /**
     * Object whose factory method does the actual construction; final, so every get() goes through
     * the same instance.
     */
    private final AgreementDetailViewModelFactory module;
    private final Provider<AffiliationTrackerUseCase> affiliationTrackerUseCaseProvider;
    private final Provider<UpdateUserTrackerUseCase> updateUserTrackerUseCaseProvider;
    private final Provider<UserTrackerUseCase> userTrackerUseCaseProvider;

    public CompositeViewModelProvider(AgreementDetailViewModelFactory module, Provider<AffiliationTrackerUseCase> affiliationTrackerUseCaseProvider, Provider<UpdateUserTrackerUseCase> updateUserTrackerUseCaseProvider, Provider<UserTrackerUseCase> userTrackerUseCaseProvider) {
        this.module = module;
        this.affiliationTrackerUseCaseProvider = affiliationTrackerUseCaseProvider;
        this.updateUserTrackerUseCaseProvider = updateUserTrackerUseCaseProvider;
        this.userTrackerUseCaseProvider = userTrackerUseCaseProvider;
    }

    /**
     * Equivalent to the constructor; no argument is checked here, so a null provider only surfaces
     * as a NullPointerException when get() dereferences it.
     */
    public static CompositeViewModelProvider create(AgreementDetailViewModelFactory module, Provider<AffiliationTrackerUseCase> affiliationTrackerUseCaseProvider, Provider<UpdateUserTrackerUseCase> updateUserTrackerUseCaseProvider, Provider<UserTrackerUseCase> userTrackerUseCaseProvider) {
        return new CompositeViewModelProvider(module, affiliationTrackerUseCaseProvider, updateUserTrackerUseCaseProvider, userTrackerUseCaseProvider);
    }

    /**
     * Argument order must match createAgreementDetailFactory's parameters (affiliation, update,
     * user tracker); a null result is turned into a NullPointerException by
     * checkNotNullFromProvides.
     */
    public static ViewModel provideViewModel(AgreementDetailViewModelFactory module, AffiliationTrackerUseCase affiliationTrackerUseCase, UpdateUserTrackerUseCase updateUserTrackerUseCase, UserTrackerUseCase userTrackerUseCase) {
        ViewModel viewModel = module.createAgreementDetailFactory(affiliationTrackerUseCase, updateUserTrackerUseCase, userTrackerUseCase);
        return Preconditions.checkNotNullFromProvides(viewModel);
    }

    @Override
    public ViewModel get() {
        // The providers are queried in declaration order, and createAgreementDetailFactory is
        // invoked again on every get(); nothing is cached here.
        return provideViewModel(module, affiliationTrackerUseCaseProvider.get(), updateUserTrackerUseCaseProvider.get(),userTrackerUseCaseProvider.get());
    }
}

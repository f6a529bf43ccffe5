package com.raltalor.android.di;

import com.raltalor.android.bookies.usecase.AffiliationTrackerUseCase;
import com.raltalor.android.bookies.usecase.UpdateUserTrackerUseCase;
import com.raltalor.android.bookies.usecase.UserTrackerUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import androidx.lifecycle.ViewModel;

/**
 * Supplies the agreement-detail ViewModel built from three tracker use cases.
 */
public final class CompositeViewModelProvider implements Factory<ViewModel> {
    private final AgreementDetailViewModelFactory module;
    private final Provider<AffiliationTrackerUseCase> firstProvider;
    private final Provider<UpdateUserTrackerUseCase> secondProvider;
    private final Provider<UserTrackerUseCase> thirdProvider;

    /**
     * first yields AffiliationTrackerUseCase, second yields UpdateUserTrackerUseCase and third
     * yields UserTrackerUseCase.
     */
    public CompositeViewModelProvider(AgreementDetailViewModelFactory module, Provider<AffiliationTrackerUseCase> firstProvider, Provider<UpdateUserTrackerUseCase> secondProvider, Provider<UserTrackerUseCase> thirdProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static CompositeViewModelProvider create(AgreementDetailViewModelFactory module, Provider<AffiliationTrackerUseCase> firstProvider, Provider<UpdateUserTrackerUseCase> secondProvider, Provider<UserTrackerUseCase> thirdProvider) {
        return new CompositeViewModelProvider(module, firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Static so the ViewModel can be built from ready use cases; argument order follows
     * createAgreementDetailFactory.
     */
    public static ViewModel provideViewModel(AgreementDetailViewModelFactory module, AffiliationTrackerUseCase affiliationTrackerUseCase, UpdateUserTrackerUseCase updateUserTrackerUseCase, UserTrackerUseCase userTrackerUseCase) {
        ViewModel viewModel = module.createAgreementDetailFactory(affiliationTrackerUseCase, updateUserTrackerUseCase, userTrackerUseCase);
        return Preconditions.checkNotNullFromProvides(viewModel);
    }

    @Override
    public ViewModel get() {
        // The three use cases are resolved first to third on every call; their distinct types stop
        // a swap from compiling.
        return provideViewModel(module, firstProvider.get(), secondProvider.get(),thirdProvider.get());
    }
}

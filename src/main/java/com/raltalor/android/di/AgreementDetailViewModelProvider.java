/*
 * Supplies a UserTrackerViewModel for AgreementDetailActivity. get() pulls a
 * ViewModelProvider.Factory and the activity from their providers and hands both, with
 * AgreementDetailModule, to the static createViewModel. Nothing is cached, so the module's provide
 * method runs again on every request.
 */
package com.raltalor.android.di;

import com.raltalor.android.bookies.view.activity.AgreementDetailActivity;
import com.raltalor.android.tracker.viewmodel.UserTrackerViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import androidx.lifecycle.ViewModelProvider;

public final class AgreementDetailViewModelProvider implements Factory<UserTrackerViewModel> {
    private AgreementDetailModule module;

    private Provider<AgreementDetailActivity> activityProvider;

    private Provider<ViewModelProvider.Factory> savedStateFactoryProvider;

    public AgreementDetailViewModelProvider(AgreementDetailModule module, Provider<AgreementDetailActivity> activityProvider, Provider<ViewModelProvider.Factory> savedStateFactoryProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.savedStateFactoryProvider = savedStateFactoryProvider;
    }

    /**
     * Static so it can be called without an instance; if provideAgreementDetailViewModel returns
     * null, checkNotNullFromProvides throws a NullPointerException instead of passing null on.
     */
    public static UserTrackerViewModel createViewModel(AgreementDetailModule module, ViewModelProvider.Factory factory, AgreementDetailActivity activity) {
        UserTrackerViewModel provider = module.provideAgreementDetailViewModel(factory, activity);
        return Preconditions.checkNotNullFromProvides(provider);
    }

    @Override
    public UserTrackerViewModel get() {
        // Java evaluates arguments left to right, so the factory provider is queried before the
        // activity provider.
        return AgreementDetailViewModelProvider.createViewModel(module, savedStateFactoryProvider.get(), activityProvider.get());
    }
}

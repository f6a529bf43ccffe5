/*
 * Produces a UserTrackersViewModel for AgreementsFragment. get() fetches a
 * ViewModelProvider.Factory and the fragment from its providers and passes them, with
 * RequestTrackerModule, to the static createPresenter.
 */
package com.raltalor.android.di;

import com.raltalor.android.agreements.ui.AgreementsFragment;
import com.raltalor.android.tracker.viewmodel.UserTrackersViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import androidx.lifecycle.ViewModelProvider;

public final class DetailPresenterProvider implements Factory<UserTrackersViewModel> {
    private RequestTrackerModule module;

    /**
     * Supplies the AgreementsFragment instance that the view model is created for.
     */
    private Provider<AgreementsFragment> screenProvider;

    private Provider<ViewModelProvider.Factory> savedStateFactoryProvider;

    /**
     * Delegates to provideRequestTrackerViewModel; a null result makes checkNotNullFromProvides
     * throw.
     */
    public static UserTrackersViewModel createPresenter(RequestTrackerModule module, ViewModelProvider.Factory factory, AgreementsFragment fragment) {
        UserTrackersViewModel provider = module.provideRequestTrackerViewModel(factory, fragment);
        return Preconditions.checkNotNullFromProvides(provider);
    }

    @Override
    public UserTrackersViewModel get() {
        // The factory provider is queried first, then the fragment provider, and this happens anew
        // on each call.
        return DetailPresenterProvider.createPresenter(module, savedStateFactoryProvider.get(), screenProvider.get());
    }
}

/*
 * Produces an EnabledTrackersViewModel for EnabledTrackersActivity. get() fetches a
 * ViewModelProvider.Factory and the activity from their providers and passes both, with
 * EnabledTrackersModule, to the static createViewModel.
 */
package com.raltalor.android.di;

import com.raltalor.android.bookies.view.activity.EnabledTrackersActivity;
import com.raltalor.android.tracker.viewmodel.EnabledTrackersViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import androidx.lifecycle.ViewModelProvider;

public final class EnabledTrackersViewModelProvider implements Factory<EnabledTrackersViewModel> {
    private EnabledTrackersModule module;

    private Provider<EnabledTrackersActivity> activityProvider;

    private Provider<ViewModelProvider.Factory> savedStateFactoryProvider;

    /**
     * Delegates to provideEnabledTrackersViewModel; if that returns null, checkNotNullFromProvides
     * throws a NullPointerException.
     */
    public static EnabledTrackersViewModel createViewModel(EnabledTrackersModule module, ViewModelProvider.Factory factory, EnabledTrackersActivity activity) {
        EnabledTrackersViewModel provider = module.provideEnabledTrackersViewModel(factory, activity);
        return Preconditions.checkNotNullFromProvides(provider);
    }

    @Override
    public EnabledTrackersViewModel get() {
        // Factory first, then activity; both lookups run again on every call, and nothing is
        // cached.
        return EnabledTrackersViewModelProvider.createViewModel(module, savedStateFactoryProvider.get(), activityProvider.get());
    }
}

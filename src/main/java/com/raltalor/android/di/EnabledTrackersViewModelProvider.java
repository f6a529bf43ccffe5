package com.raltalor.android.di;

import com.raltalor.android.bookies.view.activity.EnabledTrackersActivity;
import com.raltalor.android.tracker.viewmodel.UserTrackersViewModel2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import androidx.lifecycle.ViewModelProvider;

public final class EnabledTrackersViewModelProvider implements Factory<UserTrackersViewModel2> {
    private EnabledTrackersModule module;

    private Provider<EnabledTrackersActivity> activityProvider;

    private Provider<ViewModelProvider.Factory> savedStateFactoryProvider;

    /**
     * Static so callers can build the view model without an instance of this class; how factory
     * and activity combine is left entirely to the module.
     */
    public static UserTrackersViewModel2 createViewModel(EnabledTrackersModule module, ViewModelProvider.Factory factory, EnabledTrackersActivity activity) {
        UserTrackersViewModel2 provider = module.provideEnabledTrackersViewModel(factory, activity);
        return Preconditions.checkNotNullFromProvides(provider);
    }

    @Override
    public UserTrackersViewModel2 get() {
        // The factory is resolved before the activity, and nothing is stored here, so every call
        // goes back to both providers and the module.
        return EnabledTrackersViewModelProvider.createViewModel(module, savedStateFactoryProvider.get(), activityProvider.get());
    }
}

/*
 * Supplies the ProfileSettingsViewModel for ProfileManagementActivity. get takes a
 * ViewModelProvider.Factory and the activity from their providers and hands them to the module's
 * provideProfileManagementViewModel. The module method alone decides how those inputs produce the
 * instance.
 */
package com.raltalor.android.injection.activity;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.settings.view.activity.ProfileManagementActivity;
import com.raltalor.android.settings.viewmodel.ProfileSettingsViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory that provides the ViewModel for our view.
 */
public final class ProfileManagementViewModelFactory implements Factory<ProfileSettingsViewModel> {
    private ProfileManagementViewModelModule module;
    private Provider<ViewModelProvider.Factory> factoryProvider;
    private Provider<ProfileManagementActivity> activityProvider;

    public ProfileManagementViewModelFactory(ProfileManagementViewModelModule module,
            Provider<ViewModelProvider.Factory> factoryProvider,
            Provider<ProfileManagementActivity> activityProvider) {
        this.module = module;
        this.factoryProvider = factoryProvider;
        this.activityProvider = activityProvider;
    }

    public static ProfileSettingsViewModel provideViewModel(ProfileManagementViewModelModule instance, ViewModelProvider.Factory factory, ProfileManagementActivity view) {
        // A null from the module is rejected with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideProfileManagementViewModel(factory, view));
    }

    @Override
    public ProfileSettingsViewModel get() {
        // Provider values are read on each call, so the activity passed is the one
        // activityProvider gives at that moment.
        return provideViewModel(module, factoryProvider.get(), activityProvider.get());
    }

}

/*
 * Supplies a PublicProfileViewModel for a ProfileActivity by passing a ViewModelProvider.Factory
 * and the activity to ProfileViewModelProvider.provide. The constructor stores the module and both
 * providers. On each call, get() resolves the factory first and then the activity, and goes
 * through the static provideViewModel, which rejects null.
 */
package com.raltalor.android.user.di;

import androidx.lifecycle.ViewModelProvider;

import com.raltalor.android.billing.edit.PublicProfileViewModel;
import com.raltalor.android.user.view.activity.ProfileActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory providing the {@link PublicProfileViewModel}.
 */
public final class PublicProfileViewModelFactory
    implements Factory<PublicProfileViewModel> {

    private ProfileViewModelProvider module;

    private Provider<ViewModelProvider.Factory> factoryProvider;

    private Provider<ProfileActivity> activityProvider;

    /**
     * Stores the arguments with no null checks; a null provider fails on the first get().
     */
    public PublicProfileViewModelFactory(ProfileViewModelProvider module,
        Provider<ViewModelProvider.Factory> factoryProvider, Provider<ProfileActivity> activityProvider) {
        this.module = module;
        this.factoryProvider = factoryProvider;
        this.activityProvider = activityProvider;
    }

    public static PublicProfileViewModel provideViewModel(
        ProfileViewModelProvider module, ViewModelProvider.Factory provider, ProfileActivity activity) {
        // Throws a NullPointerException if provide returns null.
        return Preconditions.checkNotNullFromProvides(module.provide(provider, activity));
    }

    @Override
    public PublicProfileViewModel get() {
        return provideViewModel(module, factoryProvider.get(), activityProvider.get());
    }
}

/*
 * Supplies a UserEditViewModel for an UpdateProfileActivity. provideViewModel hands a
 * ViewModelProvider.Factory and the activity to UpdateProfileViewModelProvider.provide and rejects
 * null. The constructor stores the module and both providers, and each get() resolves them again,
 * factory first.
 */
package com.raltalor.android.user.di;

import androidx.lifecycle.ViewModelProvider;

import com.raltalor.android.billing.edit.UserEditViewModel;
import com.raltalor.android.user.view.activity.UpdateProfileActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory providing the {@link UserEditViewModel}.
 */
public final class UserEditViewModelFactory
    implements Factory<UserEditViewModel> {

    private UpdateProfileViewModelProvider module;

    private Provider<ViewModelProvider.Factory> factoryProvider;

    private Provider<UpdateProfileActivity> activityProvider;

    /**
     * Stores the arguments with no checks; a null provider only fails once get() calls it.
     */
    public UserEditViewModelFactory(
        UpdateProfileViewModelProvider module,
        Provider<ViewModelProvider.Factory> factoryProvider,
        Provider<UpdateProfileActivity> activityProvider) {
        this.module = module;
        this.factoryProvider = factoryProvider;
        this.activityProvider = activityProvider;
    }

    public static UserEditViewModel provideViewModel(
        UpdateProfileViewModelProvider module, ViewModelProvider.Factory provider, UpdateProfileActivity activity) {
        // Throws a NullPointerException if provide returns null.
        return Preconditions.checkNotNullFromProvides(module.provide(provider, activity));
    }

    @Override
    public UserEditViewModel get() {
        return provideViewModel(module, factoryProvider.get(), activityProvider.get());
    }
}

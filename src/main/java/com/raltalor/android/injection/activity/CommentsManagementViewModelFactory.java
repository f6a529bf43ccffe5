/*
 * Supplies the CommentsSettingsViewModel for CommentsManagementActivity. get passes a
 * ViewModelProvider.Factory and the activity to the module's provideCommentsManagementViewModel.
 * The module method alone decides how those two inputs produce the instance, and this class adds
 * only the null check.
 */
package com.raltalor.android.injection.activity;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.settings.view.activity.CommentsManagementActivity;
import com.raltalor.android.settings.viewmodel.CommentsSettingsViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory that provides the ViewModel for our view.
 */
public final class CommentsManagementViewModelFactory implements Factory<CommentsSettingsViewModel> {
    private CommentsManagementViewModelModule module;
    private Provider<ViewModelProvider.Factory> factoryProvider;
    private Provider<CommentsManagementActivity> activityProvider;

    public CommentsManagementViewModelFactory(CommentsManagementViewModelModule module, Provider<ViewModelProvider.Factory> factoryProvider, Provider<CommentsManagementActivity> activityProvider) {
        this.module = module;
        this.factoryProvider = factoryProvider;
        this.activityProvider = activityProvider;
    }

    /**
     * Static form of get that forwards both inputs unchanged; a null from the module becomes a
     * NullPointerException.
     */
    public static CommentsSettingsViewModel provideViewModel(CommentsManagementViewModelModule instance, ViewModelProvider.Factory factory, CommentsManagementActivity view) {
        return Preconditions.checkNotNullFromProvides(instance.provideCommentsManagementViewModel(factory, view));
    }

    @Override
    public CommentsSettingsViewModel get() {
        // Both providers are read on every call, so the activity passed is whatever
        // activityProvider returns at that moment.
        return provideViewModel(module, factoryProvider.get(), activityProvider.get());
    }

}

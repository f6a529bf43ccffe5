/*
 * Supplies the ChangePasswordViewModel for ChangePasswordActivity by giving the module a
 * ViewModelProvider.Factory and the activity. Both come from providers that are only stored at
 * construction and read inside get(). So the activity instance is looked up each time a view model
 * is requested, not when the factory is built.
 */
package com.raltalor.android.auth.di;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.auth.view.activity.ChangePasswordActivity;
import com.raltalor.android.auth.viewmodel.ChangePasswordViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChangePasswordPresenterFactory implements Factory<ChangePasswordViewModel> {
    private ChangePasswordViewModelProvider module;
    private Provider<ViewModelProvider.Factory> viewModelStoreFactory;
    private Provider<ChangePasswordActivity> activity;

    public ChangePasswordPresenterFactory(
            ChangePasswordViewModelProvider module,
            Provider<ViewModelProvider.Factory> viewModelStoreFactory,
            Provider<ChangePasswordActivity> activity) {
        this.module = module;
        this.viewModelStoreFactory = viewModelStoreFactory;
        this.activity = activity;
    }

    public static ChangePasswordViewModel provideChangePasswordPresenter(
            ChangePasswordViewModelProvider module,
            ViewModelProvider.Factory viewModelStoreFactory,
            ChangePasswordActivity activity) {
        // A null from createViewModel is turned into a NullPointerException by Dagger's
        // Preconditions instead of being passed on to the caller.
        return Preconditions.checkNotNullFromProvides(module.createViewModel(viewModelStoreFactory, activity));
    }

    @Override
    public ChangePasswordViewModel get() {
        return provideChangePasswordPresenter(module, viewModelStoreFactory.get(), activity.get());
    }
}

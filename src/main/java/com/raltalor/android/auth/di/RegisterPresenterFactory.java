/*
 * Supplies a RegisterViewModel for RegisterActivity. get() resolves a ViewModelProvider.Factory
 * and the activity from the stored providers on each call. The static provideRegisterPresenter
 * passes them, with the module, to createViewModel, so code that already holds both values can
 * call it without the providers.
 */
package com.raltalor.android.auth.di;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.auth.view.activity.RegisterActivity;
import com.raltalor.android.auth.viewmodel.RegisterViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RegisterPresenterFactory implements Factory<RegisterViewModel> {
    private RegisterViewModelProvider module;
    private Provider<ViewModelProvider.Factory> viewModelStoreFactory;
    private Provider<RegisterActivity> activity;

    public RegisterPresenterFactory(
            RegisterViewModelProvider module,
            Provider<ViewModelProvider.Factory> viewModelStoreFactory,
            Provider<RegisterActivity> activity) {
        this.module = module;
        this.viewModelStoreFactory = viewModelStoreFactory;
        this.activity = activity;
    }

    public static RegisterViewModel provideRegisterPresenter(
            RegisterViewModelProvider module, ViewModelProvider.Factory viewModelStoreFactory, RegisterActivity activity) {
        // Dagger's Preconditions throws NullPointerException if createViewModel returns null, so
        // get() never returns null.
        return Preconditions.checkNotNullFromProvides(module.createViewModel(viewModelStoreFactory, activity));
    }

    @Override
    public RegisterViewModel get() {
        return provideRegisterPresenter(
                module, viewModelStoreFactory.get(), activity.get());
    }
}

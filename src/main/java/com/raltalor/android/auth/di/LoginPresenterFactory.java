/*
 * Supplies a SocialLoginViewModel for LoginActivity. Each time get() is called, it reads a
 * ViewModelProvider.Factory and the activity from the stored providers. The static
 * provideLoginPresenter then hands both, with the module, to createViewModel.
 */
package com.raltalor.android.auth.di;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.auth.view.activity.LoginActivity;
import com.raltalor.android.auth.viewmodel.SocialLoginViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<SocialLoginViewModel> {
    private LoginViewModelProvider module;
    private Provider<ViewModelProvider.Factory> viewModelStoreFactory;
    private Provider<LoginActivity> activity;

    public LoginPresenterFactory(LoginViewModelProvider module,
            Provider<ViewModelProvider.Factory> viewModelStoreFactory, Provider<LoginActivity> activity) {
        this.module = module;
        this.viewModelStoreFactory = viewModelStoreFactory;
        this.activity = activity;
    }

    public static SocialLoginViewModel provideLoginPresenter(
            LoginViewModelProvider module, ViewModelProvider.Factory viewModelStoreFactory, LoginActivity activity) {
        // Dagger's Preconditions throws NullPointerException here if createViewModel returns null,
        // so neither this method nor get() ever returns null.
        return Preconditions.checkNotNullFromProvides(module.createViewModel(viewModelStoreFactory, activity));
    }

    @Override
    public SocialLoginViewModel get() {
        return provideLoginPresenter(module, viewModelStoreFactory.get(), activity.get());
    }
}

/*
 * Supplies a LoginViewModel for LoginRaltalorActivity by giving loginModule a
 * ViewModelProvider.Factory and the activity. Instances can be made with the constructor or with
 * the static create, which simply forwards to it. Both only store the providers; get() resolves
 * them on each call before calling the static provideLoginRaltalorPresenter.
 */
package com.raltalor.android.auth.di;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.auth.view.activity.LoginRaltalorActivity;
import com.raltalor.android.auth.viewmodel.LoginViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginRaltalorPresenterFactory implements Factory<LoginViewModel> {
    private LoginRaltalorViewModelProvider loginModule;
    private Provider<ViewModelProvider.Factory> viewModelStoreFactory;
    private Provider<LoginRaltalorActivity> activity;

    public LoginRaltalorPresenterFactory(
            LoginRaltalorViewModelProvider loginModule, Provider<ViewModelProvider.Factory> viewModelStoreFactory, Provider<LoginRaltalorActivity> activity) {
        this.loginModule = loginModule;
        this.viewModelStoreFactory = viewModelStoreFactory;
        this.activity = activity;
    }

    /**
     * Gives the same result as calling the constructor with these three arguments.
     */
    public static LoginRaltalorPresenterFactory create(
            LoginRaltalorViewModelProvider loginModule, Provider<ViewModelProvider.Factory> viewModelStoreFactory, Provider<LoginRaltalorActivity> activity) {
        return new LoginRaltalorPresenterFactory(loginModule, viewModelStoreFactory, activity);
    }

    public static LoginViewModel provideLoginRaltalorPresenter(
            LoginRaltalorViewModelProvider loginModule, ViewModelProvider.Factory viewModelStoreFactory, LoginRaltalorActivity activity) {
        // Throws NullPointerException through Dagger's Preconditions when
        // loginModule.createViewModel returns null.
        return Preconditions.checkNotNullFromProvides(loginModule.createViewModel(viewModelStoreFactory, activity));
    }

    @Override
    public LoginViewModel get() {
        // Both providers are resolved before the call, the factory first and the activity second,
        // following Java's left-to-right argument evaluation.
        return provideLoginRaltalorPresenter(
                loginModule, viewModelStoreFactory.get(), activity.get());
    }
}

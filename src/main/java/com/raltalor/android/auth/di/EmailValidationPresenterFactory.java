/*
 * Supplies a ForgotPasswordViewModel for EmailValidationActivity. get() resolves a
 * ViewModelProvider.Factory and the activity from the stored providers, and the static
 * provideEmailValidationPresenter passes them to the module's createViewModel. Splitting the work
 * this way lets the static method be called directly with values already resolved, while get()
 * serves injection through the Factory interface.
 */
package com.raltalor.android.auth.di;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.auth.view.activity.EmailValidationActivity;
import com.raltalor.android.auth.viewmodel.ForgotPasswordViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EmailValidationPresenterFactory implements Factory<ForgotPasswordViewModel> {
    private EmailValidationViewModelProvider module;
    private Provider<ViewModelProvider.Factory> viewModelStoreFactory;
    private Provider<EmailValidationActivity> activity;

    public EmailValidationPresenterFactory(EmailValidationViewModelProvider module,
            Provider<ViewModelProvider.Factory> viewModelStoreFactory,
            Provider<EmailValidationActivity> activity) {
        this.module = module;
        this.viewModelStoreFactory = viewModelStoreFactory;
        this.activity = activity;
    }

    public static ForgotPasswordViewModel provideEmailValidationPresenter(
            EmailValidationViewModelProvider module,
            ViewModelProvider.Factory viewModelStoreFactory,
            EmailValidationActivity activity) {
        // Throws NullPointerException via Dagger's Preconditions if the module returns null, so
        // callers never receive null.
        return Preconditions.checkNotNullFromProvides(module.createViewModel(viewModelStoreFactory, activity));
    }

    @Override
    public ForgotPasswordViewModel get() {
        return provideEmailValidationPresenter(module, viewModelStoreFactory.get(), activity.get());
    }
}

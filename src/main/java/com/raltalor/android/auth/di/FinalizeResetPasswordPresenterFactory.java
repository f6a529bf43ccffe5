/*
 * Supplies a ResetPasswordViewModel for FinalizeResetPasswordActivity. It passes a
 * ViewModelProvider.Factory and the activity, both read from providers in get(), to the module's
 * createViewModel. There is no constructor that takes arguments: instances are set up through the
 * static create, which fills the three fields after default construction.
 */
package com.raltalor.android.auth.di;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.auth.view.activity.FinalizeResetPasswordActivity;
import com.raltalor.android.auth.viewmodel.ResetPasswordViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FinalizeResetPasswordPresenterFactory implements Factory<ResetPasswordViewModel> {
    private FinalizeResetPasswordViewModelProvider module;
    private Provider<ViewModelProvider.Factory> viewModelStoreFactory;
    private Provider<FinalizeResetPasswordActivity> activity;

    /**
     * The only place the fields are assigned. An instance made with the implicit no-argument
     * constructor keeps all three null, and its get() fails with NullPointerException when it
     * calls viewModelStoreFactory.get().
     */
    public static FinalizeResetPasswordPresenterFactory create(
            FinalizeResetPasswordViewModelProvider module,
            Provider<ViewModelProvider.Factory> viewModelStoreFactory,
            Provider<FinalizeResetPasswordActivity> activity) {
        FinalizeResetPasswordPresenterFactory factory = new FinalizeResetPasswordPresenterFactory();
        factory.module = module;
        factory.viewModelStoreFactory = viewModelStoreFactory;
        factory.activity = activity;
        return factory;
    }

    public static ResetPasswordViewModel provideFinalizeResetPasswordPresenter(
            FinalizeResetPasswordViewModelProvider module,
            ViewModelProvider.Factory viewModelStoreFactory,
            FinalizeResetPasswordActivity activity) {
        // Dagger's Preconditions throws NullPointerException if createViewModel returns null.
        return Preconditions.checkNotNullFromProvides(module.createViewModel(viewModelStoreFactory, activity));
    }

    @Override
    public ResetPasswordViewModel get() {
        return provideFinalizeResetPasswordPresenter(
                module, viewModelStoreFactory.get(), activity.get());
    }
}

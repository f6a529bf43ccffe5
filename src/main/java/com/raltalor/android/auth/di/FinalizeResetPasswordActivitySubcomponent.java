/*
 * Members injector for FinalizeResetPasswordActivity, built by its nested Builder from the
 * activity instance it receives.
 */
package com.raltalor.android.auth.di;

import com.raltalor.android.auth.view.activity.FinalizeResetPasswordActivity;
import dagger.android.AndroidInjector;

public interface FinalizeResetPasswordActivitySubcomponent extends AndroidInjector<FinalizeResetPasswordActivity> {
    interface Builder extends AndroidInjector.Factory<FinalizeResetPasswordActivity> {}
}

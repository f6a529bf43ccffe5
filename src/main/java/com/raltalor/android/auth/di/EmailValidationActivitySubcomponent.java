/*
 * Members injector for EmailValidationActivity; its nested Builder creates one from the given
 * activity instance.
 */
package com.raltalor.android.auth.di;

import com.raltalor.android.auth.view.activity.EmailValidationActivity;
import dagger.android.AndroidInjector;

public interface EmailValidationActivitySubcomponent extends AndroidInjector<EmailValidationActivity> {
    interface Builder extends AndroidInjector.Factory<EmailValidationActivity> {}
}

/*
 * Declares the Dagger Android injector for BankActivity and the factory that creates one for a
 * given activity instance.
 */
package com.raltalor.android.di.subcomponent;

import com.raltalor.android.bank.view.activity.BankActivity;

import dagger.android.AndroidInjector;

public interface BankActivitySubcomponent extends AndroidInjector<BankActivity> {

    interface BankActivitySubcomponentBuilder extends AndroidInjector.Factory<BankActivity> {
    }
}

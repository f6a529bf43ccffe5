/*
 * Declares the Dagger Android injector for BankDetailActivity, plus the factory that creates one
 * from a given activity instance.
 */
package com.raltalor.android.di.subcomponent;

import com.raltalor.android.bank.view.activity.BankDetailActivity;

import dagger.android.AndroidInjector;

public interface BankDetailActivitySubcomponent extends AndroidInjector<BankDetailActivity> {

    interface BankDetailActivitySubcomponentBuilder extends AndroidInjector.Factory<BankDetailActivity> {
    }
}

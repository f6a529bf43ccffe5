package com.raltalor.android.user.di;

import com.raltalor.android.user.view.activity.BillingInformationActivity;

import dagger.android.AndroidInjector;

/**
 * {@link BillingInformationActivity} sub-component.
 */
public interface BillingInformationSubcomponent extends AndroidInjector<BillingInformationActivity> {

    /**
     * Factory creating the sub-component.
     */
    interface Factory extends AndroidInjector.Factory<BillingInformationActivity> {
    }
}

/*
 * Dagger-Android injector contract for AgreementDetailActivity, with a nested factory that creates
 * the injector for one activity instance.
 */
package com.raltalor.android.di;

import com.raltalor.android.bookies.view.activity.AgreementDetailActivity;
import dagger.android.AndroidInjector;

public interface AgreementDetailActivitySubcomponent extends AndroidInjector<AgreementDetailActivity> {
    interface AgreementDetailActivitySubcomponentBuilder extends AndroidInjector.Factory<AgreementDetailActivity> {

    }
}

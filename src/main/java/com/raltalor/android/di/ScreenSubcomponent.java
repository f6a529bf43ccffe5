/*
 * Dagger-Android injector contract for AffiliationFragment; its nested factory creates the
 * injector for one fragment.
 */
package com.raltalor.android.di;

import com.raltalor.android.agreements.ui.AffiliationFragment;
import dagger.android.AndroidInjector;

public interface ScreenSubcomponent extends AndroidInjector<AffiliationFragment> {
    interface ScreenSubcomponentBuilder extends AndroidInjector.Factory<AffiliationFragment> {

    }
}

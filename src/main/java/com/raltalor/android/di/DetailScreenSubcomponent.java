/*
 * Dagger-Android injector contract for AgreementsFragment; its nested factory creates the injector
 * for one fragment.
 */
package com.raltalor.android.di;

import com.raltalor.android.agreements.ui.AgreementsFragment;
import dagger.android.AndroidInjector;

public interface DetailScreenSubcomponent extends AndroidInjector<AgreementsFragment> {

    interface DetailScreenSubcomponentBuilder extends AndroidInjector.Factory<AgreementsFragment> {
    }

}

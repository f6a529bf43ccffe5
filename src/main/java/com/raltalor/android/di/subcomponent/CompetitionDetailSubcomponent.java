/*
 * Declares the Dagger Android injector for BankingFragment, plus the factory that creates one from
 * a given fragment instance.
 */
package com.raltalor.android.di.subcomponent;

import com.raltalor.android.bank.injection.BankingFragment;

import dagger.android.AndroidInjector;

public interface CompetitionDetailSubcomponent extends AndroidInjector<BankingFragment> {

    interface CompetitionDetailSubcomponentBuilder extends AndroidInjector.Factory<BankingFragment> {
    }
}

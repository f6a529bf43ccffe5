/*
 * Declares the Dagger Android injector for SalesFragment and the factory that creates one for a
 * given fragment instance.
 */
package com.raltalor.android.di.subcomponent;

import com.raltalor.android.bank.injection.SalesFragment;

import dagger.android.AndroidInjector;

public interface CompetitionTeamSubcomponent extends AndroidInjector<SalesFragment> {

    interface CompetitionTeamSubcomponentBuilder extends AndroidInjector.Factory<SalesFragment> {
    }
}

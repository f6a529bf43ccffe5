/*
 * Supplies a SportsSelectionFragment with a SportsProfileViewModel. injectMembers fetches the view
 * model from provider and delegates to the static injectPresenter, which other code may also call
 * with its own instance.
 */
package com.raltalor.android.search.injection;

import com.raltalor.android.search.viewmodel.SportsProfileViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SportsSelectionViewInjector implements MembersInjector<SportsSelectionFragment> {
    private Provider<SportsProfileViewModel> provider;

    /**
     * This assigns the field directly, so vm in SportsSelectionFragment must stay
     * non-private within this package.
     */
    public static void injectPresenter(SportsSelectionFragment sportsSelectionFragment,
                                       SportsProfileViewModel sportsProfileViewModel) {
        sportsSelectionFragment.vm = sportsProfileViewModel;
    }

    @Override
    public void injectMembers(SportsSelectionFragment instance) {
        // Each call makes a single provider.get(), and its result is written straight into the
        // fragment.
        SportsSelectionViewInjector.injectPresenter(instance, this.provider.get());
    }
}

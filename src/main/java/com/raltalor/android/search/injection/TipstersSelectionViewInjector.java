/*
 * Supplies a TipstersSelectionFragment with a PopularUsersViewModel. injectMembers obtains one
 * view model from provider and passes it to the static injectPresenter, which sets the fragment's
 * vm field and can be used on its own.
 */
package com.raltalor.android.search.injection;

import com.raltalor.android.search.viewmodel.PopularUsersViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TipstersSelectionViewInjector implements MembersInjector<TipstersSelectionFragment> {
    private Provider<PopularUsersViewModel> provider;

    /**
     * This assigns the field directly, so vm in TipstersSelectionFragment must stay
     * non-private within this package.
     */
    public static void injectPresenter(TipstersSelectionFragment tipstersSelectionFragment,
                                       PopularUsersViewModel popularUsersViewModel) {
        tipstersSelectionFragment.vm = popularUsersViewModel;
    }

    @Override
    public void injectMembers(TipstersSelectionFragment instance) {
        // The provider is consulted once per injected fragment, and whatever it returns is stored
        // as is.
        TipstersSelectionViewInjector.injectPresenter(instance, this.provider.get());
    }
}

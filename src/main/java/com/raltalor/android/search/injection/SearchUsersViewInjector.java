/*
 * Gives a SearchUsersFragment its SearchUsersViewModel. injectMembers asks provider for an
 * instance and routes it through the static injectPresenter, which can also be called directly
 * with a view model already built.
 */
package com.raltalor.android.search.injection;

import com.raltalor.android.search.viewmodel.SearchUsersViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchUsersViewInjector implements MembersInjector<SearchUsersFragment> {
    private Provider<SearchUsersViewModel> provider;

    /**
     * This assigns the field directly, so vm in SearchUsersFragment must stay non-private
     * within this package.
     */
    public static void injectPresenter(SearchUsersFragment searchUsersFragment,
                                       SearchUsersViewModel searchUsersViewModel) {
        searchUsersFragment.vm = searchUsersViewModel;
    }

    @Override
    public void injectMembers(SearchUsersFragment instance) {
        // There is one provider.get() per fragment injected, and the provider decides whether
        // instances are fresh or shared.
        SearchUsersViewInjector.injectPresenter(instance, this.provider.get());
    }
}

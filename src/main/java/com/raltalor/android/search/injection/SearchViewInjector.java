/*
 * Supplies a SearchEventsFragment with a SearchSportEventsViewModel. injectMembers draws one view
 * model from provider and hands it to the static injectPresenter, which performs the actual field
 * assignment.
 */
package com.raltalor.android.search.injection;

import com.raltalor.android.search.viewmodel.SearchSportEventsViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchViewInjector implements MembersInjector<SearchEventsFragment> {
    private Provider<SearchSportEventsViewModel> provider;

    /**
     * This assigns the field directly, so vm in SearchEventsFragment must stay non-private
     * within this package.
     */
    public static void injectPresenter(SearchEventsFragment searchEventsFragment,
                                       SearchSportEventsViewModel searchSportEventsViewModel) {
        searchEventsFragment.vm = searchSportEventsViewModel;
    }

    @Override
    public void injectMembers(SearchEventsFragment instance) {
        // The provider is queried on every call, so injecting two fragments asks it twice.
        SearchViewInjector.injectPresenter(instance, this.provider.get());
    }
}

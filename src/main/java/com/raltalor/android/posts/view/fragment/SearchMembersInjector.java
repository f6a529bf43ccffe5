/*
 * Fills the vm field of a StepSportFragment with a SportSelectionViewModel from a Provider:
 * injectMembers casts its argument, and injectFields passes one get result to the static
 * setSearch.
 */
package com.raltalor.android.posts.view.fragment;

import com.raltalor.android.posts.presentation.SportSelectionViewModel;

import javax.inject.Provider;

public final class SearchMembersInjector {
    private Provider<SportSelectionViewModel> provider;

    public SearchMembersInjector(Provider<SportSelectionViewModel> provider) {
        this.provider = provider;
    }

    /**
     * Writes the vm field directly, so it must stay non-private; the value is stored as given.
     */
    public static void setSearch(StepSportFragment stepSportFragment, SportSelectionViewModel sportSelectionViewModel) {
        stepSportFragment.vm = sportSelectionViewModel;
    }

    public void injectFields(StepSportFragment stepSportFragment) {
        SearchMembersInjector.setSearch(stepSportFragment, this.provider.get());
    }

    public void injectMembers(Object object) {
        // Anything other than a StepSportFragment makes this cast throw ClassCastException.
        this.injectFields((StepSportFragment)object);
    }
}

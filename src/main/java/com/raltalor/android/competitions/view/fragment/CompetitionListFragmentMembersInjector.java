/*
 * Puts a CompetitionListViewModel into a CompetitionsFragment. injectMembers casts its argument,
 * injectFragment reads one value from the provider, and setRankInfo assigns it to the fragment.
 */
package com.raltalor.android.competitions.view.fragment;

import com.raltalor.android.competition.detail.CompetitionListViewModel;

public final class CompetitionListFragmentMembersInjector  {

    /**
     * Throws ClassCastException if given anything other than a CompetitionsFragment.
     */
    public void injectMembers(Object instance) {
        injectFragment((CompetitionsFragment) instance);
    }

    /**
     * The provider is queried once per injection; calling this again replaces the fragment's
     * current vm.
     */
    public void injectFragment(CompetitionsFragment fragment) {
        setRankInfo(fragment, this.infoProvider.get());
    }

    private javax.inject.Provider<CompetitionListViewModel> infoProvider;

    public CompetitionListFragmentMembersInjector(javax.inject.Provider<CompetitionListViewModel> infoProvider) {
        this.infoProvider = infoProvider;
    }

    /**
     * Target field here is fragment.vm, as in the sibling injectors.
     */
    public static void setRankInfo(CompetitionsFragment fragment, CompetitionListViewModel rankInfo) {
        fragment.vm = rankInfo;
    }
}

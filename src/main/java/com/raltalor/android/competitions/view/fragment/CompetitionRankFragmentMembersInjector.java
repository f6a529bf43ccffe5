/*
 * Puts a CompetitionRankingViewModel into a CompetitionRankFragment. injectMembers casts its
 * argument, injectFragment reads rankInfoProvider once, and setRankInfo stores the result in the
 * fragment.
 */
package com.raltalor.android.competitions.view.fragment;

import com.raltalor.android.competition.detail.CompetitionRankingViewModel;

public final class CompetitionRankFragmentMembersInjector  {

    /**
     * Throws ClassCastException if given anything other than a CompetitionRankFragment.
     */
    public void injectMembers(Object instance) {
        injectFragment((CompetitionRankFragment) instance);
    }

    /**
     * Each call reads the provider again and overwrites the fragment's existing vm.
     */
    public void injectFragment(CompetitionRankFragment fragment) {
        setRankInfo(fragment, this.rankInfoProvider.get());
    }

    private javax.inject.Provider<CompetitionRankingViewModel> rankInfoProvider;

    public CompetitionRankFragmentMembersInjector(javax.inject.Provider<CompetitionRankingViewModel> rankInfoProvider) {
        this.rankInfoProvider = rankInfoProvider;
    }

    /**
     * Writes fragment.vm directly, so that field must stay visible to this package.
     */
    public static void setRankInfo(CompetitionRankFragment fragment, CompetitionRankingViewModel rankInfo) {
        fragment.vm = rankInfo;
    }
}

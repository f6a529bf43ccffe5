/*
 * Puts a CompetitionTeamsViewModel into a CompetitionTeamsFragment. injectMembers casts its
 * argument, injectFragment reads one value from the provider, and setRankInfo writes it into the
 * fragment.
 */
package com.raltalor.android.competitions.view.fragment;

import com.raltalor.android.competition.detail.CompetitionTeamsViewModel;

public final class CompetitionStatsFragmentMembersInjector  {

    /**
     * Throws ClassCastException if given anything other than a CompetitionTeamsFragment.
     */
    public void injectMembers(Object instance) {
        injectFragment((CompetitionTeamsFragment) instance);
    }

    /**
     * The provider is read at injection time, and each call overwrites the fragment's vm.
     */
    public void injectFragment(CompetitionTeamsFragment fragment) {
        setRankInfo(fragment, this.infoProvider.get());
    }

    private javax.inject.Provider<CompetitionTeamsViewModel> infoProvider;

    public CompetitionStatsFragmentMembersInjector(javax.inject.Provider<CompetitionTeamsViewModel> infoProvider) {
        this.infoProvider = infoProvider;
    }

    /**
     * Despite the name, rankInfo is a CompetitionTeamsViewModel stored in fragment.vm.
     */
    public static void setRankInfo(CompetitionTeamsFragment fragment, CompetitionTeamsViewModel rankInfo) {
        fragment.vm = rankInfo;
    }
}

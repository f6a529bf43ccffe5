/*
 * Puts a CompetitionTeamViewModel into a CompetitionTeamDetailActivity. injectMembers casts its
 * argument, injectActivity pulls one value from the stored provider, and setInfo assigns it to the
 * activity's vm field.
 */
package com.raltalor.android.competitions.view.activity;

import com.raltalor.android.competition.detail.CompetitionTeamViewModel;

public final class CompetitionTeamDetailActivityMembersInjector  {

    /**
     * Throws ClassCastException if given anything other than a CompetitionTeamDetailActivity.
     */
    public void injectMembers(Object instance) {
        injectActivity((CompetitionTeamDetailActivity) instance);
    }

    public void injectActivity(CompetitionTeamDetailActivity activity) {
        setInfo(activity, this.infoProvider.get());
    }

    private javax.inject.Provider<CompetitionTeamViewModel> infoProvider;

    public CompetitionTeamDetailActivityMembersInjector(javax.inject.Provider<CompetitionTeamViewModel> infoProvider) {
        this.infoProvider = infoProvider;
    }

    public static void setInfo(CompetitionTeamDetailActivity activity, CompetitionTeamViewModel info) {
        activity.vm = info;
    }
}

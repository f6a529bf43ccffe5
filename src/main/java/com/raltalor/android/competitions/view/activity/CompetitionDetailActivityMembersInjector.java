/*
 * Puts a CompetitionDetailViewModel into a CompetitionDetailActivity. injectMembers casts its
 * argument, injectActivity pulls one value from the stored provider, and setInfo writes it into
 * the activity's vm field.
 */
package com.raltalor.android.competitions.view.activity;

import com.raltalor.android.competition.detail.CompetitionDetailViewModel;

public final class CompetitionDetailActivityMembersInjector  {

    /**
     * Throws ClassCastException if given anything other than a CompetitionDetailActivity.
     */
    public void injectMembers(Object instance) {
        injectActivity((CompetitionDetailActivity) instance);
    }

    public void injectActivity(CompetitionDetailActivity activity) {
        setInfo(activity, this.infoProvider.get());
    }

    private javax.inject.Provider<CompetitionDetailViewModel> infoProvider;

    public CompetitionDetailActivityMembersInjector(javax.inject.Provider<CompetitionDetailViewModel> infoProvider) {
        this.infoProvider = infoProvider;
    }

    public static void setInfo(CompetitionDetailActivity activity, CompetitionDetailViewModel info) {
        activity.vm = info;
    }
}

/*
 * Puts a CompetitionEditViewModel into a CreateCompetitionActivity. injectMembers casts its
 * argument, injectActivity pulls one value from the stored provider, and setInfo writes it into
 * the activity's vm field.
 */
package com.raltalor.android.competitions.view.activity;

import com.raltalor.android.competition.detail.CompetitionEditViewModel;

public final class CreateCompetitionActivityMembersInjector  {

    /**
     * Throws ClassCastException if given anything other than a CreateCompetitionActivity.
     */
    public void injectMembers(Object instance) {
        injectActivity((CreateCompetitionActivity) instance);
    }

    public void injectActivity(CreateCompetitionActivity activity) {
        setInfo(activity, this.infoProvider.get());
    }

    private javax.inject.Provider<CompetitionEditViewModel> infoProvider;

    public CreateCompetitionActivityMembersInjector(javax.inject.Provider<CompetitionEditViewModel> infoProvider) {
        this.infoProvider = infoProvider;
    }

    public static void setInfo(CreateCompetitionActivity activity, CompetitionEditViewModel info) {
        activity.vm = info;
    }
}

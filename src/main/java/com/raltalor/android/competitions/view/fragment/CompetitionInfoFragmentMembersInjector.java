/*
 * Puts a CompetitionStartViewModel into a CompetitionStartFragment. injectMembers casts its
 * argument, injectFragment pulls one value from the provider, and setInfo writes it into the
 * fragment's vm field.
 */
package com.raltalor.android.competitions.view.fragment;

import com.raltalor.android.competition.detail.CompetitionStartViewModel;

public final class CompetitionInfoFragmentMembersInjector  {

    /**
     * Throws ClassCastException if given anything other than a CompetitionStartFragment.
     */
    public void injectMembers(Object instance) {
        injectFragment((CompetitionStartFragment) instance);
    }

    public void injectFragment(CompetitionStartFragment fragment) {
        setInfo(fragment, this.infoProvider.get());
    }

    private javax.inject.Provider<CompetitionStartViewModel> infoProvider;

    public CompetitionInfoFragmentMembersInjector(
            javax.inject.Provider<CompetitionStartViewModel> infoProvider) {
        this.infoProvider = infoProvider;
    }

    public static void setInfo(CompetitionStartFragment fragment, CompetitionStartViewModel info) {
        fragment.vm = info;
    }
}

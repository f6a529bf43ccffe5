/*
 * Puts a CompetitionPageBlocksViewModel into a CompetitionInstructionsFragment. injectMembers
 * casts its argument, injectFragment reads one value from the provider, and setInfo assigns it to
 * the fragment's vm field.
 */
package com.raltalor.android.competitions.view.fragment;

import com.raltalor.android.competition.detail.CompetitionPageBlocksViewModel;

public final class CompetitionFragmentMembersInjector  {

    /**
     * Throws ClassCastException if given anything other than a CompetitionInstructionsFragment.
     */
    public void injectMembers(Object instance) {
        injectFragment((CompetitionInstructionsFragment) instance);
    }

    /**
     * The provider is read at injection time, so the fragment receives whatever instance it
     * returns at that moment.
     */
    public void injectFragment(CompetitionInstructionsFragment fragment) {
        setInfo(fragment, this.infoProvider.get());
    }

    private javax.inject.Provider<CompetitionPageBlocksViewModel> infoProvider;

    public CompetitionFragmentMembersInjector(javax.inject.Provider<CompetitionPageBlocksViewModel> infoProvider) {
        this.infoProvider = infoProvider;
    }

    /**
     * Writes fragment.vm directly, so that field must stay visible to this package.
     */
    public static void setInfo(CompetitionInstructionsFragment fragment, CompetitionPageBlocksViewModel info) {
        fragment.vm = info;
    }
}

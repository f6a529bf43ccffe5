package com.raltalor.android.posts.view.fragment;

import com.raltalor.android.posts.presentation.OddsViewModel;

import javax.inject.Provider;

public final class ProfileMembersInjector {
    private Provider<OddsViewModel> provider;

    public ProfileMembersInjector(Provider<OddsViewModel> provider) {
        this.provider = provider;
    }

    /**
     * Writes the vm field directly, so it must stay non-private; the value is stored as
     * given.
     */
    public static void setProfile(StepStakeFragment stepStakeFragment, OddsViewModel oddsViewModel) {
        stepStakeFragment.vm = oddsViewModel;
    }

    /**
     * Takes one OddsViewModel from the provider on each injection call.
     */
    public void injectFields(StepStakeFragment stepStakeFragment) {
        ProfileMembersInjector.setProfile(stepStakeFragment, this.provider.get());
    }

    /**
     * Throws ClassCastException unless the object is a StepStakeFragment.
     */
    public void injectMembers(Object object) {
        this.injectFields((StepStakeFragment)object);
    }
}

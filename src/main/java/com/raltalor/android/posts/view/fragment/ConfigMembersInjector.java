/*
 * Fills the vm field of a StepFixtureFragment with a FixturesViewModel from a Provider:
 * injectMembers casts its argument and calls injectFields, which calls get once and hands the
 * result to the static setConfig.
 */
package com.raltalor.android.posts.view.fragment;

import com.raltalor.android.posts.presentation.FixturesViewModel;

import javax.inject.Provider;

public final class ConfigMembersInjector {
    private Provider<FixturesViewModel> provider;

    public ConfigMembersInjector(Provider<FixturesViewModel> provider) {
        this.provider = provider;
    }

    /**
     * Writes the vm field directly, so it must stay non-private; the value is stored as given.
     */
    public static void setConfig(StepFixtureFragment stepFixtureFragment, FixturesViewModel fixturesViewModel) {
        stepFixtureFragment.vm = fixturesViewModel;
    }

    public void injectFields(StepFixtureFragment stepFixtureFragment) {
        ConfigMembersInjector.setConfig(stepFixtureFragment, this.provider.get());
    }

    public void injectMembers(Object object) {
        // The cast throws ClassCastException for anything other than a StepFixtureFragment.
        this.injectFields((StepFixtureFragment)object);
    }
}

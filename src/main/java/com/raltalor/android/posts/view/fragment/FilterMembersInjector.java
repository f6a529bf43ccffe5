package com.raltalor.android.posts.view.fragment;

import com.raltalor.android.posts.presentation.AmountViewModel;

import javax.inject.Provider;

public final class FilterMembersInjector {
    private Provider<AmountViewModel> provider;

    public FilterMembersInjector(Provider<AmountViewModel> provider) {
        this.provider = provider;
    }

    /**
     * Writes the vm field directly, so it must stay non-private; the value is stored as given.
     */
    public static void setFilter(StepOddsFragment stepOddsFragment, AmountViewModel amountViewModel) {
        stepOddsFragment.vm = amountViewModel;
    }

    /**
     * Takes one AmountViewModel from the provider on each injection call.
     */
    public void injectFields(StepOddsFragment stepOddsFragment) {
        FilterMembersInjector.setFilter(stepOddsFragment, this.provider.get());
    }

    /**
     * Throws ClassCastException unless the object is a StepOddsFragment.
     */
    public void injectMembers(Object object) {
        this.injectFields((StepOddsFragment)object);
    }
}

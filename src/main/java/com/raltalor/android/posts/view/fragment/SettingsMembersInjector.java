/*
 * Sets the vm field of a StepMarketFragment to a MarketSelectionViewModel from a Provider;
 * injectMembers casts to the fragment type and injectFields hands one get result to the static
 * setSettings.
 */
package com.raltalor.android.posts.view.fragment;

import com.raltalor.android.posts.presentation.MarketSelectionViewModel;

import javax.inject.Provider;

public final class SettingsMembersInjector {
    private Provider<MarketSelectionViewModel> provider;

    public SettingsMembersInjector(Provider<MarketSelectionViewModel> provider) {
        this.provider = provider;
    }

    /**
     * Writes the vm field directly, so it must stay non-private; the value is stored as
     * given.
     */
    public static void setSettings(StepMarketFragment stepMarketFragment, MarketSelectionViewModel marketSelectionViewModel) {
        stepMarketFragment.vm = marketSelectionViewModel;
    }

    public void injectFields(StepMarketFragment stepMarketFragment) {
        // The provider is asked again on each call, so repeated injection may replace the field
        // with a different instance.
        SettingsMembersInjector.setSettings(stepMarketFragment, this.provider.get());
    }

    public void injectMembers(Object object) {
        this.injectFields((StepMarketFragment)object);
    }
}

/*
 * Fills a ComparatorDetailActivity's vm with an event view model and its cartVm with a cart view
 * model. The static methods accept ready instances, while injectFields draws both from the
 * Provider fields, event view model first and cart second.
 */
package com.raltalor.android.comparator.view.activity;

import com.raltalor.android.comparator.home.ComparatorCartViewModel;
import com.raltalor.android.comparator.home.ComparatorEventViewModel;

import javax.inject.Provider;

public final class ComparatorDetailActivityMembersInjector {
    private Provider<ComparatorEventViewModel> detailPresenterProvider;
    private Provider<ComparatorCartViewModel> trackerProvider;

    public static void injectMarketViewModel(ComparatorDetailActivity instance, ComparatorCartViewModel cartViewModel) {
        instance.cartVm = cartViewModel;
    }

    public static void injectViewModel(ComparatorDetailActivity instance, ComparatorEventViewModel eventViewModel) {
        instance.vm = eventViewModel;
    }

    public void injectFields(ComparatorDetailActivity instance) {
        injectViewModel(instance, this.detailPresenterProvider.get());
        injectMarketViewModel(instance, this.trackerProvider.get());
    }

    public void injectMembers(Object instance) {
        // Any object that is not a ComparatorDetailActivity fails here with ClassCastException.
        injectFields((ComparatorDetailActivity) instance);
    }
}

package com.raltalor.android.comparator.view.activity;

import com.raltalor.android.comparator.home.ComparatorCartViewModel;
import com.raltalor.android.comparator.home.ComparatorEventViewModel;

import javax.inject.Provider;

public final class ComparatorDetailActivityMembersInjector {
    private Provider<ComparatorEventViewModel> detailPresenterProvider;
    private Provider<ComparatorCartViewModel> trackerProvider;

    public static void injectTracker(ComparatorDetailActivity instance, ComparatorCartViewModel cartViewModel) {
        instance.cartViewModel = cartViewModel;
    }

    public static void injectDetailPresenter(ComparatorDetailActivity instance, ComparatorEventViewModel eventViewModel) {
        instance.viewModel3 = eventViewModel;
    }

    /**
     * The event view model goes into viewModel3 first, then the cart view model. Both come from
     * their provider's get() on every call.
     */
    public void injectFields(ComparatorDetailActivity instance) {
        injectDetailPresenter(instance, this.detailPresenterProvider.get());
        injectTracker(instance, this.trackerProvider.get());
    }

    /**
     * Accepts Object but casts, so only a ComparatorDetailActivity may be passed.
     */
    public void injectMembers(Object instance) {
        injectFields((ComparatorDetailActivity) instance);
    }
}

package com.raltalor.android.comparator.view.activity;

import com.raltalor.android.comparator.home.ComparatorCartViewModel;
import com.raltalor.android.comparator.home.ComparatorHomeViewModel;

import javax.inject.Provider;

public final class ComparatorActivityMembersInjector {
   private Provider<ComparatorHomeViewModel> presenterProvider;
   private Provider<ComparatorCartViewModel> trackerProvider;

   public static void injectTracker(ComparatorActivity instance, ComparatorCartViewModel cartViewModel) {
      instance.cartViewModel = cartViewModel;
   }

   public static void injectPresenter(ComparatorActivity instance, ComparatorHomeViewModel homeViewModel) {
      instance.viewModel2 = homeViewModel;
   }

   /**
    * The home view model is injected before the cart view model, and each call takes a fresh get()
    * from its provider.
    */
   public void injectFields(ComparatorActivity instance) {
      injectPresenter(instance, this.presenterProvider.get());
      injectTracker(instance, this.trackerProvider.get());
   }

   /**
    * The cast throws ClassCastException for anything but a ComparatorActivity.
    */
   public void injectMembers(Object instance) {
      injectFields((ComparatorActivity) instance);
   }
}

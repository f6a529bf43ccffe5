/*
 * Injects only a cart view model, taken from the trackerProvider field, into a
 * ComparatorMarketFullInfoActivity's cartVm. injectMembers casts its Object argument to that
 * activity type before it delegates.
 */
package com.raltalor.android.comparator.view.activity;

import com.raltalor.android.comparator.home.ComparatorCartViewModel;

import javax.inject.Provider;

public final class ComparatorMarketFullInfoActivityMembersInjector {
   private Provider<ComparatorCartViewModel> trackerProvider;

   public static void injectMarketViewModel(ComparatorMarketFullInfoActivity instance, ComparatorCartViewModel cartViewModel) {
      instance.cartVm = cartViewModel;
   }

   public void injectFields(ComparatorMarketFullInfoActivity instance) {
      injectMarketViewModel(instance, this.trackerProvider.get());
   }

   public void injectMembers(Object instance) {
      injectFields((ComparatorMarketFullInfoActivity) instance);
   }
}

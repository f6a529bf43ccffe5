/*
 * Injects a home view model into a ComparatorActivity's vm field and a cart view model into its
 * cartVm field. injectFields calls get on each Provider once per injection, home view model first,
 * then cart.
 */
package com.raltalor.android.comparator.view.activity;

import com.raltalor.android.comparator.home.ComparatorCartViewModel;
import com.raltalor.android.comparator.home.ComparatorHomeViewModel;

import javax.inject.Provider;

public final class ComparatorActivityMembersInjector {
   /**
    * Supplies the home view model assigned to vm.
    */
   private Provider<ComparatorHomeViewModel> presenterProvider;
   /**
    * Supplies the cart view model assigned to cartVm.
    */
   private Provider<ComparatorCartViewModel> trackerProvider;

   public ComparatorActivityMembersInjector(Provider<ComparatorHomeViewModel> presenterProvider,
         Provider<ComparatorCartViewModel> trackerProvider) {
      this.presenterProvider = presenterProvider;
      this.trackerProvider = trackerProvider;
   }

   public static void injectMarketViewModel(ComparatorActivity instance, ComparatorCartViewModel cartViewModel) {
      instance.cartVm = cartViewModel;
   }

   public static void injectViewModel(ComparatorActivity instance, ComparatorHomeViewModel homeViewModel) {
      instance.vm = homeViewModel;
   }

   public void injectFields(ComparatorActivity instance) {
      injectViewModel(instance, this.presenterProvider.get());
      injectMarketViewModel(instance, this.trackerProvider.get());
   }

   /**
    * Casts the untyped argument, so any object that is not a ComparatorActivity fails with
    * ClassCastException.
    */
   public void injectMembers(Object instance) {
      injectFields((ComparatorActivity) instance);
   }
}

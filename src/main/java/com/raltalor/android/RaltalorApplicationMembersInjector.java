package com.raltalor.android;

import dagger.android.DispatchingAndroidInjector;

/**
 * Sets the application's androidInjector field from dispatchingInjectorProvider.
 */
public final class RaltalorApplicationMembersInjector {
  private javax.inject.Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;


  public RaltalorApplicationMembersInjector(
      javax.inject.Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider
     ) {
    
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
  }

  /**
   * The cast is unchecked, so any instance other than a RaltalorApplication throws
   * ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectApplication((RaltalorApplication) instance);
  }

  public static void setDispatchingAndroidInjector(RaltalorApplication instance, DispatchingAndroidInjector<Object> injector) {
    instance.androidInjector = injector;
  }

  /**
   * Calls get() on each run; run this before the application reads androidInjector.
   */
  public  void injectApplication(RaltalorApplication instance) {
    com.raltalor.android.RaltalorApplicationMembersInjector.setDispatchingAndroidInjector(instance, dispatchingInjectorProvider.get());
  }
}

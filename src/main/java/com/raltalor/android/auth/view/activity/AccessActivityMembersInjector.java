/*
 * One Provider is held per injector. injectMembers casts its argument and delegates to
 * injectActivity, which takes a fresh value from the Provider and hands it to the static
 * setPresenter for the field write.
 */
package com.raltalor.android.auth.view.activity;

import com.raltalor.android.auth.viewmodel.AppVersionViewModel;

/**
 * Sets AccessActivity.vm to an AppVersionViewModel.
 */
public final class AccessActivityMembersInjector {
  private javax.inject.Provider<AppVersionViewModel> presenterProvider;


  public AccessActivityMembersInjector(
      javax.inject.Provider<AppVersionViewModel> presenterProvider
     ) {
    
    this.presenterProvider = presenterProvider;
  }

  /**
   * The cast throws ClassCastException for anything that is not an AccessActivity.
   */
  public void injectMembers(Object instance) {
    injectActivity((AccessActivity) instance);
  }

  public static void setPresenter(AccessActivity activity, AppVersionViewModel presenter) {
    activity.vm = presenter;
  }

  /**
   * Calls get() once per injection; run this before the activity reads vm.
   */
  public  void injectActivity(AccessActivity activity) {
    com.raltalor.android.auth.view.activity.AccessActivityMembersInjector.setPresenter(activity, presenterProvider.get());
  }
}

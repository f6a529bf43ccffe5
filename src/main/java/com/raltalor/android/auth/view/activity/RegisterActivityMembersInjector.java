/*
 * Injects a RegisterActivity: injectMembers casts the Object argument, injectActivity obtains a
 * RegisterViewModel from the stored Provider, and setPresenter assigns it to vm.
 */
package com.raltalor.android.auth.view.activity;

import com.raltalor.android.auth.viewmodel.RegisterViewModel;

/**
 * Sets RegisterActivity.vm to a RegisterViewModel.
 */
public final class RegisterActivityMembersInjector {
  private javax.inject.Provider<RegisterViewModel> presenterProvider;


  public RegisterActivityMembersInjector(
      javax.inject.Provider<RegisterViewModel> presenterProvider
     ) {
    
    this.presenterProvider = presenterProvider;
  }

  /**
   * Throws ClassCastException for arguments that are not a RegisterActivity.
   */
  public void injectMembers(Object instance) {
    injectActivity((RegisterActivity) instance);
  }

  /**
   * Usable without an injector instance; it overwrites vm unconditionally and stores null if given
   * null.
   */
  public static void setPresenter(RegisterActivity activity, RegisterViewModel presenter) {
    activity.vm = presenter;
  }

  /**
   * Calls get() once per injection; run this before the activity reads vm.
   */
  public  void injectActivity(RegisterActivity activity) {
    com.raltalor.android.auth.view.activity.RegisterActivityMembersInjector.setPresenter(activity, presenterProvider.get());
  }
}

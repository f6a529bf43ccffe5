/*
 * injectMembers narrows an Object to ChangePasswordActivity, injectActivity pulls a value from
 * presenterProvider, and setPresenter assigns it. Each injection overwrites whatever vm held
 * before.
 */
package com.raltalor.android.auth.view.activity;

import com.raltalor.android.auth.viewmodel.ChangePasswordViewModel;

/**
 * Sets ChangePasswordActivity.vm to a ChangePasswordViewModel.
 */
public final class ChangePasswordActivityMembersInjector {
  private javax.inject.Provider<ChangePasswordViewModel> presenterProvider;


  public ChangePasswordActivityMembersInjector(
      javax.inject.Provider<ChangePasswordViewModel> presenterProvider
     ) {
    
    this.presenterProvider = presenterProvider;
  }

  public void injectMembers(Object instance) {
    injectActivity((ChangePasswordActivity) instance);
  }

  /**
   * Static and free of any Provider, so callers can set vm directly, for example with a prepared
   * view model; a null argument is stored as is.
   */
  public static void setPresenter(ChangePasswordActivity activity, ChangePasswordViewModel presenter) {
    activity.vm = presenter;
  }

  /**
   * Calls get() once per injection; run this before the activity reads vm.
   */
  public  void injectActivity(ChangePasswordActivity activity) {
    com.raltalor.android.auth.view.activity.ChangePasswordActivityMembersInjector.setPresenter(activity, presenterProvider.get());
  }
}

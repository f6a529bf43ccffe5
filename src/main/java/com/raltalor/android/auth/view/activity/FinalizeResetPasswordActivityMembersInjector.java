/*
 * Delivers a ResetPasswordViewModel to FinalizeResetPasswordActivity: injectMembers casts the
 * Object, injectActivity fetches from presenterProvider, and setPresenter performs the assignment
 * to vm.
 */
package com.raltalor.android.auth.view.activity;

import com.raltalor.android.auth.viewmodel.ResetPasswordViewModel;

/**
 * Sets FinalizeResetPasswordActivity.vm to a ResetPasswordViewModel.
 */
public final class FinalizeResetPasswordActivityMembersInjector {
  /**
   * Assigned only in the constructor; whether get() returns a new or a shared instance depends on
   * the Provider supplied.
   */
  private javax.inject.Provider<ResetPasswordViewModel> presenterProvider;


  public FinalizeResetPasswordActivityMembersInjector(
      javax.inject.Provider<ResetPasswordViewModel> presenterProvider
     ) {
    
    this.presenterProvider = presenterProvider;
  }

  /**
   * The cast throws ClassCastException for any other type, before the Provider is touched.
   */
  public void injectMembers(Object instance) {
    injectActivity((FinalizeResetPasswordActivity) instance);
  }

  public static void setPresenter(FinalizeResetPasswordActivity activity, ResetPasswordViewModel presenter) {
    activity.vm = presenter;
  }

  /**
   * Calls get() once per injection; run this before the activity reads vm.
   */
  public  void injectActivity(FinalizeResetPasswordActivity activity) {
    com.raltalor.android.auth.view.activity.FinalizeResetPasswordActivityMembersInjector.setPresenter(activity, presenterProvider.get());
  }
}

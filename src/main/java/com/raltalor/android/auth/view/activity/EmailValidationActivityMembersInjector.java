/*
 * Wires an EmailValidationActivity in three steps: the Object-typed injectMembers casts,
 * injectActivity asks presenterProvider for a value, and static setPresenter writes it into vm.
 */
package com.raltalor.android.auth.view.activity;

import com.raltalor.android.auth.viewmodel.ForgotPasswordViewModel;

/**
 * Sets EmailValidationActivity.vm to a ForgotPasswordViewModel.
 */
public final class EmailValidationActivityMembersInjector {
  private javax.inject.Provider<ForgotPasswordViewModel> presenterProvider;


  /**
   * The Provider is stored without a null check, so a null Provider fails with
   * NullPointerException only when injectActivity first calls get().
   */
  public EmailValidationActivityMembersInjector(
      javax.inject.Provider<ForgotPasswordViewModel> presenterProvider
     ) {
    
    this.presenterProvider = presenterProvider;
  }

  public void injectMembers(Object instance) {
    injectActivity((EmailValidationActivity) instance);
  }

  public static void setPresenter(EmailValidationActivity activity, ForgotPasswordViewModel presenter) {
    activity.vm = presenter;
  }

  /**
   * Calls get() once per injection; run this before the activity reads vm.
   */
  public  void injectActivity(EmailValidationActivity activity) {
    com.raltalor.android.auth.view.activity.EmailValidationActivityMembersInjector.setPresenter(activity, presenterProvider.get());
  }
}

/*
 * Fills LoginActivity's viewModel field: injectMembers casts, injectActivity obtains a
 * SocialLoginViewModel from presenterProvider, and static setPresenter assigns it.
 */
package com.raltalor.android.auth.view.activity;

import com.raltalor.android.auth.viewmodel.SocialLoginViewModel;

/**
 * Sets LoginActivity.viewModel to a SocialLoginViewModel.
 */
public final class LoginActivityMembersInjector {
  private javax.inject.Provider<SocialLoginViewModel> presenterProvider;


  public LoginActivityMembersInjector(
      javax.inject.Provider<SocialLoginViewModel> presenterProvider
     ) {
    
    this.presenterProvider = presenterProvider;
  }

  /**
   * The unchecked cast throws ClassCastException for any instance that is not a LoginActivity.
   */
  public void injectMembers(Object instance) {
    injectActivity((LoginActivity) instance);
  }

  /**
   * Writes the field directly with no Provider involved; calling it again replaces the earlier
   * view model.
   */
  public static void setPresenter(LoginActivity activity, SocialLoginViewModel presenter) {
    activity.viewModel = presenter;
  }

  /**
   * Calls get() once per injection; run this before the activity reads viewModel.
   */
  public  void injectActivity(LoginActivity activity) {
    com.raltalor.android.auth.view.activity.LoginActivityMembersInjector.setPresenter(activity, presenterProvider.get());
  }
}

package com.raltalor.android.auth.view.activity;

import com.raltalor.android.auth.viewmodel.LoginViewModel;

/**
 * Sets LoginRaltalorActivity.vm to a LoginViewModel.
 */
public final class LoginRaltalorActivityMembersInjector {
  private javax.inject.Provider<LoginViewModel> presenterProvider;


  public LoginRaltalorActivityMembersInjector(
      javax.inject.Provider<LoginViewModel> presenterProvider
     ) {
    
    this.presenterProvider = presenterProvider;
  }

  public void injectMembers(Object instance) {
    // Throws ClassCastException for anything other than a LoginRaltalorActivity.
    injectActivity((LoginRaltalorActivity) instance);
  }

  public static void setPresenter(LoginRaltalorActivity activity, LoginViewModel presenter) {
    activity.vm = presenter;
  }

  /**
   * Calls get() once per injection; run this before the activity reads vm.
   */
  public  void injectActivity(LoginRaltalorActivity activity) {
    com.raltalor.android.auth.view.activity.LoginRaltalorActivityMembersInjector.setPresenter(activity, presenterProvider.get());
  }
}

/*
 * Sets an AgreementDetailActivity's vm field to a UserTrackerViewModel: injectMembers casts the
 * Object, injectActivity draws a value from presenterProvider, and static setPresenter performs
 * the assignment.
 */
package com.raltalor.android.bookies.view.activity;

import com.raltalor.android.tracker.viewmodel.UserTrackerViewModel;

public final class AgreementDetailActivityMembersInjector {
  private javax.inject.Provider<UserTrackerViewModel> presenterProvider;


  /**
   * No null check is made here, so a null Provider shows up only when injectActivity calls get().
   */
  public AgreementDetailActivityMembersInjector(
      javax.inject.Provider<UserTrackerViewModel> presenterProvider
     ) {
    
    this.presenterProvider = presenterProvider;
  }

  /**
   * A ClassCastException results for any instance that is not an AgreementDetailActivity.
   */
  public void injectMembers(Object instance) {
    injectActivity((AgreementDetailActivity) instance);
  }

  public static void setPresenter(AgreementDetailActivity activity, UserTrackerViewModel presenter) {
    activity.vm = presenter;
  }

  /**
   * Calls get() once per injection; run this before the activity reads vm.
   */
  public  void injectActivity(AgreementDetailActivity activity) {
    com.raltalor.android.bookies.view.activity.AgreementDetailActivityMembersInjector.setPresenter(activity, presenterProvider.get());
  }
}

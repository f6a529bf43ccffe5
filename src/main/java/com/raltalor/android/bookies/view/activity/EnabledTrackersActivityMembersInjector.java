/*
 * Delivers an EnabledTrackersViewModel to an EnabledTrackersActivity, placing it in the activity's
 * vm field: injectMembers casts the Object, injectActivity pulls from presenterProvider, and
 * static setPresenter does the write.
 */
package com.raltalor.android.bookies.view.activity;

import com.raltalor.android.tracker.viewmodel.EnabledTrackersViewModel;

/**
 * Sets EnabledTrackersActivity.presenter to an EnabledTrackersViewModel.
 */
public final class EnabledTrackersActivityMembersInjector {
  private javax.inject.Provider<EnabledTrackersViewModel> presenterProvider;


  public EnabledTrackersActivityMembersInjector(
      javax.inject.Provider<EnabledTrackersViewModel> presenterProvider
     ) {
    
    this.presenterProvider = presenterProvider;
  }

  /**
   * The cast throws ClassCastException for any instance that is not an EnabledTrackersActivity.
   */
  public void injectMembers(Object instance) {
    injectActivity((EnabledTrackersActivity) instance);
  }

  /**
   * Overwrites vm on every call, and stores null if passed null.
   */
  public static void setPresenter(EnabledTrackersActivity activity, EnabledTrackersViewModel presenter) {
    activity.vm = presenter;
  }

  /**
   * Calls get() once per injection; run this before the activity reads vm.
   */
  public  void injectActivity(EnabledTrackersActivity activity) {
    com.raltalor.android.bookies.view.activity.EnabledTrackersActivityMembersInjector.setPresenter(activity, presenterProvider.get());
  }
}

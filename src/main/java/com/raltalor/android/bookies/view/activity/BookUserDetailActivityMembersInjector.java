/*
 * Sets a BookUserDetailActivity's vm field to a BookUserViewModel taken from presenterProvider:
 * injectMembers casts, injectActivity fetches, and setPresenter assigns.
 */
package com.raltalor.android.bookies.view.activity;

import com.raltalor.android.tracker.viewmodel.BookUserViewModel;

public final class BookUserDetailActivityMembersInjector {
  private javax.inject.Provider<BookUserViewModel> presenterProvider;


  public BookUserDetailActivityMembersInjector(
      javax.inject.Provider<BookUserViewModel> presenterProvider
     ) {
    
    this.presenterProvider = presenterProvider;
  }

  /**
   * Arguments of the wrong type throw ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectActivity((BookUserDetailActivity) instance);
  }

  /**
   * Static, so a caller holding a view model can set vm without a Provider; each call replaces the
   * previous value.
   */
  public static void setPresenter(BookUserDetailActivity activity, BookUserViewModel presenter) {
    activity.vm = presenter;
  }

  /**
   * Calls get() once per injection; run this before the activity reads vm.
   */
  public  void injectActivity(BookUserDetailActivity activity) {
    com.raltalor.android.bookies.view.activity.BookUserDetailActivityMembersInjector.setPresenter(activity, presenterProvider.get());
  }
}

/*
 * Sets a BooksUserActivity's vm field to a BookUsersViewModel: the Object-typed injectMembers
 * casts and calls injectActivity, which pulls a value from presenterProvider and passes it to
 * static setPresenter.
 */
package com.raltalor.android.bookies.view.activity;

import com.raltalor.android.tracker.viewmodel.BookUsersViewModel;

public final class BooksUserActivityMembersInjector {
  /**
   * Set once in the constructor and read on every injectActivity call.
   */
  private javax.inject.Provider<BookUsersViewModel> presenterProvider;


  public BooksUserActivityMembersInjector(
      javax.inject.Provider<BookUsersViewModel> presenterProvider
     ) {
    
    this.presenterProvider = presenterProvider;
  }

  /**
   * The cast throws ClassCastException for any other type.
   */
  public void injectMembers(Object instance) {
    injectActivity((BooksUserActivity) instance);
  }

  public static void setPresenter(BooksUserActivity activity, BookUsersViewModel presenter) {
    activity.vm = presenter;
  }

  /**
   * Calls get() once per injection; run this before the activity reads vm.
   */
  public  void injectActivity(BooksUserActivity activity) {
    com.raltalor.android.bookies.view.activity.BooksUserActivityMembersInjector.setPresenter(activity, presenterProvider.get());
  }
}

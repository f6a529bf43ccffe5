/*
 * Assigns a SportsOrTipstersViewModel to an activity's vm field; the private constructor leaves
 * this one static method as the class's only use.
 */
package com.raltalor.android.search.view.activity;

import com.raltalor.android.search.viewmodel.SportsOrTipstersViewModel;

/**
 * Sets the view model of a PostRegisterActivity.
 */
public final class PostRegisterActivityMembersInjector {
  private PostRegisterActivityMembersInjector() {
  }

  public static void setSportsOrTipstersViewModel(PostRegisterActivity instance, SportsOrTipstersViewModel viewModel) {
    instance.vm = viewModel;
  }
}

/*
 * Writes a CompetitionChatViewModel into a fragment's vm field.
 */
package com.raltalor.android.channels.view.fragment;

import com.raltalor.android.channels.chat.viewmodel.CompetitionChatViewModel;

/**
 * Sets the chat view model of a CompetitionChatFragment.
 */
public final class CompetitionChatFragment_MembersInjector {
  /**
   * The private constructor leaves the static method as the only entry point.
   */
  private CompetitionChatFragment_MembersInjector() {
  }

  public static void injectFragment(CompetitionChatFragment instance, CompetitionChatViewModel viewModel) {
    instance.vm = viewModel;
  }
}

package com.raltalor.android.channels.view.fragment;

import com.raltalor.android.channels.chat.viewmodel.ChannelChatViewModel;

/**
 * Sets the channel chat view model of a ChannelFragment.
 */
public final class ChannelFragment_MembersInjector {
  private ChannelFragment_MembersInjector() {
  }

  public static void injectViewModel(ChannelFragment instance, ChannelChatViewModel viewModel) {
    instance.vm = viewModel;
  }
}

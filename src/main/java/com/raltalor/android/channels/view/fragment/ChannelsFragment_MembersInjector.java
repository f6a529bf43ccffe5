package com.raltalor.android.channels.view.fragment;

import com.raltalor.android.channels.chat.viewmodel.StreamActivityViewModel;

/**
 * Sets the channels view model of a ChannelsFragment.
 */
public final class ChannelsFragment_MembersInjector {
  private ChannelsFragment_MembersInjector() {
  }

  public static void injectFragment(ChannelsFragment instance, StreamActivityViewModel viewModel) {
    instance.vm = viewModel;
  }
}

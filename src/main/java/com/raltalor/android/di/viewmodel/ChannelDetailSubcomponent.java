/*
 * Declares an AndroidInjector for ChannelsFragment, together with the factory type that creates
 * it.
 */
package com.raltalor.android.di.viewmodel;

import com.raltalor.android.channels.view.fragment.ChannelsFragment;

import dagger.android.AndroidInjector;

public interface ChannelDetailSubcomponent extends AndroidInjector<ChannelsFragment> {
  interface Builder extends AndroidInjector.Factory<ChannelsFragment> {}
}

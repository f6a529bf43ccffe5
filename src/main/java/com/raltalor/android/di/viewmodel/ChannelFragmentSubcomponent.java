/*
 * Declares an AndroidInjector for ChannelFragment, together with the factory type that creates it.
 */
package com.raltalor.android.di.viewmodel;

import com.raltalor.android.channels.view.fragment.ChannelFragment;

import dagger.android.AndroidInjector;

public interface ChannelFragmentSubcomponent extends AndroidInjector<ChannelFragment> {
  interface Builder extends AndroidInjector.Factory<ChannelFragment> {}
}

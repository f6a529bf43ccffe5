/*
 * Declares an AndroidInjector for ChannelsActivity, together with the factory type that creates
 * it.
 */
package com.raltalor.android.di.viewmodel;

import com.raltalor.android.channels.view.activity.ChannelsActivity;

import dagger.android.AndroidInjector;

public interface ChannelActivitySubcomponent extends AndroidInjector<ChannelsActivity> {
  interface Builder extends AndroidInjector.Factory<ChannelsActivity> {}
}

/*
 * Supplies a StreamActivityViewModel on demand. get reads a ViewModelProvider.Factory and a
 * ChannelsFragment from their providers and passes them, along with the held
 * StreamViewModelProvider, to create. create delegates to provideViewModel and rejects a null
 * result.
 */
package com.raltalor.android.di.viewmodel;

import androidx.lifecycle.ViewModelProvider;

import com.raltalor.android.channels.chat.viewmodel.StreamActivityViewModel;
import com.raltalor.android.channels.view.fragment.ChannelsFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailPresenterFactory implements Factory<StreamActivityViewModel> {
  private StreamViewModelProvider provider;

  private Provider<ViewModelProvider.Factory> factoryProvider;

  private Provider<ChannelsFragment> fragmentProvider;

  public DetailPresenterFactory(StreamViewModelProvider provider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<ChannelsFragment> fragmentProvider) {
    this.provider = provider;
    this.factoryProvider = factoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  public static StreamActivityViewModel create(StreamViewModelProvider provider,
      ViewModelProvider.Factory factory, ChannelsFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException when provideViewModel returns null,
    // so this method never returns null.
    return Preconditions.checkNotNullFromProvides(provider.provideViewModel(factory, fragment));
  }

  @Override
  public StreamActivityViewModel get() {
    return create( provider, factoryProvider.get(), fragmentProvider.get());
  }
}

/*
 * Supplies a ChannelChatViewModel on demand. get reads a ViewModelProvider.Factory and a
 * ChannelFragment from their providers and passes them, along with the held
 * ChannelChatViewModelProvider, to create. create delegates to provideViewModel and rejects a null
 * result.
 */
package com.raltalor.android.di.viewmodel;

import androidx.lifecycle.ViewModelProvider;

import com.raltalor.android.channels.chat.viewmodel.ChannelChatViewModel;
import com.raltalor.android.channels.view.fragment.ChannelFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChannelPresenterFactory implements Factory<ChannelChatViewModel> {
  private ChannelChatViewModelProvider provider;

  private Provider<ViewModelProvider.Factory> factoryProvider;

  private Provider<ChannelFragment> fragmentProvider;

  public ChannelPresenterFactory(ChannelChatViewModelProvider provider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<ChannelFragment> fragmentProvider) {
    this.provider = provider;
    this.factoryProvider = factoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  public static ChannelChatViewModel create(ChannelChatViewModelProvider provider,
      ViewModelProvider.Factory factory, ChannelFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException when provideViewModel returns null,
    // so this method never returns null.
    return Preconditions.checkNotNullFromProvides(provider.provideViewModel(factory, fragment));
  }

  @Override
  public ChannelChatViewModel get() {
    return create( provider, factoryProvider.get(), fragmentProvider.get());
  }
}

/*
 * Supplies a CompetitionChatViewModel on demand. get reads a ViewModelProvider.Factory and a
 * CompetitionChatFragment from their providers and passes them, along with the held
 * MessagesViewModelProvider, to create. create delegates to provideViewModel and rejects a null
 * result.
 */
package com.raltalor.android.di.viewmodel;

import androidx.lifecycle.ViewModelProvider;

import com.raltalor.android.channels.chat.viewmodel.CompetitionChatViewModel;
import com.raltalor.android.channels.view.fragment.CompetitionChatFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SummaryPresenterFactory implements Factory<CompetitionChatViewModel> {
  private MessagesViewModelProvider provider;

  private Provider<ViewModelProvider.Factory> factoryProvider;

  private Provider<CompetitionChatFragment> fragmentProvider;

  public SummaryPresenterFactory(MessagesViewModelProvider provider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<CompetitionChatFragment> fragmentProvider) {
    this.provider = provider;
    this.factoryProvider = factoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  public static CompetitionChatViewModel create(MessagesViewModelProvider provider,
      ViewModelProvider.Factory factory, CompetitionChatFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException when provideViewModel returns null,
    // so this method never returns null.
    return Preconditions.checkNotNullFromProvides(provider.provideViewModel(factory, fragment));
  }

  @Override
  public CompetitionChatViewModel get() {
    return create( provider, factoryProvider.get(), fragmentProvider.get());
  }
}

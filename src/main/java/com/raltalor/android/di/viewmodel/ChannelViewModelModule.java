/*
 * Builds a ViewModel through ChannelChatViewModelFactory.createFactory from five use cases. Each
 * get call asks all five providers for a use case in a fixed order: messages, settings update,
 * delete message, user basic, public profile. It then hands them, with the held factory, to
 * provideViewModel, which fails rather than return null. create is a static shorthand for the
 * constructor.
 */
package com.raltalor.android.di.viewmodel;

import androidx.lifecycle.ViewModel;

import com.raltalor.android.f.viewmodel.ChannelMessagesUseCase;
import com.raltalor.android.f.viewmodel.ChannelSettingsUpdateUseCase;
import com.raltalor.android.f.viewmodel.DeleteChannelMessageUseCase;
import com.raltalor.android.user.usecase.GetPublicProfileUseCase;
import com.raltalor.android.user.usecase.UserBasicUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChannelViewModelModule implements Factory<ViewModel> {
  /**
   * Held directly rather than behind a Provider, so the same factory object serves every get call.
   */
  private final ChannelChatViewModelFactory factory;

  private final Provider<ChannelMessagesUseCase> messagesUseCase;

  private final Provider<ChannelSettingsUpdateUseCase> settingsUpdateUseCase;

  private final Provider<DeleteChannelMessageUseCase> deleteChannelMessageUseCase;

  private final Provider<UserBasicUseCase> userBasicUseCase;

  private final Provider<GetPublicProfileUseCase> getPublicProfileUseCase;

  public ChannelViewModelModule(ChannelChatViewModelFactory factory,
      Provider<ChannelMessagesUseCase> messagesUseCase,
      Provider<ChannelSettingsUpdateUseCase> settingsUpdateUseCase,
      Provider<DeleteChannelMessageUseCase> deleteChannelMessageUseCase,
      Provider<UserBasicUseCase> userBasicUseCase,
      Provider<GetPublicProfileUseCase> getPublicProfileUseCase) {
    this.factory = factory;
    this.messagesUseCase = messagesUseCase;
    this.settingsUpdateUseCase = settingsUpdateUseCase;
    this.deleteChannelMessageUseCase = deleteChannelMessageUseCase;
    this.userBasicUseCase = userBasicUseCase;
    this.getPublicProfileUseCase = getPublicProfileUseCase;
  }

  public static ChannelViewModelModule create(ChannelChatViewModelFactory factory,
      Provider<ChannelMessagesUseCase> messagesUseCase,
      Provider<ChannelSettingsUpdateUseCase> settingsUpdateUseCase,
      Provider<DeleteChannelMessageUseCase> deleteChannelMessageUseCase,
      Provider<UserBasicUseCase> userBasicUseCase,
      Provider<GetPublicProfileUseCase> getPublicProfileUseCase) {
    return new ChannelViewModelModule(factory, messagesUseCase, settingsUpdateUseCase, deleteChannelMessageUseCase, userBasicUseCase, getPublicProfileUseCase);
  }

  /**
   * Static, so it can run without an instance once all five use cases are already resolved.
   */
  public static ViewModel provideViewModel(ChannelChatViewModelFactory factory,
      ChannelMessagesUseCase messagesUseCase,
      ChannelSettingsUpdateUseCase settingsUpdateUseCase,
      DeleteChannelMessageUseCase deleteChannelMessageUseCase, UserBasicUseCase userBasicUseCase,
      GetPublicProfileUseCase getPublicProfileUseCase) {
    // A null from createFactory becomes a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(factory.createFactory(messagesUseCase, settingsUpdateUseCase, deleteChannelMessageUseCase, userBasicUseCase, getPublicProfileUseCase));
  }

  @Override
  public ViewModel get() {
    // All five providers are queried on every call, so whether use cases are shared between
    // ViewModels depends on how those providers are bound.
    return provideViewModel(factory, messagesUseCase.get(), settingsUpdateUseCase.get(), deleteChannelMessageUseCase.get(), userBasicUseCase.get(), getPublicProfileUseCase.get());
  }
}

/*
 * Builds a ViewModel through MessagesViewModelFactory.createFactory from three use cases. Each get
 * call asks the competition chat messages, delete message and user basic providers for their use
 * cases, in that order, and passes them with the held factory to provideViewModel, which rejects a
 * null result. create is a static shorthand for the constructor.
 */
package com.raltalor.android.di.viewmodel;

import androidx.lifecycle.ViewModel;

import com.raltalor.android.f.viewmodel.CompetitionChatMessagesUseCase;
import com.raltalor.android.f.viewmodel.DeleteCompetitionChatMessageUseCase;
import com.raltalor.android.user.usecase.UserBasicUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageViewModelModule implements Factory<ViewModel> {
  /**
   * Held directly, not behind a Provider, so one factory object serves every get call.
   */
  private final MessagesViewModelFactory factory;

  private final Provider<CompetitionChatMessagesUseCase> competitionChatMessagesUseCase;

  private final Provider<DeleteCompetitionChatMessageUseCase> deleteCompetitionChatMessageUseCase;

  private final Provider<UserBasicUseCase> userBasicUseCase;

  public PageViewModelModule(MessagesViewModelFactory factory,
      Provider<CompetitionChatMessagesUseCase> competitionChatMessagesUseCase,
      Provider<DeleteCompetitionChatMessageUseCase> deleteCompetitionChatMessageUseCase,
      Provider<UserBasicUseCase> userBasicUseCase) {
    this.factory = factory;
    this.competitionChatMessagesUseCase = competitionChatMessagesUseCase;
    this.deleteCompetitionChatMessageUseCase = deleteCompetitionChatMessageUseCase;
    this.userBasicUseCase = userBasicUseCase;
  }

  public static PageViewModelModule create(MessagesViewModelFactory factory,
      Provider<CompetitionChatMessagesUseCase> competitionChatMessagesUseCase,
      Provider<DeleteCompetitionChatMessageUseCase> deleteCompetitionChatMessageUseCase,
      Provider<UserBasicUseCase> userBasicUseCase) {
    return new PageViewModelModule(factory, competitionChatMessagesUseCase, deleteCompetitionChatMessageUseCase, userBasicUseCase);
  }

  /**
   * Static, so it can run without an instance when all three use cases are already resolved.
   */
  public static ViewModel provideViewModel(MessagesViewModelFactory factory,
      CompetitionChatMessagesUseCase competitionChatMessagesUseCase,
      DeleteCompetitionChatMessageUseCase deleteCompetitionChatMessageUseCase,
      UserBasicUseCase userBasicUseCase) {
    // A null from createFactory turns into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(factory.createFactory(competitionChatMessagesUseCase, deleteCompetitionChatMessageUseCase, userBasicUseCase));
  }

  @Override
  public ViewModel get() {
    // Each provider is queried on every call, so sharing of use cases between ViewModels depends
    // on how those providers are bound.
    return provideViewModel(factory, competitionChatMessagesUseCase.get(), deleteCompetitionChatMessageUseCase.get(), userBasicUseCase.get());
  }
}

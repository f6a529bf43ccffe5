package com.raltalor.android.publications.di;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.di.factory2.SearchUsersUseCase;
import com.raltalor.android.posts.presentation.CreatePostViewModel;
import com.raltalor.android.user.usecase.UserBasicUseCase;
import com.raltalor.android.usecase.SportsUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Binds the create-post view model, built from the current user, sports and user search use cases,
 * as the plain ViewModel type. Each get() builds a new one.
 */
public final class CreatePublicationViewModelModule_ProvideViewModelFactory implements Factory<ViewModel> {
  private final CreatePublicationViewModelModule module;
  private final Provider<UserBasicUseCase> currentUserProvider;
  private final Provider<SportsUseCase> sportsProvider;
  private final Provider<SearchUsersUseCase> searchUsersProvider;

  public CreatePublicationViewModelModule_ProvideViewModelFactory(CreatePublicationViewModelModule module,
      Provider<UserBasicUseCase> currentUserProvider, Provider<SportsUseCase> sportsProvider,
      Provider<SearchUsersUseCase> searchUsersProvider) {
    this.module = module;
    this.currentUserProvider = currentUserProvider;
    this.sportsProvider = sportsProvider;
    this.searchUsersProvider = searchUsersProvider;
  }

  public static CreatePublicationViewModelModule_ProvideViewModelFactory create(CreatePublicationViewModelModule module,
      Provider<UserBasicUseCase> currentUserProvider, Provider<SportsUseCase> sportsProvider,
      Provider<SearchUsersUseCase> searchUsersProvider) {
    return new CreatePublicationViewModelModule_ProvideViewModelFactory(module, currentUserProvider, sportsProvider,
        searchUsersProvider);
  }

  public static ViewModel newInstance(UserBasicUseCase currentUser, SportsUseCase sports, SearchUsersUseCase searchUsers) {
    return new CreatePostViewModel(currentUser, sports, searchUsers);
  }

  @Override
  public ViewModel get() {
    return newInstance(currentUserProvider.get(), sportsProvider.get(), searchUsersProvider.get());
  }
}

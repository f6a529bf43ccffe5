/*
 * Dagger factory that supplies a ViewModel from
 * SearchUsersFollowViewModelModule.provideViewModelFactory using four use cases.
 * SearchUsersUseCase comes from the type PreferencesFactory builds and ScoredSearchUsersUseCase
 * from the type StorageFactory builds, both over a UserRemoteDataSource. UserBasicUseCase and
 * FollowUserUseCase come from the user use case package. get() resolves all four providers on each
 * call and passes them, with the stored module, to the static provide method.
 */
package com.raltalor.android.di.subcomponent2;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.di.factory2.ScoredSearchUsersUseCase;
import com.raltalor.android.di.factory2.SearchUsersUseCase;
import com.raltalor.android.user.usecase.FollowUserUseCase;
import com.raltalor.android.user.usecase.UserBasicUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StorageViewModelFactory implements Factory<ViewModel> {
  private final SearchUsersFollowViewModelModule module;

  private final Provider<SearchUsersUseCase> searchUsersUseCase;

  private final Provider<ScoredSearchUsersUseCase> scoredSearchUsersUseCase;

  private final Provider<UserBasicUseCase> userBasicUseCase;

  private final Provider<FollowUserUseCase> followUserUseCase;

  public StorageViewModelFactory(SearchUsersFollowViewModelModule module, Provider<SearchUsersUseCase> searchUsersUseCase, Provider<ScoredSearchUsersUseCase> scoredSearchUsersUseCase, Provider<UserBasicUseCase> userBasicUseCase, Provider<FollowUserUseCase> followUserUseCase) {
    this.module = module;
    this.searchUsersUseCase = searchUsersUseCase;
    this.scoredSearchUsersUseCase = scoredSearchUsersUseCase;
    this.userBasicUseCase = userBasicUseCase;
    this.followUserUseCase = followUserUseCase;
  }

  public static StorageViewModelFactory create(SearchUsersFollowViewModelModule module, Provider<SearchUsersUseCase> searchUsersUseCase, Provider<ScoredSearchUsersUseCase> scoredSearchUsersUseCase, Provider<UserBasicUseCase> userBasicUseCase, Provider<FollowUserUseCase> followUserUseCase) {
    return new StorageViewModelFactory(module, searchUsersUseCase, scoredSearchUsersUseCase, userBasicUseCase, followUserUseCase);
  }

  public static ViewModel provide(SearchUsersFollowViewModelModule module, SearchUsersUseCase searchUsersUseCase, ScoredSearchUsersUseCase scoredSearchUsersUseCase, UserBasicUseCase userBasicUseCase, FollowUserUseCase followUserUseCase) {
    // The four use cases are passed in the same order the constructor stored them, and a null
    // result from the module makes checkNotNullFromProvides throw a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideViewModelFactory(searchUsersUseCase, scoredSearchUsersUseCase, userBasicUseCase, followUserUseCase));
  }

  @Override
  public ViewModel get() {
    // Providers are resolved left to right, so an exception from an earlier provider stops the
    // later ones from being asked, and the module is never called.
    return provide(module, searchUsersUseCase.get(), scoredSearchUsersUseCase.get(), userBasicUseCase.get(), followUserUseCase.get());
  }
}

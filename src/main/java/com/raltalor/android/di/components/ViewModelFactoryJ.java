/*
 * Builds a ViewModel with CreatePostUseCaseModule.provideCreatePostViewModelState from a
 * UserBasicUseCase, a SportsUseCase and a SearchUsersUseCase. The module and three providers are
 * stored at construction; get() resolves each provider once, in that order, and passes the values
 * to the static provideInstance, which rejects a null result. Only the base ViewModel type is
 * exposed.
 */
package com.raltalor.android.di.components;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.usecase.SportsUseCase;
import com.raltalor.android.user.usecase.UserBasicUseCase;
import com.raltalor.android.di.factory2.SearchUsersUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewModelFactoryJ implements Factory<ViewModel> {
  private final CreatePostUseCaseModule module;

  private final Provider<UserBasicUseCase> userBasicUseCase;

  private final Provider<SportsUseCase> sportsUseCase;

  private final Provider<SearchUsersUseCase> searchUsersUseCase;

  public ViewModelFactoryJ(
      CreatePostUseCaseModule module,
      Provider<UserBasicUseCase> userBasicUseCase,
      Provider<SportsUseCase> sportsUseCase,
      Provider<SearchUsersUseCase> searchUsersUseCase) {
    this.module = module;
    this.userBasicUseCase = userBasicUseCase;
    this.sportsUseCase = sportsUseCase;
    this.searchUsersUseCase = searchUsersUseCase;
  }

  /**
   * Same as the constructor, without checks; a null provider shows up as a NullPointerException on
   * get().
   */
  public static ViewModelFactoryJ create(
      CreatePostUseCaseModule module,
      Provider<UserBasicUseCase> userBasicUseCase,
      Provider<SportsUseCase> sportsUseCase,
      Provider<SearchUsersUseCase> searchUsersUseCase) {
    return new ViewModelFactoryJ(module, userBasicUseCase, sportsUseCase, searchUsersUseCase);
  }

  public static ViewModel provideInstance(
      CreatePostUseCaseModule module,
      UserBasicUseCase userBasicUseCase,
      SportsUseCase sportsUseCase,
      SearchUsersUseCase searchUsersUseCase) {
    // checkNotNull throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(
        module.provideCreatePostViewModelState(
            userBasicUseCase, sportsUseCase, searchUsersUseCase));
  }

  @Override
  public ViewModel get() {
    // The providers are called afresh on every get(), so no use case is cached here.
    return provideInstance(
        module, userBasicUseCase.get(), sportsUseCase.get(), searchUsersUseCase.get());
  }
}

/*
 * Implements Dagger's Factory for ViewModel, building the result through
 * SearchContentViewModelFactoryModule.provideViewModelFactory from four use cases.
 * SuggestionsUseCase is the type MatchFactory builds, SportCategoriesUseCase the type
 * RemoteServiceFactory builds, and SportsWithCategoriesUseCase the type RemoteGatewayFactory
 * builds. The fourth, FollowUserUseCase, comes from the user use case package. Each get() call
 * resolves the four providers and hands them to the static provide method.
 */
package com.raltalor.android.di.subcomponent2;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.di.factory2.SportCategoriesUseCase;
import com.raltalor.android.di.factory2.SportsWithCategoriesUseCase;
import com.raltalor.android.di.factory2.SuggestionsUseCase;
import com.raltalor.android.user.usecase.FollowUserUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ViewModelFactory implements Factory<ViewModel> {
  private final SearchContentViewModelFactoryModule module;

  private final Provider<SuggestionsUseCase> suggestionsUseCase;

  private final Provider<SportCategoriesUseCase> sportCategoriesUseCase;

  private final Provider<SportsWithCategoriesUseCase> sportsWithCategoriesUseCase;

  private final Provider<FollowUserUseCase> followUserUseCase;

  public ViewModelFactory(SearchContentViewModelFactoryModule module, Provider<SuggestionsUseCase> suggestionsUseCase, Provider<SportCategoriesUseCase> sportCategoriesUseCase, Provider<SportsWithCategoriesUseCase> sportsWithCategoriesUseCase, Provider<FollowUserUseCase> followUserUseCase) {
    this.module = module;
    this.suggestionsUseCase = suggestionsUseCase;
    this.sportCategoriesUseCase = sportCategoriesUseCase;
    this.sportsWithCategoriesUseCase = sportsWithCategoriesUseCase;
    this.followUserUseCase = followUserUseCase;
  }

  public static ViewModelFactory create(SearchContentViewModelFactoryModule module, Provider<SuggestionsUseCase> suggestionsUseCase, Provider<SportCategoriesUseCase> sportCategoriesUseCase, Provider<SportsWithCategoriesUseCase> sportsWithCategoriesUseCase, Provider<FollowUserUseCase> followUserUseCase) {
    return new ViewModelFactory(module, suggestionsUseCase, sportCategoriesUseCase, sportsWithCategoriesUseCase, followUserUseCase);
  }

  public static ViewModel provide(SearchContentViewModelFactoryModule module, SuggestionsUseCase suggestionsUseCase, SportCategoriesUseCase sportCategoriesUseCase, SportsWithCategoriesUseCase sportsWithCategoriesUseCase, FollowUserUseCase followUserUseCase) {
    // The argument order must match the module method: suggestions, categories, sports with
    // categories, then follow. A null module result makes checkNotNullFromProvides throw.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideViewModelFactory(suggestionsUseCase, sportCategoriesUseCase, sportsWithCategoriesUseCase, followUserUseCase));
  }

  @Override
  public ViewModel get() {
    // All four providers are asked again on every call, left to right, so no use case is shared
    // between two results of get().
    return provide(module, suggestionsUseCase.get(), sportCategoriesUseCase.get(), sportsWithCategoriesUseCase.get(), followUserUseCase.get());
  }
}

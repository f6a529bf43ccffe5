/*
 * Dagger factory that supplies a ViewModel from
 * SearchUsersViewModelFactoryModule.provideViewModelFactory, fed by a SearchUsersUseCase resolved
 * on each get() call. That use case is the type PreferencesFactory builds from a
 * UserRemoteDataSource.
 */
package com.raltalor.android.di.subcomponent2;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.di.factory2.SearchUsersUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PreferencesViewModelFactory implements Factory<ViewModel> {
  private final SearchUsersViewModelFactoryModule module;

  private final Provider<SearchUsersUseCase> searchUsersUseCase;

  public PreferencesViewModelFactory(SearchUsersViewModelFactoryModule module, Provider<SearchUsersUseCase> searchUsersUseCase) {
    this.module = module;
    this.searchUsersUseCase = searchUsersUseCase;
  }

  public static PreferencesViewModelFactory create(SearchUsersViewModelFactoryModule module, Provider<SearchUsersUseCase> searchUsersUseCase) {
    return new PreferencesViewModelFactory(module, searchUsersUseCase);
  }

  public static ViewModel provide(SearchUsersViewModelFactoryModule module, SearchUsersUseCase searchUsersUseCase) {
    // The module must return a non-null value, otherwise checkNotNullFromProvides throws a
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideViewModelFactory(searchUsersUseCase));
  }

  @Override
  public ViewModel get() {
    // The module is reused, while the use case provider is asked again on every call.
    return provide(module, searchUsersUseCase.get());
  }
}

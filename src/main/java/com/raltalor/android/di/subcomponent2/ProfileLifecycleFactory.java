/*
 * Dagger factory that supplies a ViewModel from
 * SearchSportEventsViewModelFactoryModule.provideViewModelFactory using a SportEventsUseCase. That
 * use case is the type RemoteSourceFactory builds from a MiscRemote, and it is re-resolved on each
 * get() call.
 */
package com.raltalor.android.di.subcomponent2;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.di.factory2.SportEventsUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileLifecycleFactory implements Factory<ViewModel> {
  private final SearchSportEventsViewModelFactoryModule module;

  private final Provider<SportEventsUseCase> sportEventsUseCase;

  public ProfileLifecycleFactory(SearchSportEventsViewModelFactoryModule module, Provider<SportEventsUseCase> sportEventsUseCase) {
    this.module = module;
    this.sportEventsUseCase = sportEventsUseCase;
  }

  public static ProfileLifecycleFactory create(SearchSportEventsViewModelFactoryModule module, Provider<SportEventsUseCase> sportEventsUseCase) {
    return new ProfileLifecycleFactory(module, sportEventsUseCase);
  }

  public static ViewModel provide(SearchSportEventsViewModelFactoryModule module, SportEventsUseCase sportEventsUseCase) {
    // A null from the module is rejected by checkNotNullFromProvides with a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideViewModelFactory(sportEventsUseCase));
  }

  @Override
  public ViewModel get() {
    // Only the use case is fetched per call; the module stored at construction serves every call.
    return provide(module, sportEventsUseCase.get());
  }
}

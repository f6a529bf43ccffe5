/*
 * Dagger factory whose product is typed as a plain ViewModel, built by
 * SportsViewModelFactoryModule.provideViewModelFactory from a SportsUseCase and a
 * SaveIntegerListUseCase. get() resolves both use case providers afresh on each call and passes
 * them, with the stored module, to the static provide method, which rejects a null result from the
 * module.
 */
package com.raltalor.android.di.subcomponent2;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.settings.factory.SaveIntegerListUseCase;
import com.raltalor.android.usecase.SportsUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LifecycleOwnerFactory implements Factory<ViewModel> {
  /**
   * The module is fixed at construction and shared by every get() call; only the two use cases are
   * fetched again each time.
   */
  private final SportsViewModelFactoryModule module;

  private final Provider<SportsUseCase> sportsUseCase;

  private final Provider<SaveIntegerListUseCase> saveIntegerListUseCase;

  public LifecycleOwnerFactory(SportsViewModelFactoryModule module, Provider<SportsUseCase> sportsUseCase, Provider<SaveIntegerListUseCase> saveIntegerListUseCase) {
    this.module = module;
    this.sportsUseCase = sportsUseCase;
    this.saveIntegerListUseCase = saveIntegerListUseCase;
  }

  public static LifecycleOwnerFactory create(SportsViewModelFactoryModule module, Provider<SportsUseCase> sportsUseCase, Provider<SaveIntegerListUseCase> saveIntegerListUseCase) {
    return new LifecycleOwnerFactory(module, sportsUseCase, saveIntegerListUseCase);
  }

  public static ViewModel provide(SportsViewModelFactoryModule module, SportsUseCase sportsUseCase, SaveIntegerListUseCase saveIntegerListUseCase) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideViewModelFactory(sportsUseCase, saveIntegerListUseCase));
  }

  @Override
  public ViewModel get() {
    return provide(module, sportsUseCase.get(), saveIntegerListUseCase.get());
  }
}

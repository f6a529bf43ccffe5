/*
 * Builds a ViewModel with CreateTipWizardUseCaseModule.provideCreateTipWizardViewModelState from
 * one SportsUseCase, resolved from its provider on each get() and passed through the static
 * provideInstance, which throws NullPointerException on a null result.
 */
package com.raltalor.android.di.components;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.usecase.SportsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewModelFactoryO implements Factory<ViewModel> {
  private final CreateTipWizardUseCaseModule module;

  private final Provider<SportsUseCase> sportsUseCase;

  public ViewModelFactoryO(
      CreateTipWizardUseCaseModule module, Provider<SportsUseCase> sportsUseCase) {
    this.module = module;
    this.sportsUseCase = sportsUseCase;
  }

  /**
   * Same as the constructor; a null provider fails only when get() calls it.
   */
  public static ViewModelFactoryO create(
      CreateTipWizardUseCaseModule module, Provider<SportsUseCase> sportsUseCase) {
    return new ViewModelFactoryO(module, sportsUseCase);
  }

  public static ViewModel provideInstance(
      CreateTipWizardUseCaseModule module, SportsUseCase sportsUseCase) {
    return Preconditions.checkNotNull(
        module.provideCreateTipWizardViewModelState(sportsUseCase));
  }

  @Override
  public ViewModel get() {
    return provideInstance(module, sportsUseCase.get());
  }
}

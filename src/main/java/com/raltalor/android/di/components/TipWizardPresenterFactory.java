/*
 * Supplies a TipSelectionViewModel for a CreateTipWizardActivity: get() reads the
 * ViewModelProvider.Factory and the activity from their providers and hands them to
 * CreateTipWizardViewModelModule.provideCreateTipWizardViewModel.
 */
package com.raltalor.android.di.components;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.posts.presentation.TipSelectionViewModel;
import com.raltalor.android.posts.view.activity.CreateTipWizardActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TipWizardPresenterFactory implements Factory<TipSelectionViewModel> {
  private CreateTipWizardViewModelModule module;

  private Provider<ViewModelProvider.Factory> viewModelProvider;

  /**
   * Kept as a provider so the activity is read at get() time rather than fixed at construction.
   */
  private Provider<CreateTipWizardActivity> activityProvider;

  public TipWizardPresenterFactory(
      CreateTipWizardViewModelModule module,
      Provider<ViewModelProvider.Factory> viewModelProvider,
      Provider<CreateTipWizardActivity> activityProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
    this.activityProvider = activityProvider;
  }

  public static TipSelectionViewModel provideInstance(
      CreateTipWizardViewModelModule module,
      ViewModelProvider.Factory viewModelProvider,
      CreateTipWizardActivity activity) {
    // Throws NullPointerException on a null module result, so get() always returns a view model or
    // throws.
    return Preconditions.checkNotNull(
        module.provideCreateTipWizardViewModel(viewModelProvider, activity));
  }

  @Override
  public TipSelectionViewModel get() {
    return provideInstance(module, viewModelProvider.get(), activityProvider.get());
  }
}

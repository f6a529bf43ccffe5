/*
 * Dagger provider for a SlideViewModel obtained from
 * SlidePostRegisterViewModelProvider.provideSlidePostRegisterViewModel, given a
 * ViewModelProvider.Factory and the SlidePostRegisterActivity. get resolves both from their
 * providers on each call, factory first, and passes them with the module to the static
 * provideViewModel.
 */
package com.raltalor.android.di.component;

import androidx.lifecycle.ViewModelProvider;

import com.raltalor.android.form.submission.SlideViewModel;
import com.raltalor.android.landings.view.activity.SlidePostRegisterActivity;

public final class SlidePostRegisterViewModelFactory implements dagger.internal.Factory<SlideViewModel> {
  private SlidePostRegisterViewModelProvider module;

  /**
   * Supplies the ViewModelProvider.Factory handed to the module along with the activity; a value
   * is requested from it on every get.
   */
  private javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

  private javax.inject.Provider<SlidePostRegisterActivity> activityProvider;

  public SlidePostRegisterViewModelFactory(SlidePostRegisterViewModelProvider module,
      javax.inject.Provider<ViewModelProvider.Factory> factoryProvider,
      javax.inject.Provider<SlidePostRegisterActivity> activityProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public SlideViewModel get() {
    return provideViewModel(module, factoryProvider.get(), activityProvider.get());
  }

  /**
   * Static form taking resolved values. The module result goes through Preconditions.checkNotNullFromProvides before it is
   * returned.
   */
  public static SlideViewModel provideViewModel(SlidePostRegisterViewModelProvider module,
      ViewModelProvider.Factory factory, SlidePostRegisterActivity activity) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSlidePostRegisterViewModel(factory, activity));
  }
}

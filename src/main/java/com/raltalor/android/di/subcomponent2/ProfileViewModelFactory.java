/*
 * Dagger factory for SportsProfileViewModel, produced by
 * ProfileSportsViewModelModule.provideViewModel from a ViewModelProvider.Factory and a
 * SportsSelectionFragment, both resolved through their providers on each get() call.
 */
package com.raltalor.android.di.subcomponent2;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.search.injection.SportsSelectionFragment;
import com.raltalor.android.search.viewmodel.SportsProfileViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileViewModelFactory implements Factory<SportsProfileViewModel> {
  private ProfileSportsViewModelModule module;

  private Provider<SportsSelectionFragment> fragment;

  private Provider<ViewModelProvider.Factory> factory;

  /**
   * The constructor takes the fragment provider before the factory provider, whereas provide
   * expects the factory value first, then the fragment.
   */
  public ProfileViewModelFactory(ProfileSportsViewModelModule module,
      Provider<SportsSelectionFragment> fragment,
      Provider<ViewModelProvider.Factory> factory) {
    this.module = module;
    this.fragment = fragment;
    this.factory = factory;
  }

  public static SportsProfileViewModel provide(ProfileSportsViewModelModule module, ViewModelProvider.Factory factory, SportsSelectionFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideViewModel(factory, fragment));
  }

  @Override
  public SportsProfileViewModel get() {
    return provide(module, factory.get(), fragment.get());
  }
}

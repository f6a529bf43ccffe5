/*
 * Dagger factory for PopularUsersViewModel, built by SportsSelectViewModelModule.provideViewModel
 * from a ViewModelProvider.Factory and a TipstersSelectionFragment, each fetched from its provider
 * on every get() call.
 */
package com.raltalor.android.di.subcomponent2;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.search.injection.TipstersSelectionFragment;
import com.raltalor.android.search.viewmodel.PopularUsersViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PostRegisterViewModelFactory implements Factory<PopularUsersViewModel> {
  private SportsSelectViewModelModule module;

  private Provider<TipstersSelectionFragment> fragment;

  private Provider<ViewModelProvider.Factory> factory;

  /**
   * The constructor takes the fragment provider before the factory provider, but provide expects
   * the factory first and the fragment second.
   */
  public PostRegisterViewModelFactory(SportsSelectViewModelModule module,
      Provider<TipstersSelectionFragment> fragment, Provider<ViewModelProvider.Factory> factory) {
    this.module = module;
    this.fragment = fragment;
    this.factory = factory;
  }

  public static PopularUsersViewModel provide(SportsSelectViewModelModule module, ViewModelProvider.Factory factory, TipstersSelectionFragment fragment) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideViewModel(factory, fragment));
  }

  @Override
  public PopularUsersViewModel get() {
    return provide(module, factory.get(), fragment.get());
  }
}

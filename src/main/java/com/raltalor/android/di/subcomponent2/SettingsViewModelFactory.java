/*
 * Dagger factory for SearchUsersViewModel, produced by EventsViewModelModule.provideViewModel from
 * a ViewModelProvider.Factory and a SearchUsersFragment, each resolved through its provider on
 * every get() call.
 */
package com.raltalor.android.di.subcomponent2;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.search.injection.SearchUsersFragment;
import com.raltalor.android.search.viewmodel.SearchUsersViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsViewModelFactory implements Factory<SearchUsersViewModel> {
  private EventsViewModelModule module;

  private Provider<SearchUsersFragment> fragment;

  private Provider<ViewModelProvider.Factory> factory;

  /**
   * The constructor takes the fragment provider before the factory provider, while provide takes
   * the factory value first and the fragment second.
   */
  public SettingsViewModelFactory(EventsViewModelModule module,
      Provider<SearchUsersFragment> fragment, Provider<ViewModelProvider.Factory> factory) {
    this.module = module;
    this.fragment = fragment;
    this.factory = factory;
  }

  public static SearchUsersViewModel provide(EventsViewModelModule module,
      ViewModelProvider.Factory factory, SearchUsersFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideViewModel(factory, fragment));
  }

  @Override
  public SearchUsersViewModel get() {
    return provide(module, factory.get(), fragment.get());
  }
}

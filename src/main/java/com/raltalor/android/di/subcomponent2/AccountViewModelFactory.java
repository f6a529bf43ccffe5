/*
 * Dagger factory that yields a SearchSportEventsViewModel by delegating to
 * SportEventsViewModelModule.provideViewModel with a ViewModelProvider.Factory and the
 * SearchEventsFragment. Both come from providers resolved on each get() call, while the module
 * instance is reused. Instances are built only through the public constructor, since no static
 * create method is declared.
 */
package com.raltalor.android.di.subcomponent2;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.search.injection.SearchEventsFragment;
import com.raltalor.android.search.viewmodel.SearchSportEventsViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountViewModelFactory implements Factory<SearchSportEventsViewModel> {
  private SportEventsViewModelModule module;

  private Provider<SearchEventsFragment> fragment;

  private Provider<ViewModelProvider.Factory> factory;

  public AccountViewModelFactory(SportEventsViewModelModule module, Provider<ViewModelProvider.Factory> factory, Provider<SearchEventsFragment> fragment) {
    this.module = module;
    this.factory = factory;
    this.fragment = fragment;
  }

  public static SearchSportEventsViewModel provide(SportEventsViewModelModule module, ViewModelProvider.Factory factory, SearchEventsFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // view model never reaches the caller.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideViewModel(factory, fragment));
  }

  @Override
  public SearchSportEventsViewModel get() {
    return provide(module, factory.get(), fragment.get());
  }
}

/*
 * Dagger factory for UserSearchViewModel, produced by UsersViewModelModule.provideViewModel from a
 * ViewModelProvider.Factory and a SocialFragment. Instances come only from create, which uses the
 * implicit no-argument constructor and then sets the three fields, so the module and providers
 * stay null until create has finished.
 */
package com.raltalor.android.di.subcomponent2;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.search.injection.SocialFragment;
import com.raltalor.android.search.viewmodel.UserSearchViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MatchViewModelFactory implements Factory<UserSearchViewModel> {
  private UsersViewModelModule module;

  private Provider<SocialFragment> fragment;

  private Provider<ViewModelProvider.Factory> factory;

  public static MatchViewModelFactory create(UsersViewModelModule module, Provider<ViewModelProvider.Factory> factory, Provider<SocialFragment> fragment) {
    MatchViewModelFactory instance = new MatchViewModelFactory();
    instance.module = module;
    instance.factory = factory;
    instance.fragment = fragment;
    return instance;
  }

  public static UserSearchViewModel provide(UsersViewModelModule module, ViewModelProvider.Factory factory, SocialFragment fragment) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideViewModel(factory, fragment));
  }

  @Override
  public UserSearchViewModel get() {
    // The factory is resolved before the fragment on every call, and a null from the module makes
    // provide throw.
    return provide(module, factory.get(), fragment.get());
  }
}

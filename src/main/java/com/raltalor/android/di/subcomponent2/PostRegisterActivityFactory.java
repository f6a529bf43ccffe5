/*
 * Dagger factory for SportsOrTipstersViewModel, obtained from
 * PostRegisterViewModelModule.provideViewModel with a ViewModelProvider.Factory and a
 * PostRegisterActivity, both re-resolved through their providers on each get().
 */
package com.raltalor.android.di.subcomponent2;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.search.viewmodel.SportsOrTipstersViewModel;
import com.raltalor.android.search.view.activity.PostRegisterActivity;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PostRegisterActivityFactory implements Factory<SportsOrTipstersViewModel> {
  private PostRegisterViewModelModule module;

  private Provider<PostRegisterActivity> activity;

  private Provider<ViewModelProvider.Factory> factory;

  /**
   * The constructor takes the activity provider before the factory provider, while provide takes
   * the factory value before the activity, so callers must watch the two argument orders.
   */
  public PostRegisterActivityFactory(PostRegisterViewModelModule module, Provider<PostRegisterActivity> activity, Provider<ViewModelProvider.Factory> factory) {
    this.module = module;
    this.activity = activity;
    this.factory = factory;
  }

  public static SportsOrTipstersViewModel provide(PostRegisterViewModelModule module, ViewModelProvider.Factory factory, PostRegisterActivity activity) {
    // A null returned by the module fails here with a NullPointerException rather than being
    // passed on.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideViewModel(factory, activity));
  }

  @Override
  public SportsOrTipstersViewModel get() {
    return provide(module, factory.get(), activity.get());
  }
}

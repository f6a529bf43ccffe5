/*
 * Dagger module whose only binding constructs a new PickViewModel on every call and exposes it as
 * plain ViewModel.
 */
package com.raltalor.android.di.components;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.posts.presentation.PickViewModel;
import dagger.Module;
import dagger.Provides;

@Module
public final class ViewModelModule {
  @Provides
  public final ViewModel provideViewModel() {
    return new PickViewModel();
  }
}

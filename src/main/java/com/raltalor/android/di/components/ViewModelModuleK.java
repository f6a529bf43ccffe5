/*
 * Dagger module whose only binding constructs a new OddsViewModel on every call, typed as plain
 * ViewModel.
 */
package com.raltalor.android.di.components;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.posts.presentation.OddsViewModel;
import dagger.Module;
import dagger.Provides;

@Module
public final class ViewModelModuleK {
  @Provides
  public final ViewModel provideViewModel() {
    return new OddsViewModel();
  }
}

/*
 * Dagger module whose only binding constructs a new SportSelectionViewModel on every call, typed
 * as plain ViewModel.
 */
package com.raltalor.android.di.components;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.posts.presentation.SportSelectionViewModel;
import dagger.Module;
import dagger.Provides;

@Module
public final class ViewModelModuleF {
  @Provides
  public final ViewModel provideViewModel() {
    return new SportSelectionViewModel();
  }
}

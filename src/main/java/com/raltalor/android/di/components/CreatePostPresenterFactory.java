/*
 * Supplies a CreatePostViewModel on demand: get() reads the ViewModelProvider.Factory and the
 * CreatePostActivity from their providers at call time and passes both to the module's
 * provideCreatePostViewModel, refusing a null result.
 */
package com.raltalor.android.di.components;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.posts.presentation.CreatePostViewModel;
import com.raltalor.android.posts.view.activity.CreatePostActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CreatePostPresenterFactory implements Factory<CreatePostViewModel> {
  private CreatePostViewModelModule module;

  private Provider<ViewModelProvider.Factory> viewModelProvider;

  /**
   * Held as a provider, so the activity is looked up on each get() call rather than captured when
   * this factory is built.
   */
  private Provider<CreatePostActivity> activityProvider;

  public CreatePostPresenterFactory(
      CreatePostViewModelModule module,
      Provider<ViewModelProvider.Factory> viewModelProvider,
      Provider<CreatePostActivity> activityProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
    this.activityProvider = activityProvider;
  }

  public static CreatePostViewModel provideInstance(
      CreatePostViewModelModule module,
      ViewModelProvider.Factory viewModelProvider,
      CreatePostActivity activity) {
    // Throws NullPointerException if the module returns null, so callers never receive a null view
    // model from here.
    return Preconditions.checkNotNull(
        module.provideCreatePostViewModel(viewModelProvider, activity));
  }

  @Override
  public CreatePostViewModel get() {
    return provideInstance(module, viewModelProvider.get(), activityProvider.get());
  }
}

package com.raltalor.android.di.components;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.posts.presentation.PostsViewModel2;
import com.raltalor.android.posts.view.fragment.StepBookMakerFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Yields the PostsViewModel2 for StepBookMakerFragment from the ViewModelProvider.Factory and the
 * fragment.
 */
public final class PresenterFactoryK implements Factory<PostsViewModel2> {
  private SearchFragmentViewModelModule module;

  private Provider<ViewModelProvider.Factory> viewModelProvider;

  private Provider<StepBookMakerFragment> fragmentProvider;

  public static PostsViewModel2 provideInstance(
      SearchFragmentViewModelModule module,
      ViewModelProvider.Factory viewModelProvider,
      StepBookMakerFragment fragment) {
    // A null from the module throws NullPointerException rather than being injected.
    return Preconditions.checkNotNull(
        module.provideSearchViewModel(viewModelProvider, fragment));
  }

  @Override
  public PostsViewModel2 get() {
    return provideInstance(module, viewModelProvider.get(), fragmentProvider.get());
  }
}

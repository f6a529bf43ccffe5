/*
 * The work is delegated to SearchFragmentViewModelModule.provideSearchViewModel; construction only
 * stores the module and two providers, and every get() call queries both providers again before
 * delegating.
 */
package com.raltalor.android.di.components;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.posts.presentation.PostSuggestionsViewModel;
import com.raltalor.android.posts.view.fragment.StepBookMakerFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Yields the PostSuggestionsViewModel for StepBookMakerFragment from the ViewModelProvider.Factory and the
 * fragment.
 */
public final class PresenterFactoryK implements Factory<PostSuggestionsViewModel> {
  private SearchFragmentViewModelModule module;

  private Provider<ViewModelProvider.Factory> viewModelProvider;

  /**
   * Kept as a provider so the fragment is taken at get() time, not when this factory is created.
   */
  private Provider<StepBookMakerFragment> fragmentProvider;

  public PresenterFactoryK(SearchFragmentViewModelModule module,
      Provider<ViewModelProvider.Factory> viewModelProvider,
      Provider<StepBookMakerFragment> fragmentProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
    this.fragmentProvider = fragmentProvider;
  }

  public static PostSuggestionsViewModel provideInstance(
      SearchFragmentViewModelModule module,
      ViewModelProvider.Factory viewModelProvider,
      StepBookMakerFragment fragment) {
    // checkNotNull throws NullPointerException if the module returns null, so get() never yields
    // null.
    return Preconditions.checkNotNull(
        module.provideSearchViewModel(viewModelProvider, fragment));
  }

  @Override
  public PostSuggestionsViewModel get() {
    // The factory provider is queried first, then the fragment provider.
    return provideInstance(module, viewModelProvider.get(), fragmentProvider.get());
  }
}

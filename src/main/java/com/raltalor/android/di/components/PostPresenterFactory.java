/*
 * Supplies a SportSelectionViewModel for a StepSportFragment by passing the current
 * ViewModelProvider.Factory and fragment to
 * PostFragmentViewModelModule.providePostFragmentViewModel. Construction only stores the module
 * and two providers; values are pulled from the providers each time get() runs.
 */
package com.raltalor.android.di.components;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.posts.presentation.SportSelectionViewModel;
import com.raltalor.android.posts.view.fragment.StepSportFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PostPresenterFactory implements Factory<SportSelectionViewModel> {
  private PostFragmentViewModelModule module;

  private Provider<ViewModelProvider.Factory> viewModelProvider;

  private Provider<StepSportFragment> fragmentProvider;

  public PostPresenterFactory(
      PostFragmentViewModelModule module,
      Provider<ViewModelProvider.Factory> viewModelProvider,
      Provider<StepSportFragment> fragmentProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Static twin of the constructor; it checks nothing, so a null provider only fails when get()
   * dereferences it.
   */
  public static PostPresenterFactory create(
      PostFragmentViewModelModule module,
      Provider<ViewModelProvider.Factory> viewModelProvider,
      Provider<StepSportFragment> fragmentProvider) {
    return new PostPresenterFactory(module, viewModelProvider, fragmentProvider);
  }

  public static SportSelectionViewModel provideInstance(
      PostFragmentViewModelModule module,
      ViewModelProvider.Factory viewModelProvider,
      StepSportFragment fragment) {
    // Throws NullPointerException if the module returns null, so get() never yields null.
    return Preconditions.checkNotNull(
        module.providePostFragmentViewModel(viewModelProvider, fragment));
  }

  @Override
  public SportSelectionViewModel get() {
    // The factory is resolved before the fragment, following Java's left-to-right argument
    // evaluation.
    return provideInstance(module, viewModelProvider.get(), fragmentProvider.get());
  }
}

/*
 * Supplies a PostDetailViewModel for dagger under the plain ViewModel type. get() reads the
 * current-user provider first and the post provider second, then hands both to newInstance, which
 * passes them in that order to the PostDetailViewModel constructor.
 */
package com.raltalor.android.publications.di;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.posts.presentation.PostDetailViewModel;
import com.raltalor.android.posts.usecase.GetPostUseCase;
import com.raltalor.android.user.usecase.UserBasicUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Binds the post detail view model, built from the current user and post use cases, as the plain
 * ViewModel type. Each get() builds a new one.
 */
public final class PublicationDetailViewModelModule_ProvideViewModelFactory implements Factory<ViewModel> {
  private final PublicationDetailViewModelModule module;
  private final Provider<UserBasicUseCase> currentUserProvider;
  private final Provider<GetPostUseCase> postProvider;

  /**
   * Stores the providers without reading them, so no use case is resolved until get() is called.
   */
  public PublicationDetailViewModelModule_ProvideViewModelFactory(PublicationDetailViewModelModule module,
      Provider<UserBasicUseCase> currentUserProvider, Provider<GetPostUseCase> postProvider) {
    this.module = module;
    this.currentUserProvider = currentUserProvider;
    this.postProvider = postProvider;
  }

  public static PublicationDetailViewModelModule_ProvideViewModelFactory create(PublicationDetailViewModelModule module,
      Provider<UserBasicUseCase> currentUserProvider, Provider<GetPostUseCase> postProvider) {
    return new PublicationDetailViewModelModule_ProvideViewModelFactory(module, currentUserProvider, postProvider);
  }

  /**
   * Static so a caller holding both use cases can build the view model without a factory; the
   * declared return type is ViewModel, so callers needing PostDetailViewModel members must cast.
   */
  public static ViewModel newInstance(UserBasicUseCase currentUser, GetPostUseCase post) {
    return new PostDetailViewModel(currentUser, post);
  }

  @Override
  public ViewModel get() {
    return newInstance(currentUserProvider.get(), postProvider.get());
  }
}

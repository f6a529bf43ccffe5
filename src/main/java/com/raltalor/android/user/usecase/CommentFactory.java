/*
 * Builds a new UserBasicUseCase on each get() call. It takes a UserRemoteDataSource and a
 * SettingsDataSource from the providers given to the constructor or to create, and hands them to
 * newInstance in that order.
 */
package com.raltalor.android.user.usecase;

import com.raltalor.android.device.repository.SettingsDataSource;
import com.raltalor.android.user.remote2.UserRemoteDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CommentFactory implements Factory<UserBasicUseCase> {
  private final Provider<UserRemoteDataSource> provider;

  private final Provider<SettingsDataSource> settingsProvider;

  public CommentFactory(Provider<UserRemoteDataSource> provider,
      Provider<SettingsDataSource> settingsProvider) {
    this.provider = provider;
    this.settingsProvider = settingsProvider;
  }

  public static CommentFactory create(Provider<UserRemoteDataSource> provider,
      Provider<SettingsDataSource> settingsProvider) {
    return new CommentFactory(provider, settingsProvider);
  }

  /**
   * Builds the use case directly from ready dependencies for callers that hold no providers; get()
   * also routes through it.
   */
  public static UserBasicUseCase newInstance(UserRemoteDataSource userRepository,
      SettingsDataSource settingsRepository) {
    return new UserBasicUseCase(userRepository, settingsRepository);
  }

  @Override
  public UserBasicUseCase get() {
    return newInstance(provider.get(), settingsProvider.get());
  }
}

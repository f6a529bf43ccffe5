/*
 * Creates GetPublicProfileUseCase objects for Dagger: get() pulls a SessionApi, a
 * UserRemoteDataSource and a UserTrackerApi from three providers. It passes them positionally to
 * newInstance, which hands them to the constructor in that same order.
 */
package com.raltalor.android.user.usecase;

import com.raltalor.android.auth.mapper.SessionApi;
import com.raltalor.android.bookies.remote.source.UserTrackerApi;
import com.raltalor.android.user.remote2.UserRemoteDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PostListFactory implements Factory<GetPublicProfileUseCase> {
  /**
   * The field names do not match the types they hold: this one supplies the SessionApi,
   * authProvider supplies the UserRemoteDataSource and cacheProvider supplies the UserTrackerApi.
   */
  private final Provider<SessionApi> clientProvider;

  private final Provider<UserRemoteDataSource> authProvider;

  private final Provider<UserTrackerApi> cacheProvider;

  public PostListFactory(Provider<SessionApi> clientProvider,
      Provider<UserRemoteDataSource> authProvider, Provider<UserTrackerApi> cacheProvider) {
    this.clientProvider = clientProvider;
    this.authProvider = authProvider;
    this.cacheProvider = cacheProvider;
  }

  public static PostListFactory create(Provider<SessionApi> clientProvider,
      Provider<UserRemoteDataSource> authProvider, Provider<UserTrackerApi> cacheProvider) {
    return new PostListFactory(clientProvider, authProvider, cacheProvider);
  }

  public static GetPublicProfileUseCase newInstance(SessionApi authRepository,
      UserRemoteDataSource userRepository, UserTrackerApi trackerRemote) {
    return new GetPublicProfileUseCase(authRepository, userRepository, trackerRemote);
  }

  @Override
  public GetPublicProfileUseCase get() {
    // Each provider is queried once per call, so a separate use case is built every time.
    return newInstance(clientProvider.get(), authProvider.get(), cacheProvider.get());
  }
}

package com.raltalor.android.user.usecase;

import com.raltalor.android.user.remote2.UserRemoteDataSource;
import e.b.d_2;
import g.a.a;

/**
 * Produces a GetUserWithProfileUseCase. The source is taken from its holder at each get(), never
 * at construction time.
 */
public final class RoleFactory implements d_2<GetUserWithProfileUseCase> {
  private final a<UserRemoteDataSource> provider;

  public RoleFactory(a<UserRemoteDataSource> provider) {
    this.provider = provider;
  }

  public static RoleFactory create(a<UserRemoteDataSource> provider) {
    return new RoleFactory(provider);
  }

  public static GetUserWithProfileUseCase newInstance(
      UserRemoteDataSource userRepository) {
    return new GetUserWithProfileUseCase(userRepository);
  }

  @Override
  public GetUserWithProfileUseCase get() {
    return newInstance(provider.get());
  }
}

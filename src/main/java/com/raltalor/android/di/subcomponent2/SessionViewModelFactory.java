/*
 * Dagger factory that supplies a ViewModel from
 * PopularUsersViewModelFactoryModule.provideViewModelFactory, given a PopularUsersUseCase and a
 * FollowUsersUseCase. The PopularUsersUseCase is the type AccountFactory builds from a
 * UserRemoteDataSource. Both use cases are re-resolved on every get() call.
 */
package com.raltalor.android.di.subcomponent2;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.di.factory2.PopularUsersUseCase;
import com.raltalor.android.user.usecase.FollowUsersUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionViewModelFactory implements Factory<ViewModel> {
  private final PopularUsersViewModelFactoryModule module;

  private final Provider<PopularUsersUseCase> popularUsersUseCase;

  /**
   * This is the plural FollowUsersUseCase, a different type from the FollowUserUseCase that
   * StorageViewModelFactory and ViewModelFactory take.
   */
  private final Provider<FollowUsersUseCase> followUsersUseCase;

  public SessionViewModelFactory(PopularUsersViewModelFactoryModule module,
      Provider<PopularUsersUseCase> popularUsersUseCase, Provider<FollowUsersUseCase> followUsersUseCase) {
    this.module = module;
    this.popularUsersUseCase = popularUsersUseCase;
    this.followUsersUseCase = followUsersUseCase;
  }

  public static SessionViewModelFactory create(PopularUsersViewModelFactoryModule module,
      Provider<PopularUsersUseCase> popularUsersUseCase, Provider<FollowUsersUseCase> followUsersUseCase) {
    return new SessionViewModelFactory(module, popularUsersUseCase, followUsersUseCase);
  }

  public static ViewModel provide(PopularUsersViewModelFactoryModule module, PopularUsersUseCase popularUsersUseCase, FollowUsersUseCase followUsersUseCase) {
    // The module result must be non-null, or checkNotNullFromProvides throws a
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideViewModelFactory(popularUsersUseCase, followUsersUseCase));
  }

  @Override
  public ViewModel get() {
    return provide(module, popularUsersUseCase.get(), followUsersUseCase.get());
  }
}

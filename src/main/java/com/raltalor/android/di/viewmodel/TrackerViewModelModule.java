/*
 * Builds a ViewModel through StreamViewModelFactory.createFactory from four use cases. Each get
 * call asks the stream activity, user basic, stream activities and follow user providers for their
 * use cases, in that order, and passes them with the held factory to provideViewModel, which
 * rejects a null result. create is a static shorthand for the constructor.
 */
package com.raltalor.android.di.viewmodel;

import androidx.lifecycle.ViewModel;

import com.raltalor.android.f.viewmodel.UserStreamActivitiesUseCase;
import com.raltalor.android.f.viewmodel.UserStreamActivityUseCase;
import com.raltalor.android.user.usecase.FollowUserUseCase;
import com.raltalor.android.user.usecase.UserBasicUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackerViewModelModule implements Factory<ViewModel> {
  /**
   * Held directly, not behind a Provider, so one factory object serves every get call.
   */
  private final StreamViewModelFactory factory;

  private final Provider<UserStreamActivityUseCase> userStreamActivityUseCase;

  private final Provider<UserBasicUseCase> userBasicUseCase;

  private final Provider<UserStreamActivitiesUseCase> userStreamActivitiesUseCase;

  private final Provider<FollowUserUseCase> followUserUseCase;

  public TrackerViewModelModule(StreamViewModelFactory factory,
      Provider<UserStreamActivityUseCase> userStreamActivityUseCase,
      Provider<UserBasicUseCase> userBasicUseCase,
      Provider<UserStreamActivitiesUseCase> userStreamActivitiesUseCase,
      Provider<FollowUserUseCase> followUserUseCase) {
    this.factory = factory;
    this.userStreamActivityUseCase = userStreamActivityUseCase;
    this.userBasicUseCase = userBasicUseCase;
    this.userStreamActivitiesUseCase = userStreamActivitiesUseCase;
    this.followUserUseCase = followUserUseCase;
  }

  public static TrackerViewModelModule create(StreamViewModelFactory factory,
      Provider<UserStreamActivityUseCase> userStreamActivityUseCase,
      Provider<UserBasicUseCase> userBasicUseCase,
      Provider<UserStreamActivitiesUseCase> userStreamActivitiesUseCase,
      Provider<FollowUserUseCase> followUserUseCase) {
    return new TrackerViewModelModule(factory, userStreamActivityUseCase, userBasicUseCase, userStreamActivitiesUseCase, followUserUseCase);
  }

  /**
   * Static, so it can run without an instance when all four use cases are already resolved.
   */
  public static ViewModel provideViewModel(StreamViewModelFactory factory,
      UserStreamActivityUseCase userStreamActivityUseCase, UserBasicUseCase userBasicUseCase,
      UserStreamActivitiesUseCase userStreamActivitiesUseCase,
      FollowUserUseCase followUserUseCase) {
    // A null from createFactory turns into a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(factory.createFactory(userStreamActivityUseCase, userBasicUseCase, userStreamActivitiesUseCase, followUserUseCase));
  }

  @Override
  public ViewModel get() {
    // All four providers are queried on every call, so sharing of use cases between ViewModels
    // depends on how those providers are bound.
    return provideViewModel(factory, userStreamActivityUseCase.get(), userBasicUseCase.get(), userStreamActivitiesUseCase.get(), followUserUseCase.get());
  }
}

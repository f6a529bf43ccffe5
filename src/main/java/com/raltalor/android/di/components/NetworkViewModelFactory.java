/*
 * Builds a ViewModel with TimelineUseCaseModule.provideTimelineViewModelState from seven use
 * cases. The constructor and create only store the module and seven providers; nothing is resolved
 * until get(), which calls each provider once, in declaration order, and passes the results to the
 * static provideInstance. provideInstance forwards them unchanged to the module and checks the
 * result for null. The result is typed only as the base ViewModel, so callers cannot learn its
 * concrete class from this factory.
 */
package com.raltalor.android.di.components;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.posts.usecase.GetPostUseCase;
import com.raltalor.android.posts.usecase.GetTimeline;
import com.raltalor.android.user.usecase.UserBasicUseCase;
import com.raltalor.android.di.factory2.PopularUsersUseCase;
import com.raltalor.android.di.factory2.RecommendedUsersUseCase;
import com.raltalor.android.di.factory2.ScoredSearchUsersUseCase;
import com.raltalor.android.di.factory2.VerifiedUsersUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkViewModelFactory implements Factory<ViewModel> {
  private final TimelineUseCaseModule module;

  /**
   * Providers rather than instances, so each get() call asks every provider again; whether that
   * yields new or shared use cases depends on how they are bound.
   */
  private final Provider<UserBasicUseCase> userBasicUseCase;

  private final Provider<GetTimeline> getTimeline;

  private final Provider<RecommendedUsersUseCase> recommendedUsersUseCase;

  private final Provider<VerifiedUsersUseCase> verifiedUsersUseCase;

  private final Provider<ScoredSearchUsersUseCase> scoredSearchUsersUseCase;

  private final Provider<PopularUsersUseCase> popularUsersUseCase;

  private final Provider<GetPostUseCase> getPostUseCase;

  public NetworkViewModelFactory(
      TimelineUseCaseModule module,
      Provider<UserBasicUseCase> userBasicUseCase,
      Provider<GetTimeline> getTimeline,
      Provider<RecommendedUsersUseCase> recommendedUsersUseCase,
      Provider<VerifiedUsersUseCase> verifiedUsersUseCase,
      Provider<ScoredSearchUsersUseCase> scoredSearchUsersUseCase,
      Provider<PopularUsersUseCase> popularUsersUseCase,
      Provider<GetPostUseCase> getPostUseCase) {
    this.module = module;
    this.userBasicUseCase = userBasicUseCase;
    this.getTimeline = getTimeline;
    this.recommendedUsersUseCase = recommendedUsersUseCase;
    this.verifiedUsersUseCase = verifiedUsersUseCase;
    this.scoredSearchUsersUseCase = scoredSearchUsersUseCase;
    this.popularUsersUseCase = popularUsersUseCase;
    this.getPostUseCase = getPostUseCase;
  }

  /**
   * Static alternative to the constructor with the same eight arguments in the same order; it adds
   * no checks, so a null provider is only noticed when get() calls it.
   */
  public static NetworkViewModelFactory create(
      TimelineUseCaseModule module,
      Provider<UserBasicUseCase> userBasicUseCase,
      Provider<GetTimeline> getTimeline,
      Provider<RecommendedUsersUseCase> recommendedUsersUseCase,
      Provider<VerifiedUsersUseCase> verifiedUsersUseCase,
      Provider<ScoredSearchUsersUseCase> scoredSearchUsersUseCase,
      Provider<PopularUsersUseCase> popularUsersUseCase,
      Provider<GetPostUseCase> getPostUseCase) {
    return new NetworkViewModelFactory(
        module,
        userBasicUseCase,
        getTimeline,
        recommendedUsersUseCase,
        verifiedUsersUseCase,
        scoredSearchUsersUseCase,
        popularUsersUseCase,
        getPostUseCase);
  }

  /**
   * Usable directly by code that already holds the seven use cases, bypassing the providers.
   */
  public static ViewModel provideInstance(
      TimelineUseCaseModule module,
      UserBasicUseCase userBasicUseCase,
      GetTimeline getTimeline,
      RecommendedUsersUseCase recommendedUsersUseCase,
      VerifiedUsersUseCase verifiedUsersUseCase,
      ScoredSearchUsersUseCase scoredSearchUsersUseCase,
      PopularUsersUseCase popularUsersUseCase,
      GetPostUseCase getPostUseCase) {
    // Throws NullPointerException if the module returns null, so this binding never hands out a
    // null ViewModel.
    return Preconditions.checkNotNull(
        module.provideTimelineViewModelState(
            userBasicUseCase,
            getTimeline,
            recommendedUsersUseCase,
            verifiedUsersUseCase,
            scoredSearchUsersUseCase,
            popularUsersUseCase,
            getPostUseCase));
  }

  @Override
  public ViewModel get() {
    // Each provider is called exactly once per get(), in the order the arguments are listed,
    // before the module method runs.
    return provideInstance(
        module,
        userBasicUseCase.get(),
        getTimeline.get(),
        recommendedUsersUseCase.get(),
        verifiedUsersUseCase.get(),
        scoredSearchUsersUseCase.get(),
        popularUsersUseCase.get(),
        getPostUseCase.get());
  }
}

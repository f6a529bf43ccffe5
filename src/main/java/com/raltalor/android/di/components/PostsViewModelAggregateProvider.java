/*
 * Supplies a plain ViewModel built by PostActionsUseCaseModule.providePostActionsViewModelState
 * from ten types in the posts usecase package plus a UserBasicUseCase. The class holds one
 * provider per input. get() resolves all eleven on each call and passes them in a fixed positional
 * order to provideInstance, which makes the module call and checks the result for null. create()
 * is equivalent to the constructor.
 */
package com.raltalor.android.di.components;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.posts.usecase.DeletePublicationUseCase;
import com.raltalor.android.posts.usecase.PostPriceUseCase;
import com.raltalor.android.posts.usecase.RemovePostPriceUseCase;
import com.raltalor.android.posts.usecase.SetPostFlag;
import com.raltalor.android.posts.usecase.SetPostNotificationsUseCase;
import com.raltalor.android.posts.usecase.SetPostVisibilityUseCase;
import com.raltalor.android.posts.usecase.TrackPublicationUseCase;
import com.raltalor.android.posts.usecase.UntrackPublicationUseCase;
import com.raltalor.android.posts.usecase.UpdateTipStatus;
import com.raltalor.android.posts.usecase.VoidTipSelection;
import com.raltalor.android.user.usecase.UserBasicUseCase;

public final class PostsViewModelAggregateProvider
    implements dagger.internal.Factory<ViewModel> {
  private final PostActionsUseCaseModule module;

  /**
   * The numbered fields map one-to-one onto the module method's parameters by position: One is
   * RemovePostPriceUseCase, Two is UpdateTipStatus, and so on through Ten,
   * SetPostVisibilityUseCase.
   */
  private final javax.inject.Provider<RemovePostPriceUseCase> useCaseOne;

  private final javax.inject.Provider<UpdateTipStatus> useCaseTwo;

  private final javax.inject.Provider<DeletePublicationUseCase> useCaseThree;

  private final javax.inject.Provider<UntrackPublicationUseCase> useCaseFour;

  private final javax.inject.Provider<TrackPublicationUseCase> useCaseFive;

  private final javax.inject.Provider<SetPostFlag> useCaseSix;

  private final javax.inject.Provider<SetPostNotificationsUseCase> useCaseSeven;

  private final javax.inject.Provider<VoidTipSelection> useCaseEight;

  private final javax.inject.Provider<PostPriceUseCase> useCaseNine;

  private final javax.inject.Provider<SetPostVisibilityUseCase> useCaseTen;

  /**
   * Provider of the UserBasicUseCase, which is the last argument in the constructor, create(),
   * provideInstance and the module call alike.
   */
  private final javax.inject.Provider<UserBasicUseCase> repository;

  /**
   * The parameters follow the field order exactly, and all eleven provider types differ, so
   * swapping any two arguments fails to compile instead of silently miswiring.
   */
  public PostsViewModelAggregateProvider(PostActionsUseCaseModule module,
      javax.inject.Provider<RemovePostPriceUseCase> useCaseOne, javax.inject.Provider<UpdateTipStatus> useCaseTwo,
      javax.inject.Provider<DeletePublicationUseCase> useCaseThree,
      javax.inject.Provider<UntrackPublicationUseCase> useCaseFour,
      javax.inject.Provider<TrackPublicationUseCase> useCaseFive, javax.inject.Provider<SetPostFlag> useCaseSix,
      javax.inject.Provider<SetPostNotificationsUseCase> useCaseSeven,
      javax.inject.Provider<VoidTipSelection> useCaseEight, javax.inject.Provider<PostPriceUseCase> useCaseNine,
      javax.inject.Provider<SetPostVisibilityUseCase> useCaseTen,
      javax.inject.Provider<UserBasicUseCase> repository) {
    this.module = module;
    this.useCaseOne = useCaseOne;
    this.useCaseTwo = useCaseTwo;
    this.useCaseThree = useCaseThree;
    this.useCaseFour = useCaseFour;
    this.useCaseFive = useCaseFive;
    this.useCaseSix = useCaseSix;
    this.useCaseSeven = useCaseSeven;
    this.useCaseEight = useCaseEight;
    this.useCaseNine = useCaseNine;
    this.useCaseTen = useCaseTen;
    this.repository = repository;
  }

  @Override
  public ViewModel get() {
    // Each call queries all eleven providers in argument order, from useCaseOne to repository;
    // whether this yields new instances depends on how each provider is bound.
    return provideInstance(module, useCaseOne.get(), useCaseTwo.get(), useCaseThree.get(),
        useCaseFour.get(), useCaseFive.get(), useCaseSix.get(), useCaseSeven.get(), useCaseEight.get(),
        useCaseNine.get(), useCaseTen.get(), repository.get());
  }

  /**
   * Static factory equivalent to the constructor, taking the same eleven providers in the same
   * order.
   */
  public static PostsViewModelAggregateProvider create(
      PostActionsUseCaseModule module, javax.inject.Provider<RemovePostPriceUseCase> useCaseOne,
      javax.inject.Provider<UpdateTipStatus> useCaseTwo, javax.inject.Provider<DeletePublicationUseCase> useCaseThree,
      javax.inject.Provider<UntrackPublicationUseCase> useCaseFour, javax.inject.Provider<TrackPublicationUseCase> useCaseFive,
      javax.inject.Provider<SetPostFlag> useCaseSix, javax.inject.Provider<SetPostNotificationsUseCase> useCaseSeven,
      javax.inject.Provider<VoidTipSelection> useCaseEight, javax.inject.Provider<PostPriceUseCase> useCaseNine,
      javax.inject.Provider<SetPostVisibilityUseCase> useCaseTen, javax.inject.Provider<UserBasicUseCase> repository) {
    return new PostsViewModelAggregateProvider(module, useCaseOne, useCaseTwo, useCaseThree,
        useCaseFour, useCaseFive, useCaseSix, useCaseSeven, useCaseEight, useCaseNine, useCaseTen,
        repository);
  }

  /**
   * Takes resolved instances rather than providers, so the ViewModel can be built outside get()
   * with values already in hand.
   */
  public static ViewModel provideInstance(
      PostActionsUseCaseModule module, RemovePostPriceUseCase useCaseOne,
      UpdateTipStatus useCaseTwo, DeletePublicationUseCase useCaseThree,
      UntrackPublicationUseCase useCaseFour, TrackPublicationUseCase useCaseFive,
      SetPostFlag useCaseSix, SetPostNotificationsUseCase useCaseSeven,
      VoidTipSelection useCaseEight, PostPriceUseCase useCaseNine,
      SetPostVisibilityUseCase useCaseTen, UserBasicUseCase repository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // neither get() nor provideInstance ever returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePostActionsViewModelState(useCaseOne, useCaseTwo,
        useCaseThree, useCaseFour, useCaseFive, useCaseSix, useCaseSeven, useCaseEight, useCaseNine,
        useCaseTen, repository));
  }
}

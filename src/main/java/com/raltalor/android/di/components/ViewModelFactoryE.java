/*
 * Builds a ViewModel with CommentsUseCaseModule.provideCommentsViewModelState from a
 * UserBasicUseCase, GetCommentsUseCase, CreateCommentUseCase, EditReplyUseCase and
 * DeleteCommentUseCase. The constructor and create only store the module and five providers; get()
 * asks each provider once, in that order, and routes the values through the static
 * provideInstance, which forwards them to the module and refuses a null result. The concrete class
 * stays hidden behind the base ViewModel type.
 */
package com.raltalor.android.di.components;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.posts.usecase.CreateCommentUseCase;
import com.raltalor.android.posts.usecase.DeleteCommentUseCase;
import com.raltalor.android.posts.usecase.EditReplyUseCase;
import com.raltalor.android.posts.usecase.GetCommentsUseCase;
import com.raltalor.android.user.usecase.UserBasicUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewModelFactoryE implements Factory<ViewModel> {
  private final CommentsUseCaseModule module;

  /**
   * Every use case is held as a provider, so nothing is resolved while the factory is being built
   * and each get() queries all five again.
   */
  private final Provider<UserBasicUseCase> userBasicUseCase;

  private final Provider<GetCommentsUseCase> getCommentsUseCase;

  private final Provider<CreateCommentUseCase> createCommentUseCase;

  private final Provider<EditReplyUseCase> editReplyUseCase;

  private final Provider<DeleteCommentUseCase> deleteCommentUseCase;

  public ViewModelFactoryE(
      CommentsUseCaseModule module,
      Provider<UserBasicUseCase> userBasicUseCase,
      Provider<GetCommentsUseCase> getCommentsUseCase,
      Provider<CreateCommentUseCase> createCommentUseCase,
      Provider<EditReplyUseCase> editReplyUseCase,
      Provider<DeleteCommentUseCase> deleteCommentUseCase) {
    this.module = module;
    this.userBasicUseCase = userBasicUseCase;
    this.getCommentsUseCase = getCommentsUseCase;
    this.createCommentUseCase = createCommentUseCase;
    this.editReplyUseCase = editReplyUseCase;
    this.deleteCommentUseCase = deleteCommentUseCase;
  }

  /**
   * Mirrors the constructor argument for argument; it validates nothing, so a null provider fails
   * only when get() calls it.
   */
  public static ViewModelFactoryE create(
      CommentsUseCaseModule module,
      Provider<UserBasicUseCase> userBasicUseCase,
      Provider<GetCommentsUseCase> getCommentsUseCase,
      Provider<CreateCommentUseCase> createCommentUseCase,
      Provider<EditReplyUseCase> editReplyUseCase,
      Provider<DeleteCommentUseCase> deleteCommentUseCase) {
    return new ViewModelFactoryE(
        module,
        userBasicUseCase,
        getCommentsUseCase,
        createCommentUseCase,
        editReplyUseCase,
        deleteCommentUseCase);
  }

  public static ViewModel provideInstance(
      CommentsUseCaseModule module,
      UserBasicUseCase userBasicUseCase,
      GetCommentsUseCase getCommentsUseCase,
      CreateCommentUseCase createCommentUseCase,
      EditReplyUseCase editReplyUseCase,
      DeleteCommentUseCase deleteCommentUseCase) {
    // Throws NullPointerException if the module returns null, so this binding never hands out
    // null.
    return Preconditions.checkNotNull(
        module.provideCommentsViewModelState(
            userBasicUseCase,
            getCommentsUseCase,
            createCommentUseCase,
            editReplyUseCase,
            deleteCommentUseCase));
  }

  @Override
  public ViewModel get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order.
    return provideInstance(
        module,
        userBasicUseCase.get(),
        getCommentsUseCase.get(),
        createCommentUseCase.get(),
        editReplyUseCase.get(),
        deleteCommentUseCase.get());
  }
}

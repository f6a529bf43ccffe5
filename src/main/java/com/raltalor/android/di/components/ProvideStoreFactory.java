/*
 * Builds a ViewModel with CommentRepliesUseCaseModule.provideCommentRepliesViewModelState from a
 * UserBasicUseCase, a GetReplies and a DeleteCommentReplyUseCase. The constructor and create only
 * store the module and three providers; get() resolves each provider once, in that order, and
 * passes the values through the static provideInstance, which rejects a null result. Callers see
 * only the base ViewModel type.
 */
package com.raltalor.android.di.components;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.posts.usecase.DeleteCommentReplyUseCase;
import com.raltalor.android.posts.usecase.GetReplies;
import com.raltalor.android.user.usecase.UserBasicUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideStoreFactory implements Factory<ViewModel> {
  private final CommentRepliesUseCaseModule module;

  private final Provider<UserBasicUseCase> userBasicUseCase;

  private final Provider<GetReplies> getReplies;

  private final Provider<DeleteCommentReplyUseCase> deleteCommentReplyUseCase;

  public ProvideStoreFactory(
      CommentRepliesUseCaseModule module,
      Provider<UserBasicUseCase> userBasicUseCase,
      Provider<GetReplies> getReplies,
      Provider<DeleteCommentReplyUseCase> deleteCommentReplyUseCase) {
    this.module = module;
    this.userBasicUseCase = userBasicUseCase;
    this.getReplies = getReplies;
    this.deleteCommentReplyUseCase = deleteCommentReplyUseCase;
  }

  /**
   * Same as the constructor, with no checks; a null provider surfaces as a NullPointerException on
   * the first get().
   */
  public static ProvideStoreFactory create(
      CommentRepliesUseCaseModule module,
      Provider<UserBasicUseCase> userBasicUseCase,
      Provider<GetReplies> getReplies,
      Provider<DeleteCommentReplyUseCase> deleteCommentReplyUseCase) {
    return new ProvideStoreFactory(module, userBasicUseCase, getReplies, deleteCommentReplyUseCase);
  }

  public static ViewModel provideInstance(
      CommentRepliesUseCaseModule module,
      UserBasicUseCase userBasicUseCase,
      GetReplies getReplies,
      DeleteCommentReplyUseCase deleteCommentReplyUseCase) {
    // The use cases go to the module in the order they arrive, and a null return throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCommentRepliesViewModelState(
            userBasicUseCase, getReplies, deleteCommentReplyUseCase));
  }

  @Override
  public ViewModel get() {
    return provideInstance(
        module, userBasicUseCase.get(), getReplies.get(), deleteCommentReplyUseCase.get());
  }
}

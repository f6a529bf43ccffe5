/*
 * The module method provideReportPostViewModelState receives the use case; the factory stores only
 * the module and one provider, and each get() reads that provider before delegating.
 */
package com.raltalor.android.di.components;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.posts.usecase.ReportPostUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the report ViewModel from the single ReportPostUseCase. It is exposed only as the
 * plain ViewModel type.
 */
public final class ViewModelFactoryG implements Factory<ViewModel> {
  private final ReportPostUseCaseModule module;

  /**
   * Provider of the ReportPostUseCase handed to the module; it is queried on every get() call.
   */
  private final Provider<ReportPostUseCase> createCommentUseCase2;

  public ViewModelFactoryG(
      ReportPostUseCaseModule module, Provider<ReportPostUseCase> createCommentUseCase2) {
    this.module = module;
    this.createCommentUseCase2 = createCommentUseCase2;
  }

  /**
   * Equivalent to the constructor, with no argument checks.
   */
  public static ViewModelFactoryG create(
      ReportPostUseCaseModule module, Provider<ReportPostUseCase> createCommentUseCase2) {
    return new ViewModelFactoryG(module, createCommentUseCase2);
  }

  public static ViewModel provideInstance(
      ReportPostUseCaseModule module, ReportPostUseCase createCommentUseCase2) {
    // A null from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNull(
        module.provideReportPostViewModelState(createCommentUseCase2));
  }

  @Override
  public ViewModel get() {
    return provideInstance(module, createCommentUseCase2.get());
  }
}

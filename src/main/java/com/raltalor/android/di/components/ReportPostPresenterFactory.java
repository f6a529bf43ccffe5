/*
 * Supplies a ReportViewModel for a ReportPostActivity by passing the ViewModelProvider.Factory and
 * the activity, both read from their providers when get() runs, to
 * ReportPostViewModelModule.provideReportPostViewModel.
 */
package com.raltalor.android.di.components;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.posts.presentation.ReportViewModel;
import com.raltalor.android.posts.view.activity.ReportPostActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReportPostPresenterFactory implements Factory<ReportViewModel> {
  private ReportPostViewModelModule module;

  private Provider<ViewModelProvider.Factory> viewModelProvider;

  /**
   * Provider of the activity, so the instance current at each get() call is used.
   */
  private Provider<ReportPostActivity> activityProvider;

  public ReportPostPresenterFactory(
      ReportPostViewModelModule module,
      Provider<ViewModelProvider.Factory> viewModelProvider,
      Provider<ReportPostActivity> activityProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
    this.activityProvider = activityProvider;
  }

  public static ReportViewModel provideInstance(
      ReportPostViewModelModule module,
      ViewModelProvider.Factory viewModelProvider,
      ReportPostActivity activity) {
    // Null from the module becomes a NullPointerException, so get() never returns null.
    return Preconditions.checkNotNull(
        module.provideReportPostViewModel(viewModelProvider, activity));
  }

  @Override
  public ReportViewModel get() {
    return provideInstance(module, viewModelProvider.get(), activityProvider.get());
  }
}

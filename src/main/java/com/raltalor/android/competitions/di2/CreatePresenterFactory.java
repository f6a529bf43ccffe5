package com.raltalor.android.competitions.di2;

import androidx.lifecycle.u;
import com.raltalor.android.competition.detail.CompetitionEditViewModel;
import com.raltalor.android.competitions.view.activity.CreateCompetitionActivity;

/**
 * Yields the CompetitionEditViewModel the module builds from the view model factory and the
 * activity, both looked up again on every get().
 */
public final class CreatePresenterFactory implements e.b.d_2<CompetitionEditViewModel> {
  private  CreateCompetitionViewModelModule module;

  private  g.a.a<u.a> viewModelFactoryProvider;

  private  g.a.a<CreateCompetitionActivity> activityProvider;

  public static CompetitionEditViewModel provide(CreateCompetitionViewModelModule module,
      u.a viewModelFactory, CreateCompetitionActivity activity) {
    return e.b.h_2.d(module.provideCreateCompetitionViewModel(viewModelFactory, activity));
  }

  @Override
  public CompetitionEditViewModel get() {
    return provide(module, viewModelFactoryProvider.get(), activityProvider.get());
  }
}

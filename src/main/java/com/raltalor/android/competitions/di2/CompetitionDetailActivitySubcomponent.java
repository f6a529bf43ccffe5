/*
 * Declares the injector for CompetitionDetailActivity, with a nested factory type that creates
 * such an injector from a given activity instance.
 */
package com.raltalor.android.competitions.di2;

import com.raltalor.android.competitions.view.activity.CompetitionDetailActivity;
import dagger.android.AndroidInjector;

public interface CompetitionDetailActivitySubcomponent  extends AndroidInjector<CompetitionDetailActivity> {
  interface SubcomponentBuilder extends AndroidInjector.Factory<CompetitionDetailActivity> {}
}

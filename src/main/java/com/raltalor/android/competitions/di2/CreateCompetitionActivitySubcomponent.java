/*
 * Declares the injector for CreateCompetitionActivity, with a nested factory type that creates
 * such an injector from a given activity instance.
 */
package com.raltalor.android.competitions.di2;

import com.raltalor.android.competitions.view.activity.CreateCompetitionActivity;
import dagger.android.AndroidInjector;

public interface CreateCompetitionActivitySubcomponent  extends AndroidInjector<CreateCompetitionActivity> {
  interface SubcomponentBuilder extends AndroidInjector.Factory<CreateCompetitionActivity> {}
}

/*
 * Dagger subcomponent that injects the members of a ReportPostActivity; its Builder factory takes
 * that activity and returns the matching injector.
 */
package com.raltalor.android.di.components;

import com.raltalor.android.posts.view.activity.ReportPostActivity;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ReportPostActivitySubcomponent extends AndroidInjector<ReportPostActivity> {
  @Subcomponent.Factory interface Builder extends AndroidInjector.Factory<ReportPostActivity> {}
}

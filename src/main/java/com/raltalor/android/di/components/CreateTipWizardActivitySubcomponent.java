/*
 * Dagger subcomponent that injects the members of a CreateTipWizardActivity; its Builder factory
 * takes that activity and returns the matching injector.
 */
package com.raltalor.android.di.components;

import com.raltalor.android.posts.view.activity.CreateTipWizardActivity;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CreateTipWizardActivitySubcomponent extends AndroidInjector<CreateTipWizardActivity> {
  @Subcomponent.Factory interface Builder extends AndroidInjector.Factory<CreateTipWizardActivity> {}
}

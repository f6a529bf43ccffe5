/*
 * Declares an injector for SocialActivity, together with a nested factory that creates that
 * injector from an activity.
 */
package com.raltalor.android.di.subcomponent2;

import com.raltalor.android.search.view.activity.SocialActivity;
import dagger.android.AndroidInjector;

public interface SocialSubcomponentModule extends AndroidInjector<SocialActivity> {

  interface Builder extends AndroidInjector.Factory<SocialActivity> {}
}

/*
 * Declares an injector for SocialFragment, together with a nested factory that creates that
 * injector from a fragment.
 */
package com.raltalor.android.di.subcomponent2;

import com.raltalor.android.search.injection.SocialFragment;
import dagger.android.AndroidInjector;

public interface MatchSubcomponentModule extends AndroidInjector<SocialFragment> {

  interface Builder extends AndroidInjector.Factory<SocialFragment> {}
}

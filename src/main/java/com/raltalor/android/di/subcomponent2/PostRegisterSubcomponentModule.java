package com.raltalor.android.di.subcomponent2;

import com.raltalor.android.search.view.activity.PostRegisterActivity;
import dagger.android.AndroidInjector;

/**
 * Member injector for PostRegisterActivity; dagger.android creates it through Builder.
 */
public interface PostRegisterSubcomponentModule extends AndroidInjector<PostRegisterActivity> {

  interface Builder extends AndroidInjector.Factory<PostRegisterActivity> {}
}

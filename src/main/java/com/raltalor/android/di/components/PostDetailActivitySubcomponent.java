/*
 * Injector for PostDetailActivity; the nested Builder, an AndroidInjector.Factory, creates one
 * from a given activity instance.
 */
package com.raltalor.android.di.components;

import com.raltalor.android.posts.view.activity.PostDetailActivity;
import dagger.android.AndroidInjector;

public interface PostDetailActivitySubcomponent extends AndroidInjector<PostDetailActivity> {

  interface Builder extends AndroidInjector.Factory<PostDetailActivity> {

  }
}

/*
 * Injector for RepliesDialogFragment; the nested Builder, an AndroidInjector.Factory, creates one
 * from a given fragment instance.
 */
package com.raltalor.android.di.components;

import com.raltalor.android.posts.view.fragment.RepliesDialogFragment;
import dagger.android.AndroidInjector;

public interface PostsFragmentBuilderSubcomponent extends AndroidInjector<RepliesDialogFragment> {

  interface Builder extends AndroidInjector.Factory<RepliesDialogFragment> {

  }
}

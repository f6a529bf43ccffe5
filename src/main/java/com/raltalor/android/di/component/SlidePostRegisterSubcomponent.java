/*
 * Dagger Android injector for SlidePostRegisterActivity; the nested factory type creates that
 * injector from an activity instance.
 */
package com.raltalor.android.di.component;

import com.raltalor.android.landings.view.activity.SlidePostRegisterActivity;

public interface SlidePostRegisterSubcomponent extends dagger.android.AndroidInjector<SlidePostRegisterActivity> {
  public abstract interface SlidePostRegisterSubcomponentBuilder extends dagger.android.AndroidInjector.Factory<SlidePostRegisterActivity> {
  }
}

/*
 * Dagger Android injector for InjectableBase instances, with a nested factory interface that
 * creates it.
 */
package com.raltalor.android.di.component;

public interface InjectableSubcomponent extends dagger.android.AndroidInjector<InjectableBase> {
  public abstract interface InjectableSubcomponentBuilder extends dagger.android.AndroidInjector.Factory<InjectableBase> {
  }
}

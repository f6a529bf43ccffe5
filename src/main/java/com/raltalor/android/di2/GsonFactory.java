/*
 * Exposes the Gson that CoreModule.provideGson builds, with no other dependencies. get() calls the
 * module every time, and checkNotNullFromProvides turns a null result into a NullPointerException.
 */
package com.raltalor.android.di2;

public final class GsonFactory implements dagger.internal.Factory<com.google.gson.Gson> {
  private final CoreModule appModule;

  public GsonFactory(CoreModule appModule) {
    this.appModule = appModule;
  }

  public static GsonFactory create(CoreModule appModule) {
    return new GsonFactory(appModule);
  }

  public static com.google.gson.Gson provideGson(CoreModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGson());
  }

  @Override
  public com.google.gson.Gson get() {
    return provideGson(appModule);
  }
}

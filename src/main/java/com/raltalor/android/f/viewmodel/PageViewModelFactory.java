/*
 * Creates a ChannelSettingsUpdateUseCase from a SettingsDataSource rather than a remote API. get
 * reads the data source from its provider on each call and passes it to newInstance, which builds
 * a new use case every time; create wraps the constructor.
 */
package com.raltalor.android.f.viewmodel;

import com.raltalor.android.settings.data.SettingsDataSource;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PageViewModelFactory implements Factory<ChannelSettingsUpdateUseCase> {
  private final Provider<SettingsDataSource> settingsDataSource;

  public PageViewModelFactory(Provider<SettingsDataSource> settingsDataSource) {
    this.settingsDataSource = settingsDataSource;
  }

  public static PageViewModelFactory create(Provider<SettingsDataSource> settingsDataSource) {
    return new PageViewModelFactory(settingsDataSource);
  }

  public static ChannelSettingsUpdateUseCase newInstance(SettingsDataSource settingsDataSource) {
    return new ChannelSettingsUpdateUseCase(settingsDataSource);
  }

  @Override
  public ChannelSettingsUpdateUseCase get() {
    return newInstance(settingsDataSource.get());
  }
}

/*
 * Binds TaskExecutor to the object that CoreModule.provideThreadExecutor returns for a
 * JobExecutor. get() obtains the JobExecutor from its provider and passes it through the static
 * provideSessionRepository, where checkNotNullFromProvides throws NullPointerException on a null
 * result.
 */
package com.raltalor.android.di2;

import com.raltalor.android.injection.executor.JobExecutor;
import com.raltalor.android.injection.executor.TaskExecutor;

public final class SessionRepositoryFactory implements dagger.internal.Factory<TaskExecutor> {
  private final CoreModule appModule;

  private final javax.inject.Provider<JobExecutor> sessionSourceProvider;

  public SessionRepositoryFactory(CoreModule appModule,
      javax.inject.Provider<JobExecutor> sessionSourceProvider) {
    this.appModule = appModule;
    this.sessionSourceProvider = sessionSourceProvider;
  }

  public static SessionRepositoryFactory create(CoreModule appModule,
      javax.inject.Provider<JobExecutor> sessionSourceProvider) {
    return new SessionRepositoryFactory(appModule, sessionSourceProvider);
  }

  public static TaskExecutor provideSessionRepository(CoreModule instance,
      JobExecutor sessionSource) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideThreadExecutor(sessionSource));
  }

  @Override
  public TaskExecutor get() {
    // No instance is kept here, so every call reaches the module again.
    return provideSessionRepository(appModule, sessionSourceProvider.get());
  }
}

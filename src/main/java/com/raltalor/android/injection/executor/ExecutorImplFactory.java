/*
 * Supplies a new JobExecutor on every get() and holds no state. getInstance returns one factory,
 * which the JVM creates lazily and thread-safely when InstanceHolder is first initialized.
 */
package com.raltalor.android.injection.executor;

public final class ExecutorImplFactory implements dagger.internal.Factory<JobExecutor> {
  public static ExecutorImplFactory getInstance() {
    return InstanceHolder.instance;
  }

  public static JobExecutor createExecutorImpl() {
    return new JobExecutor();
  }


  @Override
  public JobExecutor get() {
    return createExecutorImpl();
  }

  private static final class InstanceHolder {
    private static final ExecutorImplFactory instance = new ExecutorImplFactory();
  }
}

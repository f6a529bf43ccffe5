package com.raltalor.android.injection.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The background executor that ExecutorImplFactory builds and CoreModule binds as TaskExecutor.
 */
public class JobExecutor implements TaskExecutor {
  private final ExecutorService threads = Executors.newCachedThreadPool();

  @Override
  public void execute(Runnable command) {
    threads.execute(command);
  }
}

/*
 * Supplies a new DefaultJob on each get(). getInstance returns one shared factory, created lazily
 * and thread-safely when InstanceHolder is first initialized.
 */
package com.raltalor.android.injection.executor;

public final class DefaultJobFactory implements dagger.internal.Factory<DefaultJob> {
  public static DefaultJobFactory getInstance() {
    return InstanceHolder.instance;
  }

  public static DefaultJob createDefaultJob() {
    return new DefaultJob();
  }


  @Override
  public DefaultJob get() {
    return createDefaultJob();
  }

  private static final class InstanceHolder {
    private static final DefaultJobFactory instance = new DefaultJobFactory();
  }
}

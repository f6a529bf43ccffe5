/*
 * Adds nothing to Executor, so implementors supply only execute(Runnable).
 */
package com.raltalor.android.injection.executor;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}

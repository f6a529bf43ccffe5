/*
 * Stateless Job implementation with no members of its own.
 */
package com.raltalor.android.injection.executor;

public final class DefaultJob implements Job {
}

/*
 * Declares no methods; DefaultJob implements it without adding any.
 */
package com.raltalor.android.injection.executor;

public interface Job {
}

/*
 * Empty abstract type serving as InjectableSubcomponent's injection target.
 */
package com.raltalor.android.di.component;

public abstract class InjectableBase {}

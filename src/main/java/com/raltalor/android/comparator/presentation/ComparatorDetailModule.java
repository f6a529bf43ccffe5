package com.raltalor.android.comparator.presentation;

/**
 * The comparator screens' injector module as AppComponentImpl's constructor takes it; it declares
 * no bindings of its own.
 */
public final class ComparatorDetailModule {
}

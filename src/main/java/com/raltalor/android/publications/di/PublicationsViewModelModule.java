package com.raltalor.android.publications.di;

/**
 * A view-model module as AppComponentImpl's constructor takes it; it declares no bindings of its
 * own.
 */
public final class PublicationsViewModelModule {
}

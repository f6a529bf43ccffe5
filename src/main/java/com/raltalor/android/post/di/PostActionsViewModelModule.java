package com.raltalor.android.post.di;

/**
 * A view-model module as AppComponentImpl's constructor takes it; it declares no bindings of its
 * own.
 */
public final class PostActionsViewModelModule {
}

package com.raltalor.android.posts.di;

/**
 * A view-model module as AppComponentImpl's constructor takes it; it declares no bindings of its
 * own.
 */
public final class StepStakeViewModelModule {
}

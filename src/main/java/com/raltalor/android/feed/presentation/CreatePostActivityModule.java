package com.raltalor.android.feed.presentation;

/**
 * Module the component is built with; it provides nothing itself.
 */
public final class CreatePostActivityModule {
}

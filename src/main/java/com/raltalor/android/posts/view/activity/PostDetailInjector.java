/*
 * Fills both view-model fields of a PostDetailActivity through the static setters. inject takes a
 * PostsViewModel for postViewModel and a PostDetailViewModel for vm from separate providers, and
 * injectMembers casts and delegates.
 */
package com.raltalor.android.posts.view.activity;

import com.raltalor.android.posts.presentation.PostDetailViewModel;
import com.raltalor.android.posts.presentation.PostsViewModel;

import javax.inject.Provider;

public final class PostDetailInjector {
    private Provider<PostsViewModel> tipsViewModelProvider;
    private Provider<PostDetailViewModel> detailViewModelProvider;

    public static void setTipsViewModel(PostDetailActivity instance, PostsViewModel tipsViewModel) {
        instance.postViewModel = tipsViewModel;
    }

    public static void setDetailViewModel(PostDetailActivity instance, PostDetailViewModel detailViewModel) {
        instance.vm = detailViewModel;
    }

    public void inject(PostDetailActivity instance) {
        // postViewModel is assigned first, so an exception from the detail provider leaves it set
        // while vm keeps its old value.
        setTipsViewModel(instance, tipsViewModelProvider.get());
        setDetailViewModel(instance, detailViewModelProvider.get());
    }

    public void injectMembers(Object instance) {
        inject((PostDetailActivity) instance);
    }
}

/*
 * AndroidInjector for PublishPostService, with a Builder that narrows AndroidInjector.Factory to
 * that type.
 */
package com.raltalor.android.di2;

import com.raltalor.android.posts.androidservice.PublishPostService;

import dagger.android.AndroidInjector;

public interface PublishPostInjector extends AndroidInjector<PublishPostService> {

    interface Builder extends AndroidInjector.Factory<PublishPostService> {
    }
}

/*
 * Injector type for PublishChannelMessageService. Its Builder only narrows AndroidInjector.Factory
 * to that service type.
 */
package com.raltalor.android.di2;

import com.raltalor.android.channels.androidservice.PublishChannelMessageService;

import dagger.android.AndroidInjector;

public interface PublishChannelMessageInjector extends AndroidInjector<PublishChannelMessageService> {

    interface Builder extends AndroidInjector.Factory<PublishChannelMessageService> {
    }
}

/*
 * Injector type for PublishCompetitionChatService. Its Builder only narrows
 * AndroidInjector.Factory to that service type.
 */
package com.raltalor.android.di2;

import com.raltalor.android.channels.androidservice.PublishCompetitionChatService;

import dagger.android.AndroidInjector;

public interface PublishCompetitionChatInjector extends AndroidInjector<PublishCompetitionChatService> {

    interface Builder extends AndroidInjector.Factory<PublishCompetitionChatService> {
    }
}

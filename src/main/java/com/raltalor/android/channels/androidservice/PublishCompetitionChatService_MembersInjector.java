/*
 * Injects the one dependency of a PublishCompetitionChatService. The stored provider is asked for
 * a SendCompetitionChatMessageUseCase only when injectMembers runs, and the result is written into
 * publishMessage.
 */
package com.raltalor.android.channels.androidservice;

import com.raltalor.android.f.viewmodel.SendCompetitionChatMessageUseCase;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the send use case on a PublishCompetitionChatService by writing its field directly.
 */
public final class PublishCompetitionChatService_MembersInjector implements MembersInjector<PublishCompetitionChatService> {
    private final Provider<SendCompetitionChatMessageUseCase> publishMessageProvider;

    public PublishCompetitionChatService_MembersInjector(Provider<SendCompetitionChatMessageUseCase> publishMessageProvider) {
        this.publishMessageProvider = publishMessageProvider;
    }

    public static MembersInjector<PublishCompetitionChatService> create(Provider<SendCompetitionChatMessageUseCase> publishMessageProvider) {
        return new PublishCompetitionChatService_MembersInjector(publishMessageProvider);
    }

    /**
     * Being static, it can set the field without an injector instance; the direct write needs
     * publishMessage to be non-private.
     */
    public static void injectPublishCompetitionChatService(PublishCompetitionChatService instance,
                                                           SendCompetitionChatMessageUseCase useCase) {
        instance.publishMessage = useCase;
    }

    @Override
    public void injectMembers(PublishCompetitionChatService instance) {
        // get is called once per injection.
        injectPublishCompetitionChatService(instance, publishMessageProvider.get());
    }
}

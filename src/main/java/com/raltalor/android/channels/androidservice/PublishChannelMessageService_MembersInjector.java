/*
 * Fills four use-case fields of a PublishChannelMessageService from Dagger providers. The
 * constructor and create only store the providers, and nothing is fetched until injectMembers
 * runs. injectMembers calls get on each provider once per call and passes the result to the
 * matching static inject method. Each static method can also be called alone to set one field. The
 * field names differ from the types: the tip-message use case goes to publishChannelMessage,
 * UploadVideoWithDuration goes to uploadVideo, and UploadVideo goes to uploadAudio.
 */
package com.raltalor.android.channels.androidservice;

import com.raltalor.android.f.viewmodel.CreateTipMessageUseCase;
import com.raltalor.android.usecase.UploadImage;
import com.raltalor.android.usecase.UploadVideo;
import com.raltalor.android.usecase.UploadVideoWithDuration;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets each dependency on a PublishChannelMessageService by writing its field directly.
 */
public final class PublishChannelMessageService_MembersInjector implements MembersInjector<PublishChannelMessageService> {
    /**
     * Providers are held instead of resolved values, so each injectMembers call gets whatever
     * instance the provider yields at that moment.
     */
    private final Provider<CreateTipMessageUseCase> createTipMessageProvider;
    private final Provider<UploadImage> uploadImageProvider;
    private final Provider<UploadVideoWithDuration> uploadVideoWithDurationProvider;
    private final Provider<UploadVideo> uploadVideoProvider;

    public PublishChannelMessageService_MembersInjector(Provider<CreateTipMessageUseCase> createTipMessageProvider,
                                                        Provider<UploadImage> uploadImageProvider,
                                                        Provider<UploadVideoWithDuration> uploadVideoWithDurationProvider,
                                                        Provider<UploadVideo> uploadVideoProvider) {
        this.createTipMessageProvider = createTipMessageProvider;
        this.uploadImageProvider = uploadImageProvider;
        this.uploadVideoWithDurationProvider = uploadVideoWithDurationProvider;
        this.uploadVideoProvider = uploadVideoProvider;
    }

    public static MembersInjector<PublishChannelMessageService> create(Provider<CreateTipMessageUseCase> createTipMessageProvider,
                                                                       Provider<UploadImage> uploadImageProvider,
                                                                       Provider<UploadVideoWithDuration> uploadVideoWithDurationProvider,
                                                                       Provider<UploadVideo> uploadVideoProvider) {
        return new PublishChannelMessageService_MembersInjector(createTipMessageProvider, uploadImageProvider,
                uploadVideoWithDurationProvider, uploadVideoProvider);
    }

    public static void injectCreateTipMessage(PublishChannelMessageService instance, CreateTipMessageUseCase useCase) {
        // The field is written directly, so it must be visible from this package and not private.
        instance.publishChannelMessage = useCase;
    }

    public static void injectUploadImage(PublishChannelMessageService instance, UploadImage useCase) {
        instance.uploadImage = useCase;
    }

    public static void injectUploadVideoWithDuration(PublishChannelMessageService instance, UploadVideoWithDuration useCase) {
        instance.uploadVideo = useCase;
    }

    /**
     * The uploadAudio field takes an UploadVideo.
     */
    public static void injectUploadVideo(PublishChannelMessageService instance, UploadVideo useCase) {
        instance.uploadAudio = useCase;
    }

    @Override
    public void injectMembers(PublishChannelMessageService instance) {
        // The four injections run in sequence, so a provider that throws from get leaves the
        // fields after it unset.
        injectCreateTipMessage(instance, createTipMessageProvider.get());
        injectUploadImage(instance, uploadImageProvider.get());
        injectUploadVideoWithDuration(instance, uploadVideoWithDurationProvider.get());
        injectUploadVideo(instance, uploadVideoProvider.get());
    }
}

/*
 * Fills six dependencies of a PublishPostService from providers that are held from construction
 * onward. injectService calls get() once on each provider and passes each result to a static
 * setter, which writes a package-visible field of the instance. injectMembers is the untyped entry
 * point: it casts its argument and delegates to injectService. Each static setter can also be
 * called alone to set a single field.
 */
package com.raltalor.android.posts.androidservice;

import com.raltalor.android.usecase.UploadImage;
import com.raltalor.android.usecase.UploadVideo;
import com.raltalor.android.usecase.UploadVideoWithDuration;
import com.raltalor.android.comparator.usecase.ClearComparatorCacheUseCase;
import com.raltalor.android.posts.usecase.CreatePostUseCase;
import com.raltalor.android.posts.usecase.CreateRepostUseCase;

public final class PublishPostService_MembersInjector {
    /**
     * Holds the CreateRepostUseCase provider, which injectService pairs with injectRepostUseCase;
     * each provider field here matches its setter by generic type, not by name, so rewire by type.
     */
    private javax.inject.Provider<CreateRepostUseCase> injectAnalytics;
    private javax.inject.Provider<CreatePostUseCase> postProvider;
    private javax.inject.Provider<ClearComparatorCacheUseCase> analyticsProvider;
    private javax.inject.Provider<UploadImage> postStoreProvider;
    private javax.inject.Provider<UploadVideoWithDuration> imageUploaderProvider;
    private javax.inject.Provider<UploadVideo> uploadProvider;

    /**
     * Only stores the providers and calls none of them, so no dependency is obtained until
     * injectService runs.
     */
    public PublishPostService_MembersInjector(javax.inject.Provider<CreateRepostUseCase> injectAnalytics,
            javax.inject.Provider<CreatePostUseCase> postProvider,
            javax.inject.Provider<ClearComparatorCacheUseCase> analyticsProvider,
            javax.inject.Provider<UploadImage> postStoreProvider,
            javax.inject.Provider<UploadVideoWithDuration> imageUploaderProvider,
            javax.inject.Provider<UploadVideo> uploadProvider) {
        this.injectAnalytics = injectAnalytics;
        this.postProvider = postProvider;
        this.analyticsProvider = analyticsProvider;
        this.postStoreProvider = postStoreProvider;
        this.imageUploaderProvider = imageUploaderProvider;
        this.uploadProvider = uploadProvider;
    }

    /**
     * Writes the ClearComparatorCacheUseCase into the instance's dropCartTicketsUseCase field;
     * injectService feeds it from analyticsProvider.
     */
    public static void injectAnalytics(final PublishPostService instance, final ClearComparatorCacheUseCase dropCartTicketsUseCase) {
        instance.dropCartTicketsUseCase = dropCartTicketsUseCase;
    }

    public static void injectCreatePostUseCase(final PublishPostService instance, final CreatePostUseCase publishEditPost) {
        instance.publishEditPost = publishEditPost;
    }

    public static void injectRepostUseCase(final PublishPostService instance, final CreateRepostUseCase publishPost) {
        instance.publishPost = publishPost;
    }

    public static void injectUploadVideo(final PublishPostService instance, final UploadVideo uploadAudio) {
        instance.uploadAudio = uploadAudio;
    }

    public static void injectUploadImage(final PublishPostService instance, final UploadImage uploadImage) {
        instance.uploadImage = uploadImage;
    }

    public static void injectUploadVideoWithDuration(final PublishPostService instance, final UploadVideoWithDuration uploadVideo) {
        instance.uploadVideo = uploadVideo;
    }

    /**
     * Each call invokes get() on every provider in the order repost, post, cache clear, image,
     * video with duration, video; whether get() returns a new or a shared object depends on how
     * each provider was bound.
     */
    public void injectService(final PublishPostService instance) {
        injectRepostUseCase(instance, this.injectAnalytics.get());
        injectCreatePostUseCase(instance, this.postProvider.get());
        injectAnalytics(instance, this.analyticsProvider.get());
        injectUploadImage(instance, this.postStoreProvider.get());
        injectUploadVideoWithDuration(instance, this.imageUploaderProvider.get());
        injectUploadVideo(instance, this.uploadProvider.get());
    }

    public void injectMembers(final Object instance) {
        // An argument that is not a PublishPostService fails with ClassCastException before any
        // field is set; null passes the cast and fails with NullPointerException at the first
        // field write, after the first provider has already been called.
        injectService((PublishPostService) instance);
    }
}

/*
 * Dagger factory that builds an UploadImage around a MediaRemote, either through newInstance or
 * through get().
 */
package com.raltalor.android.usecase;

import com.raltalor.android.common.remote.MediaRemote;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RemoteServiceFactory implements Factory<UploadImage> {
    private final Provider<MediaRemote> provider;

    public RemoteServiceFactory(Provider<MediaRemote> provider) {
        this.provider = provider;
    }

    public static RemoteServiceFactory create(Provider<MediaRemote> provider) {
        return new RemoteServiceFactory(provider);
    }

    public static UploadImage newInstance(MediaRemote mediaRemote) {
        return new UploadImage(mediaRemote);
    }

    /**
     * Fetches a MediaRemote from the provider on each call and returns a new UploadImage, never a
     * shared one.
     */
    @Override // javax.inject.Provider
    public UploadImage get() {
        return newInstance(this.provider.get());
    }
}

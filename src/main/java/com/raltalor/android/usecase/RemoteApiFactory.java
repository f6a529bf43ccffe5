/*
 * Dagger factory that builds an UploadDocument around a MediaRemote, either through newInstance or
 * through get().
 */
package com.raltalor.android.usecase;

import com.raltalor.android.common.remote.MediaRemote;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RemoteApiFactory implements Factory<UploadDocument> {
    private final Provider<MediaRemote> provider;

    public RemoteApiFactory(Provider<MediaRemote> provider) {
        this.provider = provider;
    }

    public static RemoteApiFactory create(Provider<MediaRemote> provider) {
        return new RemoteApiFactory(provider);
    }

    public static UploadDocument newInstance(MediaRemote mediaRemote) {
        return new UploadDocument(mediaRemote);
    }

    /**
     * Fetches a MediaRemote from the provider on each call and returns a new UploadDocument, never
     * a shared one.
     */
    @Override // javax.inject.Provider
    public UploadDocument get() {
        return newInstance(this.provider.get());
    }
}

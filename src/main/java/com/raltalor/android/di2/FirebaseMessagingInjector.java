package com.raltalor.android.di2;

import com.raltalor.android.notifications.androidservice.RaltalorFirebaseMessagingService;

import dagger.android.AndroidInjector;

public interface FirebaseMessagingInjector extends AndroidInjector<RaltalorFirebaseMessagingService> {

    /**
     * Adds nothing to AndroidInjector.Factory; it only fixes the type to
     * RaltalorFirebaseMessagingService.
     */
    interface Builder extends AndroidInjector.Factory<RaltalorFirebaseMessagingService> {
    }
}

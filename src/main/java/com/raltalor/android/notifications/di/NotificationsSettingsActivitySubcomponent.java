/*
 * Dagger Android injector for NotificationsSettingsActivity; the nested Builder is the factory
 * that creates one for a given activity instance.
 */
package com.raltalor.android.notifications.di;

import com.raltalor.android.notifications.view.activity.NotificationsSettingsActivity;

import dagger.android.AndroidInjector;

public interface NotificationsSettingsActivitySubcomponent extends AndroidInjector<NotificationsSettingsActivity> {

    interface Builder extends AndroidInjector.Factory<NotificationsSettingsActivity> {
    }
}

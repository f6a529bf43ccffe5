/*
 * Dagger Android injector for NotificationsActivity, whose nested Builder is the factory that
 * creates one per activity.
 */
package com.raltalor.android.notifications.di;

import com.raltalor.android.notifications.view.activity.NotificationsActivity;

import dagger.android.AndroidInjector;

public interface NotificationsActivitySubcomponent extends AndroidInjector<NotificationsActivity> {

    interface Builder extends AndroidInjector.Factory<NotificationsActivity> {
    }
}

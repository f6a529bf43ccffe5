/*
 * Dagger-Android injector contract for EnabledTrackersActivity; its nested factory creates the
 * injector for one activity instance.
 */
package com.raltalor.android.di;

import com.raltalor.android.bookies.view.activity.EnabledTrackersActivity;
import dagger.android.AndroidInjector;

public interface EnabledTrackersActivitySubcomponent extends AndroidInjector<EnabledTrackersActivity> {
    interface EnabledTrackersActivitySubcomponentBuilder extends AndroidInjector.Factory<EnabledTrackersActivity> {

    }
}

/*
 * Dagger-Android injector contract for BookUserDetailActivity; its nested factory creates the
 * injector for one activity instance.
 */
package com.raltalor.android.di;

import com.raltalor.android.bookies.view.activity.BookUserDetailActivity;
import dagger.android.AndroidInjector;

public interface BookUserDetailActivitySubcomponent extends AndroidInjector<BookUserDetailActivity> {
    interface BookUserDetailActivitySubcomponentBuilder extends AndroidInjector.Factory<BookUserDetailActivity> {

    }
}

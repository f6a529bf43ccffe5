/*
 * Dagger-Android injector contract for BooksUserActivity; the nested factory creates the injector
 * for one activity instance.
 */
package com.raltalor.android.di;

import com.raltalor.android.bookies.view.activity.BooksUserActivity;
import dagger.android.AndroidInjector;

public interface BooksUserActivitySubcomponent extends AndroidInjector<BooksUserActivity> {
    interface BooksUserActivitySubcomponentBuilder extends AndroidInjector.Factory<BooksUserActivity> {

    }
}

/*
 * Component contract with one inject method for RaltalorApplication, and a Builder that produces
 * the component from an Application and a Context.
 */
package com.raltalor.android.injection;

import android.app.Application;
import android.content.Context;

import com.raltalor.android.RaltalorApplication;

public interface AppComponent {
  void inject(RaltalorApplication raltalorApplication);

  interface Builder {
    AppComponent build(Application application, Context appContext);

    /**
     * Only forwards both arguments to build, unchanged.
     */
    default AppComponent create(Application application, Context appContext) {
      return build(application, appContext);
    }
  }
}

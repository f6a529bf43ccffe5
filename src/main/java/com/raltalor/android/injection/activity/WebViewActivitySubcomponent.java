/*
 * Declares the injector that fills the injected members of a WebViewActivity through inject.
 */
package com.raltalor.android.injection.activity;

import com.raltalor.android.common.view.activity.WebViewActivity;
import dagger.android.AndroidInjector;

/**
 * Injector subcomponent for WebViewActivity.
 */
public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {

    /**
     * Creates that injector for the given WebViewActivity instance.
     */
    interface Factory extends AndroidInjector.Factory<WebViewActivity> {
    }

}

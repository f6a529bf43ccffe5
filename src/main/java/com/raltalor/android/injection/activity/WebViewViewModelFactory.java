/*
 * Supplies the CookiesViewModel for WebViewActivity. It hands a ViewModelProvider.Factory and the
 * activity to the module's provideWebViewViewModel and rejects a null result.
 */
package com.raltalor.android.injection.activity;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.common.presentation.CookiesViewModel;
import com.raltalor.android.common.view.activity.WebViewActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory that provides the ViewModel for our view.
 */
public final class WebViewViewModelFactory implements Factory<CookiesViewModel> {
    private WebViewViewModelModule module;
    private Provider<ViewModelProvider.Factory> factoryProvider;
    private Provider<WebViewActivity> activityProvider;

    public WebViewViewModelFactory(WebViewViewModelModule module,
            Provider<ViewModelProvider.Factory> factoryProvider,
            Provider<WebViewActivity> activityProvider) {
        this.module = module;
        this.factoryProvider = factoryProvider;
        this.activityProvider = activityProvider;
    }

    public static CookiesViewModel provideViewModel(WebViewViewModelModule instance, ViewModelProvider.Factory factory, WebViewActivity view) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
        // a null CookiesViewModel is never returned.
        return Preconditions.checkNotNullFromProvides(instance.provideWebViewViewModel(factory, view));
    }

    @Override
    public CookiesViewModel get() {
        // The factory and the activity are fetched from their providers on every call before the
        // module is used.
        return provideViewModel(module, factoryProvider.get(), activityProvider.get());
    }

}

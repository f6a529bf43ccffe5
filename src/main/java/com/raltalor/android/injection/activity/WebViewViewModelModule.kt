/*
 * Supplies WebViewActivity with a CookiesViewModel held in that activity's ViewModelStore.
 */
package com.raltalor.android.injection.activity

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.common.view.activity.WebViewActivity
import com.raltalor.android.common.presentation.CookiesViewModel
import dagger.Module
import dagger.Provides

@Module
class WebViewViewModelModule {

    /**
     * The view model survives configuration changes; the factory is asked only when none is stored
     * yet.
     */
    @Provides
    fun provideWebViewViewModel(
        factory: ViewModelProvider.Factory,
        target: WebViewActivity
    ) = ViewModelProvider(target, factory)[CookiesViewModel::class.java]
}

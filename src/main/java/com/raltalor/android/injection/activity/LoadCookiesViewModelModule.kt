/*
 * Builds a CookiesViewModel around the cookie use case, bound by Dagger under the ViewModel type.
 */
package com.raltalor.android.injection.activity

import androidx.lifecycle.ViewModel
import com.raltalor.android.common.presentation.CookiesViewModel
import com.raltalor.android.usecase.CookieDomainUseCase
import dagger.Module
import dagger.Provides

@Module
class LoadCookiesViewModelModule {

    /**
     * Unscoped, so each injection builds a fresh instance.
     */
    @Provides
    fun provideLoadCookiesViewModel(
        loadCookies: CookieDomainUseCase
    ): ViewModel = CookiesViewModel(loadCookies)
}

/*
 * Supplies SettingsActivity with an OddsFormatViewModel held in that activity's ViewModelStore.
 */
package com.raltalor.android.injection.activity

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.settings.viewmodel.OddsFormatViewModel
import com.raltalor.android.settings.view.activity.SettingsActivity
import dagger.Module
import dagger.Provides

@Module
class SettingsViewModelModule {

    /**
     * Created by the factory on the first request and reused for later ones.
     */
    @Provides
    fun provideSettingsViewModel(
        factory: ViewModelProvider.Factory,
        target: SettingsActivity
    ) = ViewModelProvider(target, factory)[OddsFormatViewModel::class.java]
}

/*
 * Supplies SportsActivity with a UserSportsViewModel held in that activity's ViewModelStore.
 */
package com.raltalor.android.injection.activity

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.settings.viewmodel.UserSportsViewModel
import com.raltalor.android.settings.view.activity.SportsActivity
import dagger.Module
import dagger.Provides

@Module
class SportsViewModelModule {

    /**
     * The factory creates it once per activity store; later requests return the same instance.
     */
    @Provides
    fun provideSportsViewModel(
        factory: ViewModelProvider.Factory,
        target: SportsActivity
    ) = ViewModelProvider(target, factory)[UserSportsViewModel::class.java]
}

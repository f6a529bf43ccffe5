/*
 * Supplies CommentsManagementActivity with a CommentsSettingsViewModel kept in the activity's
 * ViewModelStore.
 */
package com.raltalor.android.injection.activity

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.settings.viewmodel.CommentsSettingsViewModel
import com.raltalor.android.settings.view.activity.CommentsManagementActivity
import dagger.Module
import dagger.Provides

@Module
class CommentsManagementViewModelModule {

    /**
     * The factory creates it on the first request; later requests for this activity reuse it.
     */
    @Provides
    fun provideCommentsManagementViewModel(
        factory: ViewModelProvider.Factory,
        target: CommentsManagementActivity
    ) = ViewModelProvider(target, factory)[CommentsSettingsViewModel::class.java]
}

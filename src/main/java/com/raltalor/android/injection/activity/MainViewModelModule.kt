/*
 * Gives MainActivity three view models (AccountViewModel, NotificationsUnreadViewModel and
 * ConsentPromoViewModel), all taken from the activity's ViewModelStore through one shared factory.
 */
package com.raltalor.android.injection.activity

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.common.view.activity.MainActivity
import com.raltalor.android.common.presentation.AccountViewModel
import com.raltalor.android.form.submission.ConsentPromoViewModel
import com.raltalor.android.notifications.ui.NotificationsUnreadViewModel
import dagger.Module
import dagger.Provides

@Module
class MainViewModelModule {

    /**
     * Each class has its own key in the store, so the three providers return three distinct
     * objects.
     */
    @Provides
    fun provideMainViewModel(
        factory: ViewModelProvider.Factory,
        target: MainActivity
    ) = ViewModelProvider(target, factory)[AccountViewModel::class.java]

    @Provides
    fun provideMainNavigationViewModel(
        factory: ViewModelProvider.Factory,
        target: MainActivity
    ) = ViewModelProvider(target, factory)[NotificationsUnreadViewModel::class.java]

    /**
     * Repeated requests from the same activity get the stored instance back rather than a new one.
     */
    @Provides
    fun provideMainSportsViewModel(
        factory: ViewModelProvider.Factory,
        target: MainActivity
    ) = ViewModelProvider(target, factory)[ConsentPromoViewModel::class.java]

}

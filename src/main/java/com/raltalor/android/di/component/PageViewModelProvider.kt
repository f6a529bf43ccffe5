/*
 * Gets the `PageViewModel` scoped to the given fragment, creating it through the supplied factory
 * only when the fragment holds none yet.
 */
package com.raltalor.android.di.component

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.form.submission.PageViewModel
import com.raltalor.android.landings.view.bindings.LandingFragment

class PageViewModelProvider {
    fun providePageViewModel(factory: ViewModelProvider.Factory, target: LandingFragment) =
        ViewModelProvider(target, factory).get(PageViewModel::class.java)
}

/*
 * Gets the `SlideViewModel` scoped to the given activity. An existing instance for that activity
 * is reused; otherwise the factory creates one.
 */
package com.raltalor.android.di.component

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.form.submission.SlideViewModel
import com.raltalor.android.landings.view.activity.SlidePostRegisterActivity

class SlidePostRegisterViewModelProvider {
    fun provideSlidePostRegisterViewModel(factory: ViewModelProvider.Factory, target: SlidePostRegisterActivity) =
        ViewModelProvider(target, factory).get(SlideViewModel::class.java)
}

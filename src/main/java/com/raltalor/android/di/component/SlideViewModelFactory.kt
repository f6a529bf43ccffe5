/*
 * Wraps a single slide use case into a new `SlideViewModel` on every call, returned as
 * `ViewModel`.
 */
package com.raltalor.android.di.component

import androidx.lifecycle.ViewModel
import com.raltalor.android.di.factory.GetSlideUseCase
import com.raltalor.android.form.submission.SlideViewModel

class SlideViewModelFactory {
    fun createSlideViewModel(getSlideOfPagesUseCase: GetSlideUseCase ): ViewModel =
        SlideViewModel(getSlideOfPagesUseCase)
}

/*
 * Wraps a LivesUseCase in a new StreamMessagesViewModel, created afresh on each call and typed
 * only as ViewModel.
 */
package com.raltalor.android.di.viewmodel

import androidx.lifecycle.ViewModel
import com.raltalor.android.channels.chat.viewmodel.StreamMessagesViewModel
import com.raltalor.android.f.viewmodel.LivesUseCase

class LivesViewModelFactory {
    fun createFactory(
        getLivesUseCase: LivesUseCase
    ): ViewModel = StreamMessagesViewModel(getLivesUseCase)
}

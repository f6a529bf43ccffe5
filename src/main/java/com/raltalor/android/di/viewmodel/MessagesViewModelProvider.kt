/*
 * Returns the CompetitionChatViewModel scoped to the fragment's ViewModelStore. The factory runs
 * only when none exists yet, so it must create that class.
 */
package com.raltalor.android.di.viewmodel

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.channels.chat.viewmodel.CompetitionChatViewModel
import com.raltalor.android.channels.view.fragment.CompetitionChatFragment

class MessagesViewModelProvider {
    fun provideViewModel(factory: ViewModelProvider.Factory, target: CompetitionChatFragment) =
        ViewModelProvider(target, factory).get(CompetitionChatViewModel::class.java)
}

/*
 * Builds a CompetitionChatViewModel from three use cases supplied by the caller, returning a fresh
 * instance on each call.
 */
package com.raltalor.android.di.viewmodel

import androidx.lifecycle.ViewModel
import com.raltalor.android.channels.chat.viewmodel.CompetitionChatViewModel
import com.raltalor.android.f.viewmodel.CompetitionChatMessagesUseCase
import com.raltalor.android.f.viewmodel.DeleteCompetitionChatMessageUseCase
import com.raltalor.android.user.usecase.UserBasicUseCase

class MessagesViewModelFactory {
    /**
     * The parameters go to the constructor by position, so their order here must keep matching the
     * CompetitionChatViewModel constructor.
     */
    fun createFactory(
        getMessagesUseCase: CompetitionChatMessagesUseCase,
        deleteMessageUseCase: DeleteCompetitionChatMessageUseCase,
        getUserBasicInfoUseCase: UserBasicUseCase): ViewModel = CompetitionChatViewModel(
        getMessagesUseCase,
        deleteMessageUseCase,
        getUserBasicInfoUseCase
    )
}

/*
 * Builds a ChannelChatViewModel from five use cases handed in by the caller. Nothing is cached, so
 * each call returns a new instance, typed only as ViewModel.
 */
package com.raltalor.android.di.viewmodel

import androidx.lifecycle.ViewModel
import com.raltalor.android.channels.chat.viewmodel.ChannelChatViewModel
import com.raltalor.android.f.viewmodel.ChannelMessagesUseCase
import com.raltalor.android.f.viewmodel.ChannelSettingsUpdateUseCase
import com.raltalor.android.f.viewmodel.DeleteChannelMessageUseCase
import com.raltalor.android.user.usecase.GetPublicProfileUseCase
import com.raltalor.android.user.usecase.UserBasicUseCase

class ChannelChatViewModelFactory {
    /**
     * The five arguments reach the ChannelChatViewModel constructor by position, in the order
     * received. Any change to this parameter list must keep matching the constructor's order, or
     * use cases get wired to the wrong slots.
     */
    fun createFactory(
        getChannelMessagesUseCase: ChannelMessagesUseCase,
        updateChannelSettingsUseCase: ChannelSettingsUpdateUseCase,
        deleteChannelMessageUseCase: DeleteChannelMessageUseCase,
        getUserBasicInfoUseCase: UserBasicUseCase,
        getPublicProfileUseCase: GetPublicProfileUseCase): ViewModel = ChannelChatViewModel(
        getChannelMessagesUseCase,
        updateChannelSettingsUseCase,
        deleteChannelMessageUseCase,
        getUserBasicInfoUseCase,
        getPublicProfileUseCase
    )
}

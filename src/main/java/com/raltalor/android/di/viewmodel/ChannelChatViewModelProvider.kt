/*
 * Gets the ChannelChatViewModel scoped to the given ChannelFragment, reusing its stored instance
 * or creating one through the factory.
 */
package com.raltalor.android.di.viewmodel

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.channels.chat.viewmodel.ChannelChatViewModel
import com.raltalor.android.channels.view.fragment.ChannelFragment

class ChannelChatViewModelProvider {
    fun provideViewModel(factory: ViewModelProvider.Factory, target: ChannelFragment) =
        ViewModelProvider(target, factory).get(ChannelChatViewModel::class.java)
}

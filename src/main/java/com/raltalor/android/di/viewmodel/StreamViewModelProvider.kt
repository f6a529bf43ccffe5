/*
 * Obtains the StreamActivityViewModel tied to a ChannelsFragment, reusing the fragment's stored
 * instance or creating one with the supplied factory.
 */
package com.raltalor.android.di.viewmodel

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.channels.chat.viewmodel.StreamActivityViewModel
import com.raltalor.android.channels.view.fragment.ChannelsFragment

class StreamViewModelProvider {
    fun provideViewModel(factory: ViewModelProvider.Factory, target: ChannelsFragment) =
        ViewModelProvider(target, factory).get(StreamActivityViewModel::class.java)
}

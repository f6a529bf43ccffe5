/*
 * Builds a StreamActivityViewModel from four use cases given by the caller, and returns a new
 * instance on each call.
 */
package com.raltalor.android.di.viewmodel

import androidx.lifecycle.ViewModel
import com.raltalor.android.channels.chat.viewmodel.StreamActivityViewModel
import com.raltalor.android.f.viewmodel.UserStreamActivitiesUseCase
import com.raltalor.android.f.viewmodel.UserStreamActivityUseCase
import com.raltalor.android.user.usecase.FollowUserUseCase
import com.raltalor.android.user.usecase.UserBasicUseCase

class StreamViewModelFactory {
    /**
     * The four arguments reach the constructor by position. getChannelsUseCase is a
     * UserStreamActivitiesUseCase and fills the third slot, so reordering parameters would wire
     * the use cases wrongly.
     */
    fun createFactory(getStreamActivityUseCase: UserStreamActivityUseCase, getUserBasicInfoUseCase: UserBasicUseCase,
                      getChannelsUseCase: UserStreamActivitiesUseCase, followUserUseCase : FollowUserUseCase
    ): ViewModel
        = StreamActivityViewModel(getStreamActivityUseCase, getUserBasicInfoUseCase, getChannelsUseCase, followUserUseCase)
}

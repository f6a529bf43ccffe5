/*
 * Fetches the current user's premium services from getMyPremiumServices on the remote user source
 * and returns that list unchanged. The Unit parameter means callers supply no input.
 */
package com.raltalor.android.user.usecase

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.user.remote.model.UserPremiumServiceRemote
import com.raltalor.android.user.remote2.UserRemoteDataSource

class GetPremiumServicesUseCase(private val userRepository: UserRemoteDataSource) :
    SuspendUseCase<List<UserPremiumServiceRemote>, Unit>() {

    override suspend fun buildUseCase(unit: Unit): List<UserPremiumServiceRemote> {
        return userRepository.getMyPremiumServices()
    }
}

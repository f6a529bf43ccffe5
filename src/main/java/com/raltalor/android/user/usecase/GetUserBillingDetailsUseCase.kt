/*
 * Fetches billing details from UserRemoteDataSource and returns the remote model unchanged, with
 * no mapping; the Unit parameter means callers pass nothing.
 */
package com.raltalor.android.user.usecase

import com.raltalor.android.user.remote2.UserRemoteDataSource
import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.user.remote.model.UserBillingDetailsRemote

open class GetUserBillingDetailsUseCase(
    private val userRepository: UserRemoteDataSource
) : SuspendUseCase<UserBillingDetailsRemote, Unit>() {

    override suspend fun buildUseCase(params: Unit): UserBillingDetailsRemote =
        userRepository.getBillingDetails()
}

/*
 * Returns the managed users as remote models straight from UserRemoteDataSource, without mapping;
 * it takes no parameters and does not catch failures.
 */
package com.raltalor.android.user.usecase

import com.raltalor.android.user.remote2.UserRemoteDataSource
import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.user.remote.model.UserSimpleRemote

open class GetUsersManagedUseCase(
    private val userRepository: UserRemoteDataSource
) : SuspendUseCase<List<UserSimpleRemote>, Unit>() {

    override suspend fun buildUseCase(params: Unit): List<UserSimpleRemote> =
        userRepository.getUsersManaged()
}

package com.raltalor.android.settings.factory

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.user.remote2.UserRemoteDataSource

open class SaveIntegerListUseCase(private val repository: UserRemoteDataSource) :
    SuspendUseCase<List<Int>, List<Int>>() {

    override suspend fun buildUseCase(ids: List<Int>): List<Int> {
        // Saves the sports, then fetches the profile. That result is not kept, and ids are returned
        // unchanged.
        repository.updateProfileSports(ids)
        repository.getUserProfile()
        return ids
    }
}

/*
 * Wraps a subclass-built Flow so its upstream runs on Dispatchers.IO, buffered so emission can run
 * ahead of the caller's collector.
 */
package com.raltalor.android.common.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn

abstract class FlowUseCase<T, in Params> {

    suspend operator fun invoke(params: Params): Flow<T> =
            buildUseCase(params).buffer().flowOn(Dispatchers.IO)

    protected abstract suspend fun buildUseCase(params: Params): Flow<T>
}

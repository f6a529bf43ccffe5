/*
 * Base for one-shot suspending use cases: invoke and execute both run the subclass's buildUseCase
 * on Dispatchers.IO and return its result.
 */
package com.raltalor.android.common.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class SuspendUseCase<out T, in Params> {

    suspend operator fun invoke(params: Params): T = withContext(Dispatchers.IO) { buildUseCase(params) }

    suspend fun execute(params: Params): T = invoke(params)

    protected abstract suspend fun buildUseCase(params: Params): T

}

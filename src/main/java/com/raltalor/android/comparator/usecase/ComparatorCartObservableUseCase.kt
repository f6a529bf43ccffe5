/*
 * Exposes the cart held by CartRepository as a Flowable of ComparatorCartPresentation values, so
 * callers can subscribe to cart changes. The thread executor and post-execution Job are passed to
 * ObservableUseCase without being used here.
 */
package com.raltalor.android.comparator.usecase

import com.raltalor.android.common.usecase.ObservableUseCase
import com.raltalor.android.comparator.cart.repository.CartRepository
import com.raltalor.android.comparator.presentation.model.ComparatorCartPresentation
import com.raltalor.android.injection.executor.Job
import com.raltalor.android.injection.executor.TaskExecutor
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

class ComparatorCartObservableUseCase(
    private val comparatorCache: CartRepository,
    threadExecutor: TaskExecutor,
    postExecutionThread: Job
) : ObservableUseCase<ComparatorCartPresentation, Unit>(threadExecutor, postExecutionThread) {
    override fun buildUseCaseObservable(params: Unit): Flowable<ComparatorCartPresentation> {
        // With LATEST, a subscriber that falls behind gets only the newest cart and misses older
        // intermediate states.
        return comparatorCache.observeCart().toFlowable(BackpressureStrategy.LATEST)
    }
}

/*
 * Base for RxJava use cases: a subclass builds a Flowable, execute subscribes to it on the
 * injected executor and delivers results on the Android main thread, and every subscription goes
 * into one CompositeDisposable so a single dispose call cancels them all.
 */
package com.raltalor.android.common.usecase

import com.raltalor.android.injection.executor.Job
import com.raltalor.android.injection.executor.TaskExecutor
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.DisposableSubscriber

abstract class ObservableUseCase<T, in Params> constructor(private val threadExecutor: TaskExecutor,
                                                           private val postExecutionThread: Job) {

    private val disposables: CompositeDisposable

    init {
        this.disposables = CompositeDisposable()
    }

    protected abstract fun buildUseCaseObservable(params: Params): Flowable<T>

    /**
     * Dispose from current [CompositeDisposable].
     */
    fun dispose() {
        // Once disposed, the composite stays disposed, and RxJava disposes any subscription added
        // to it later at once instead of letting it run.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    /**
     * subscribeWith returns the observer itself, so the observer is what gets tracked for
     * disposal.
     */
    open fun execute(observer: DisposableSubscriber<T>, params: Params) {
        val observable = this.buildUseCaseObservable(params)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(AndroidSchedulers.mainThread())
        addDisposable(observable.subscribeWith(observer))
    }

    private fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }
}

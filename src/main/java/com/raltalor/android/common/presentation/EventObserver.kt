package com.raltalor.android.common.presentation

/**
 * The name some screens import for [observer.EventObserver].
 */
typealias EventObserver<T> = com.raltalor.android.common.presentation.observer.EventObserver<T>

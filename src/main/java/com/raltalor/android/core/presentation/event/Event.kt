package com.raltalor.android.core.presentation.event


/**
 * The name some screens import for [Event].
 */
typealias Event<T> = com.raltalor.android.common.presentation.observer.Event<T>

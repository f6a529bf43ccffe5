package com.raltalor.android.posts.presentation.options

/**
 * An event that carries no data, used as an idle state; the only instance, as a Kotlin object (a
 * Java class can't extend the sealed class).
 */
object IdleEvent : ContentState()

package com.raltalor.android.competitions.navigation

/**
 * The only instance, as a Kotlin object (a Java class can't extend the sealed class).
 */
object IdleAction : CompetitionTabNavigation()

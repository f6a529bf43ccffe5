/*
 * Sealed root of competition navigation; detail and select extend it.
 */
package com.raltalor.android.competitions.navigation

sealed class CompetitionNavigation

/*
 * Sealed root type for tab navigation; no subclasses shown here.
 */
package com.raltalor.android.competitions.navigation

sealed class CompetitionTabNavigation

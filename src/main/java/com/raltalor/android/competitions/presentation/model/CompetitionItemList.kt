/*
 * Sealed root for competition list items, so a when over its subtypes can be exhaustive.
 */
package com.raltalor.android.competitions.presentation.model

sealed class CompetitionItemList

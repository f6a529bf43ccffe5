/*
 * Stateless singleton subtype of RankDataPresentation, shared as one instance among ranking items.
 */
package com.raltalor.android.competitions.presentation.model

object AdsInRankingPresentation : RankDataPresentation()

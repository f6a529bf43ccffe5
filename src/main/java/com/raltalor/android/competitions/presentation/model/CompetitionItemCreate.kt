/*
 * Singleton subtype of the sealed CompetitionItemList that carries no data of its own.
 */
package com.raltalor.android.competitions.presentation.model

object CompetitionItemCreate : CompetitionItemList()

/*
 * ProfileEvent for a competition chosen by id, with an optional index defaulting to null.
 */
package com.raltalor.android.common.presentation

class CompetitionSelected(
        val itemId: Long,
        val index: Int? = null
) : ProfileEvent()

/*
 * Loads sports from the remote source, maps each one to the data model and, when the Boolean
 * parameter is true, returns them sorted by name.
 */
package com.raltalor.android.usecase

import com.raltalor.android.common.data.model.SportData
import com.raltalor.android.common.remote.MiscRemote
import com.raltalor.android.mapping.toSportData
import com.raltalor.android.common.usecase.SuspendUseCase

class SportsUseCase(private val miscRemote: MiscRemote) : SuspendUseCase<List<SportData>, Boolean>() {

    private class SportNameComparator : Comparator<SportData> {
        /**
         * compareValues orders by the name's natural order and, if name can be null, puts nulls
         * first.
         */
        override fun compare(o1: SportData, o2: SportData): Int =
            compareValues(o1.name, o2.name)
    }

    override suspend fun buildUseCase(params: Boolean): List<SportData> = buildSports(params)

    protected suspend fun buildSports(sort: Boolean): List<SportData> {
        val sports = miscRemote.getSports().map { it.toSportData() }
        return if (sort) {
            // sortedWith is stable and returns a new list, so sports with equal names keep the
            // order the remote gave them.
            sports.sortedWith(SportNameComparator())
        } else {
            sports
        }
    }
}

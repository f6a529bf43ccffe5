/*
 * Loads sports with their categories from MiscRemote and sorts them by name with a private
 * comparator before returning them.
 */
package com.raltalor.android.di.factory2

import com.raltalor.android.common.remote.MiscRemote
import com.raltalor.android.common.remote.model.SportWithCategoryRemote
import com.raltalor.android.common.usecase.SuspendUseCase

open class SportsWithCategoriesUseCase(
    private val miscRemote: MiscRemote
) : SuspendUseCase<List<SportWithCategoryRemote>, Unit>() {

    override suspend fun buildUseCase(params: Unit): List<SportWithCategoryRemote> {
        return miscRemote.getSportsWithCategories()
            .sortedWith(SportWithCategoryNameComparator())
    }

    private class SportWithCategoryNameComparator : Comparator<SportWithCategoryRemote> {
        override fun compare(first: SportWithCategoryRemote, second: SportWithCategoryRemote): Int {
            // compareValues puts a null name before any other value, and because sortedWith is
            // stable, entries with equal names stay in the order getSportsWithCategories returned.
            return compareValues(first.name, second.name)
        }
    }
}

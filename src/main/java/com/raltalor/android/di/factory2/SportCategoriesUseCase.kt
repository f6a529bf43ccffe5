/*
 * Loads the sport categories from MiscRemote and returns them ordered by name through a private
 * comparator.
 */
package com.raltalor.android.di.factory2

import com.raltalor.android.common.remote.MiscRemote
import com.raltalor.android.common.remote.model.SportCategoryRemote
import com.raltalor.android.common.usecase.SuspendUseCase

open class SportCategoriesUseCase(
    private val miscRemote: MiscRemote
) : SuspendUseCase<List<SportCategoryRemote>, Unit>() {

    override suspend fun buildUseCase(params: Unit): List<SportCategoryRemote> {
        // sortedWith returns a new list and is stable, so categories with equal names keep the
        // order getCategories gave them.
        return miscRemote.getCategories()
            .sortedWith(CategoryNameComparator())
    }

    private class CategoryNameComparator : Comparator<SportCategoryRemote> {
        override fun compare(first: SportCategoryRemote, second: SportCategoryRemote): Int {
            return compareValues(first.name, second.name)
        }
    }
}

/*
 * Competition model that derives one display title by joining its first category's title and its
 * own name.
 */
package com.raltalor.android.comparator.presentation.model

import com.raltalor.android.common.presentation.model.ImagePresentation

class CCompetitionPresentation(
    val id: Long,
    val name: String,
    val sport: CSportPresentation,
    val categories: List<CCategoryPresentation>,
    val alias: String?,
    val logo: ImagePresentation?,
    val background: ImagePresentation?,
    val description: String?,
    val urlTitle: String?,
    val url: String?,
    val weight: Int,
    val hideLogo: Boolean,
) {
    /**
     * Takes the first category's title, not its name; with no categories this is empty, so the
     * combined title starts with the separator, e.g. " | Cup".
     */
    private val firstCategoryName = categories.firstOrNull()?.title ?: ""
    val categoryAndCompetitionTitle = "$firstCategoryName | $name"
}

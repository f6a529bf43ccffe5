/*
 * Immutable category record that combines a numeric id, a kind from CmptCategoryTypeRemote,
 * display strings and an integer weight. Only description may be null.
 */
package com.raltalor.android.comparator.remote.model

class CmptCategoryRemote {

    val id: Long
    val name: String
    val categoryType: CmptCategoryTypeRemote
    val description: String?
    val weight: Int
    val title: String

    constructor(id: Long, name: String, categoryType: CmptCategoryTypeRemote, description: String?, weight: Int, title: String) {
        this.id = id
        this.name = name
        this.categoryType = categoryType
        this.description = description
        this.weight = weight
        this.title = title
    }
}

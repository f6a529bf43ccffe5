/*
 * Immutable competition record that ties a numeric id and a name to its sport and categories, with
 * an integer weight, an optional alias, optional images and an optional description. The
 * constructor stores the sport, category and image objects by reference as passed, so the same
 * sport or category objects may be shared with other records that point to them.
 */
package com.raltalor.android.comparator.remote.model

import com.raltalor.android.common.remote.model.ImageRemote

class CmptCompetitionRemote {

    val id: Long
    val name: String
    val sport: CmptSportRemote
    val categories: List<CmptCategoryRemote>
    val weight: Int
    /**
     * Unlike name, alias is nullable, so callers must handle a missing alias.
     */
    val alias: String?
    val logo: ImageRemote?
    val background: ImageRemote?
    val description: CmptCompetitionDescriptionRemote?
    val sponsorBackground: ImageRemote?

    constructor(id: Long, name: String, sport: CmptSportRemote, categories: List<CmptCategoryRemote>,
                weight: Int, alias: String?, logo: ImageRemote?, background: ImageRemote?,
                description: CmptCompetitionDescriptionRemote?,
                sponsorBackground: ImageRemote?) {
        this.id = id
        this.name = name
        this.sport = sport
        this.categories = categories
        this.weight = weight
        this.alias = alias
        this.logo = logo
        this.background = background
        this.description = description
        this.sponsorBackground = sponsorBackground
    }
}

/*
 * Immutable sport record with an id, a name and an integer weight, plus five optional default
 * images for teams and competitions. CmptTeamRemote and CmptCompetitionRemote each embed a sport,
 * so these defaults sit alongside those records' own nullable logo and background fields.
 */
package com.raltalor.android.comparator.remote.model

import com.raltalor.android.common.remote.model.ImageRemote

class CmptSportRemote {

    val id: Int
    val name: String
    /**
     * Integer weight, a field that competitions and categories also carry.
     */
    val weight: Int
    val defaultHomeLogo: ImageRemote?
    val defaultAwayLogo: ImageRemote?
    val defaultTeamBackground: ImageRemote?
    val defaultCompetitionLogo: ImageRemote?
    val defaultCompetitionBackground: ImageRemote?

    constructor(id: Int, name: String, weight: Int, defaultHomeLogo: ImageRemote?, defaultAwayLogo: ImageRemote?, defaultTeamBackground: ImageRemote?, defaultCompetitionLogo: ImageRemote?, defaultCompetitionBackground: ImageRemote?) {
        this.id = id
        this.name = name
        this.weight = weight
        this.defaultHomeLogo = defaultHomeLogo
        this.defaultAwayLogo = defaultAwayLogo
        this.defaultTeamBackground = defaultTeamBackground
        this.defaultCompetitionLogo = defaultCompetitionLogo
        this.defaultCompetitionBackground = defaultCompetitionBackground
    }
}

/*
 * Immutable team record with a numeric id, a name and the sport it belongs to. The logo and
 * background are nullable images, stored as passed.
 */
package com.raltalor.android.comparator.remote.model

import com.raltalor.android.common.remote.model.ImageRemote

class CmptTeamRemote {

    val id: Long
    val name: String
    val sport: CmptSportRemote
    val logo: ImageRemote?
    val background: ImageRemote?

    constructor(id: Long, name: String, sport: CmptSportRemote, logo: ImageRemote?, background: ImageRemote?) {
        this.id = id
        this.name = name
        this.sport = sport
        this.logo = logo
        this.background = background
    }
}

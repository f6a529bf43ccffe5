/*
 * Competition kinds, used as the optional type filter on list queries.
 */
package com.raltalor.android.competitions.remote.model

enum class CompetitionTypeRemote { RANKING, TEAMS, CUSTOM }

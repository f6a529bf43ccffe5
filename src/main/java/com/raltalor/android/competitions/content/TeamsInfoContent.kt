/*
 * Wraps competition teams info as a CompetitionContent case for display.
 */
package com.raltalor.android.competitions.content

import com.raltalor.android.competitions.presentation.model.CompetitionTeamsInfo

class TeamsInfoContent(val data: CompetitionTeamsInfo) : CompetitionContent()

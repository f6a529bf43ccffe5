/*
 * Wraps competition start info as a CompetitionContent case for display.
 */
package com.raltalor.android.competitions.content

import com.raltalor.android.competitions.presentation.model.CompetitionStartInfo

class StartInfoContent(val data: CompetitionStartInfo) : CompetitionContent()

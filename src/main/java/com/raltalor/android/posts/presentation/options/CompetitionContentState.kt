/*
 * Wraps one SimpleCompetitionPresentation as a ContentState variant; equality is by reference.
 */
package com.raltalor.android.posts.presentation.options

import com.raltalor.android.competitions.presentation.model.SimpleCompetitionPresentation

class CompetitionContentState(val competition: SimpleCompetitionPresentation) : ContentState()

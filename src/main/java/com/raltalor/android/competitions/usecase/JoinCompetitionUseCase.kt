package com.raltalor.android.competitions.usecase

/** The view model modules' name for the join (participation) use case. */
typealias JoinCompetitionUseCase = UpdateCompetitionUseCase

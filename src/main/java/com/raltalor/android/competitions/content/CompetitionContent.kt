package com.raltalor.android.competitions.content

/**
 * Sealed root of the content cases, so a when over them can omit else.
 */
sealed class CompetitionContent

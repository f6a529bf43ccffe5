package com.raltalor.android.competitions.content

/**
 * Root of the content cases; abstract, not sealed, as Java classes extend it.
 */
abstract class CompetitionContent

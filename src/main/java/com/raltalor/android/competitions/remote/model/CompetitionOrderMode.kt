/*
 * Ordering option for competitions; START_DATE is its only value.
 */
package com.raltalor.android.competitions.remote.model

enum class CompetitionOrderMode {
    START_DATE
}

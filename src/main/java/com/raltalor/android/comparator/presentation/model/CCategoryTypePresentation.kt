package com.raltalor.android.comparator.presentation.model

/**
 * Parcelled by ordinal, so new constants belong at the end.
 */
enum class CCategoryTypePresentation {
    EVENT,
    BOOK,
    SPORT,
    COMPETITION,
    MARKET,
    TEAM,
    UNKNOWN,
}

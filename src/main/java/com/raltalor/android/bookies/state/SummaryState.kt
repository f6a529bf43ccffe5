/*
 * Sealed root for summary states, so a when over it must cover every subclass.
 */
package com.raltalor.android.bookies.state

sealed class SummaryState

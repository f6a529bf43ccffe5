/*
 * Sealed root shared by the category, competition, sport, post and score-market events.
 */
package com.raltalor.android.comparator.home

sealed class ViewEvent

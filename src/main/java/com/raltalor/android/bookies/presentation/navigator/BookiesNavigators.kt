package com.raltalor.android.bookies.presentation.navigator

import com.raltalor.android.bookies.state.BookUserState
import com.raltalor.android.bookies.state.EmptyState
import com.raltalor.android.bookies.state.HistoryState
import com.raltalor.android.bookies.state.SummaryState

/**
 * The names the bookies screens give the states their view models post as one-shot events.
 */
typealias AgreementDetailNavigator = SummaryState

/** The tracker could not be loaded: the agreement screen closes. */
typealias UserTrackerState = EmptyState

typealias BookUserDetailNavigator = HistoryState

typealias BookUserNavigator = BookUserState

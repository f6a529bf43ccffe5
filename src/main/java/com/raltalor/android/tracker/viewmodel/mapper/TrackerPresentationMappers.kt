/*
 * Wraps the bookies mapToPresentation extensions as top-level functions that take the remote model
 * as an argument; both functions only delegate.
 */
package com.raltalor.android.tracker.viewmodel.mapper

import com.raltalor.android.bookies.mapper.mapToPresentation
import com.raltalor.android.bookies.presentation.model.TrackerAffiliationPresentation
import com.raltalor.android.bookies.presentation.model.UserTrackerPresentation
import com.raltalor.android.bookies.remote.model.TrackerAffiliationRemote
import com.raltalor.android.bookies.remote.model.UserTrackerRemote

/**
 * The plain call forms the tracker view models use for the bookies mappers.
 */
fun toUserTrackerPresentation(userTracker: UserTrackerRemote): UserTrackerPresentation = userTracker.mapToPresentation()

/**
 * Which mapToPresentation runs is chosen at compile time by the receiver's type, here
 * TrackerAffiliationRemote.
 */
fun toTrackerAffiliationPresentation(affiliation: TrackerAffiliationRemote): TrackerAffiliationPresentation =
    affiliation.mapToPresentation()

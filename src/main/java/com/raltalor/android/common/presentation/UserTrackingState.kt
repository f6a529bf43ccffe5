/*
 * Profile event carrying a user tracker model, a calendar and an index.
 */
package com.raltalor.android.common.presentation

import com.raltalor.android.bookies.presentation.model.UserTrackerPresentation
import java.util.Calendar

class UserTrackingState(
    val userTracker: UserTrackerPresentation,
    val calendar: Calendar,
    val index: Int
) : ProfileEvent()

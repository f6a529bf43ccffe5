/*
 * Stats-tab entry carrying a profile's public stats, an optional reset date and the verified and
 * advanced flags.
 */
package com.raltalor.android.user.presentation.state

import com.raltalor.android.user.presentation.model.UserPublicStatsPresentation
import java.util.Date

class UserStatsData(
    val resetDate: Date?,
    val stats: UserPublicStatsPresentation,
    val verified: Boolean,
    val advanced: Boolean
) : UserStatsState()

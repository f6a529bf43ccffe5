/*
 * Premium service held by a user; validUntil may be null.
 */
package com.raltalor.android.user.remote.model

import com.raltalor.android.common.remote.model.PremiumServiceRemote
import java.util.Date

class UserPremiumServiceRemote(
        val premiumService: PremiumServiceRemote,
        val validUntil: Date?
)

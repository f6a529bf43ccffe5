/*
 * Pairs a premium service with a nullable validUntil date.
 */
package com.raltalor.android.user.presentation.model

import com.raltalor.android.bank.presentation.model.PremiumServicePresentation
import java.util.Date

class UserPremiumServicePresentation(
    val premiumService: PremiumServicePresentation,
    val validUntil: Date?,
)

/*
 * Carries the profile fields a caller may change. Every property defaults to null, so a caller
 * sets only the ones it supplies.
 */
package com.raltalor.android.user.presentation.model

import com.raltalor.android.common.presentation.model.SportPresentation

class UserProfileUpdatePresentation(
    val sports: List<SportPresentation>? = null,
    val gender: UserProfilePresentation.Gender? = null,
    val phone: String? = null,
    val bioResume: String? = null,
    val fullStake: Double? = null
)

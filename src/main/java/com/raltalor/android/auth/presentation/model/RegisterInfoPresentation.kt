/*
 * Collects registration input in mutable fields that are all nullable or default to false, so an
 * instance can exist while only partly filled and be updated field by field.
 */
package com.raltalor.android.auth.presentation.model

import com.raltalor.android.common.presentation.model.CountryPresentation

import java.util.Date

class RegisterInfoPresentation(
    var username: String? = null,
    var email: String? = null,
    var password: String? = null,
    var birthDate: Date? = null,
    var commercial: Boolean = false,
    var allowThirdParties: Boolean = false,
    var country: CountryPresentation? = null
)

/*
 * Pairs a user with its profile, and both references can be reassigned.
 */
package com.raltalor.android.user.presentation.model

class UserWithProfilePresentation(
    var user: UserPresentation,
    var profile: UserProfilePresentation
)

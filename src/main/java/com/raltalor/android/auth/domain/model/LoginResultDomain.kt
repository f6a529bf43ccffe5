/*
 * Login outcome in the domain layer: whether the user is new, plus their id and name.
 */
package com.raltalor.android.auth.domain.model

class LoginResultDomain(
    val isNewUser: Boolean,
    val userId: Int,
    val userName: String
)

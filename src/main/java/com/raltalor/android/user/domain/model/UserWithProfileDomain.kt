/*
 * Pairs a user with its profile; both parts are non-null.
 */
package com.raltalor.android.user.domain.model

class UserWithProfileDomain(
		val user: UserDomain,
		val profile: UserProfileDomain
)

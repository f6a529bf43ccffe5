/*
 * Holds a profile's integer id with an optional profile name.
 */
package com.raltalor.android.user.presentation.model

class ContactUserParams(
		val profileName: String?,
		val profileId: Int
)

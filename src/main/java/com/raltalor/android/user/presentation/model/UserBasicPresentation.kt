/*
 * Holds a user's basic display data and flags; only the avatar and header images are nullable, and
 * permissions is a list of UserPresentation.Permission.
 */
package com.raltalor.android.user.presentation.model

import com.raltalor.android.common.presentation.model.ImagePresentation

class UserBasicPresentation(
		val id: Int,
		val username: String,
		val avatar: ImagePresentation?,
		val header: ImagePresentation?,
		val validated: Boolean,
		val verified: Boolean,
		val followers: Long,
		val permissions: List<UserPresentation.Permission>,
		val managed: Boolean,
		val noITUser: Boolean,
		val hasPremiumServices: Boolean
)

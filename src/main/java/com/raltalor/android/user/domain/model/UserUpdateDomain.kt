/*
 * Carries the fields of a user update; every field is nullable and may be left null.
 */
package com.raltalor.android.user.domain.model

import com.raltalor.android.common.data.model.ImageData
import java.util.Date

class UserUpdateDomain(
		val username: String?,
		val password: String?,
		val firstName: String?,
		val lastName: String?,
		val email: String?,
		val avatar: ImageData?,
		val header: ImageData?,
		val country: String?,
		val birthDate: Date?)

/*
 * Gathers optional account changes, including credentials, images, country and birth date. Each
 * field defaults to null, so a caller passes only the fields it sets.
 */
package com.raltalor.android.user.presentation.model

import com.raltalor.android.common.presentation.model.ImagePresentation
import java.util.Date

class UserUpdatePresentation(
    val username: String? = null,
    val password: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val avatar: ImagePresentation? = null,
    val header: ImagePresentation? = null,
    val country: String? = null,
    val birthDate: Date? = null
)

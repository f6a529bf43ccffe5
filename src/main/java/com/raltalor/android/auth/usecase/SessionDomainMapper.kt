/*
 * Converts session data to its domain model by copying token, user id, creation time and new-user
 * flag field by field.
 */
package com.raltalor.android.auth.usecase

import com.raltalor.android.auth.data.model.UserSessionData
import com.raltalor.android.auth.domain.model.UserSessionDomain

fun UserSessionData.mapToDomain(): UserSessionDomain = UserSessionDomain(
    token = token,
    userId = userId,
    creationTime = creationTime,
    isNewUser = isNewUser
)

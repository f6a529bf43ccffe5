/*
 * Holds a session's token, user id, creation time, optional new-user flag and user name.
 */
package com.raltalor.android.auth.data.model

import java.util.Date

class UserSessionData(
    val token: String,
    val userId: Int,
    val creationTime: Date,
    val isNewUser: Boolean?,
    val userName: String
)

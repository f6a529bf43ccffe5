/*
 * Holds a session returned by the server: token, user, creation time and a nullable new-user flag.
 */
package com.raltalor.android.auth.remote.model

import com.raltalor.android.user.remote.model.UserRemote
import java.util.Date

class UserSessionRemote(val token: String,
                        val user: UserRemote,
                        val creationTime: Date,
                        val isNewUser: Boolean?)

/*
 * Cached login session data; the nullable user name defaults to an empty string.
 */
package com.raltalor.android.auth.cache.model

import java.util.Date

data class UserSessionCache(val token: String,
                            val userId: Int,
                            val creationTime: Date,
                            val userName: String? = "")

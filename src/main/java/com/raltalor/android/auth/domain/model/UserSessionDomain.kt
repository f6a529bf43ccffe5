/*
 * Domain-layer session; omitted fields default to userId -1 and a creation time taken at
 * construction.
 */
package com.raltalor.android.auth.domain.model

import java.util.Date

class UserSessionDomain(
    val token: String = "",
    val userId: Int = -1,
    val creationTime: Date = Date(),
    val isNewUser: Boolean?
)

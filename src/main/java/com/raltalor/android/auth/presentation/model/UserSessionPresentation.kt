/*
 * Presentation-layer session; omitted fields default to userId 0 (not -1 as in the domain model)
 * and construction time.
 */
package com.raltalor.android.auth.presentation.model

import java.util.Date

class UserSessionPresentation(
    val token: String = "",
    val userId: Int = 0,
    val creationTime: Date = Date(),
    val isNewUser: Boolean?
)

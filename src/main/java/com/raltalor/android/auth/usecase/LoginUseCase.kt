package com.raltalor.android.auth.usecase

import com.raltalor.android.auth.data.model.UserSessionData
import com.raltalor.android.auth.domain.model.LoginResultDomain
import com.raltalor.android.common.usecase.SuspendUseCase
import java.util.Date

abstract class LoginUseCase : SuspendUseCase<LoginResultDomain, LoginUseCase.LoginParams>() {

    /**
     * Each subclass picks which SessionApi call produces the session from the same params.
     */
    abstract suspend fun requestSession(params: LoginParams): UserSessionData

    override suspend fun buildUseCase(params: LoginParams): LoginResultDomain {
        val session = requestSession(params)
        // A null isNewUser counts as false; isNewUser is true only when the session says true.
        return LoginResultDomain(
            isNewUser = session.isNewUser == true,
            userId = session.userId,
            userName = session.userName
        )
    }

    /**
     * commercial and allowThirdParties default to false but still accept an explicit null, which
     * subclasses pass on unchanged.
     */
    class LoginParams(
        val country: String,
        val token: String,
        val tokenSecret: String? = null,
        val email: String? = null,
        val birthDate: Date? = null,
        val commercial: Boolean? = false,
        val loginOnly: Boolean = true,
        val allowThirdParties: Boolean? = false
    )
}

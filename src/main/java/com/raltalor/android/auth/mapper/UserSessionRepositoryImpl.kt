/*
 * Bridges an authentication remote service and a local session cache behind the SessionApi
 * contract. Each sign-in, sign-up or password operation calls one AuthRemoteService method and
 * converts its result with UserSessionMapper.fromRemote into UserSessionData. It then converts
 * that again with toCache and writes it to SessionCacheStore before returning. The remote call
 * always comes first, so if it throws, the cached session is left as it was. Reading the current
 * session touches only the cache, while the availability checks, reset requests and
 * email-validation requests touch only the remote service.
 */
package com.raltalor.android.auth.mapper

import com.raltalor.android.auth.session.SessionCacheStore
import com.raltalor.android.auth.data.model.UserSessionData
import com.raltalor.android.auth.remote.AuthRemoteService
import java.util.Date

/**
 * Holds no state of its own; both collaborators are injected, and every session it reports comes
 * from the cache or from the latest remote response.
 */
class UserSessionRepositoryImpl(
    private val authCache: SessionCacheStore,
    private val authRemote: AuthRemoteService
) : SessionApi {
    override suspend fun createAccount(
        username: String?,
        email: String?,
        password: String?,
        country: String?,
        birthDate: Date?,
        commercial: Boolean,
        allowThirdParties: Boolean
    ): Int {
        // Arguments pass through unchanged, nulls included; this class does not validate them.
        val remote = authRemote.registerUser(
            username,
            email,
            password,
            country,
            birthDate,
            commercial,
            allowThirdParties
        )
        val session = UserSessionMapper.fromRemote(remote)
        // replaceSession overwrites whatever session was cached, so the new account's session is
        // the one getCurrentSession will report.
        authCache.replaceSession(UserSessionMapper.toCache(session))
        // Only the numeric id reaches the caller; the full session is available afterwards through
        // getCurrentSession.
        return session.userId
    }

    override suspend fun loginAs(token: String?): UserSessionData {
        val remote = authRemote.loginAs(token)
        val session = UserSessionMapper.fromRemote(remote)
        // Unlike the other sign-in paths, this one stores through saveSession rather than
        // replaceSession.
        authCache.saveSession(UserSessionMapper.toCache(session))
        return session
    }

    /**
     * The Google, Huawei, Twitter and Facebook paths share one pattern: remote call, double
     * mapping, replaceSession, then return the mapped session. Here commercial and
     * allowThirdParties may be null, while loginOnly must be given.
     */
    override suspend fun loginWithGoogle(
        token: String?,
        country: String?,
        email: String?,
        birthDate: Date?,
        commercial: Boolean?,
        loginOnly: Boolean,
        allowThirdParties: Boolean?
    ): UserSessionData {
        val remote = authRemote.loginWithGoogle(
            token,
            country,
            email,
            birthDate,
            commercial,
            loginOnly,
            allowThirdParties
        )
        val session = UserSessionMapper.fromRemote(remote)
        authCache.replaceSession(UserSessionMapper.toCache(session))
        return session
    }

    override suspend fun loginWithHuawei(
        token: String?,
        country: String?,
        email: String?,
        birthDate: Date?,
        commercial: Boolean?,
        loginOnly: Boolean,
        allowThirdParties: Boolean?
    ): UserSessionData {
        val remote = authRemote.loginWithHuawei(
            token,
            country,
            email,
            birthDate,
            commercial,
            loginOnly,
            allowThirdParties
        )
        val session = UserSessionMapper.fromRemote(remote)
        authCache.replaceSession(UserSessionMapper.toCache(session))
        return session
    }

    /**
     * Twitter is the only provider path that forwards a token secret alongside the token.
     */
    override suspend fun loginWithTwitter(
        token: String?,
        tokenSecret: String?,
        country: String?,
        email: String?,
        birthDate: Date?,
        commercial: Boolean?,
        loginOnly: Boolean,
        allowThirdParties: Boolean?
    ): UserSessionData {
        val remote = authRemote.loginWithTwitter(
            token,
            tokenSecret,
            country,
            email,
            birthDate,
            commercial,
            loginOnly,
            allowThirdParties
        )
        val session = UserSessionMapper.fromRemote(remote)
        authCache.replaceSession(UserSessionMapper.toCache(session))
        return session
    }

    /**
     * No network call is made: the result is whatever was last written to the cache, mapped back
     * with toData.
     */
    override suspend fun getCurrentSession(): UserSessionData {
        val cached = authCache.getSession()
        return UserSessionMapper.toData(cached)
    }

    override suspend fun loginWithFacebook(
        token: String?,
        country: String?,
        email: String?,
        birthDate: Date?,
        commercial: Boolean?,
        loginOnly: Boolean,
        allowThirdParties: Boolean?
    ): UserSessionData {
        val remote = authRemote.loginWithFacebook(
            token,
            country,
            email,
            birthDate,
            commercial,
            loginOnly,
            allowThirdParties
        )
        val session = UserSessionMapper.fromRemote(remote)
        authCache.replaceSession(UserSessionMapper.toCache(session))
        return session
    }

    /**
     * Logout never contacts the remote service and, because everything runs inside runCatching,
     * never throws to the caller.
     */
    override suspend fun logout() {
        // Any failure while clearing the local session is ignored; the second step is skipped then.
        runCatching {
            authCache.refreshSession()
            authCache.clearSession()
        }
    }

    /**
     * A validated email token yields a fresh session that replaces the cached one; nothing is
     * returned.
     */
    override suspend fun validateEmailToken(token: String?) {
        val remote = authRemote.validateEmailToken(token)
        authCache.replaceSession(UserSessionMapper.toCache(UserSessionMapper.fromRemote(remote)))
    }

    /**
     * Whatever the remote call returns is discarded and the cache is untouched, so only an
     * exception tells the caller the request failed. The same holds for the two availability
     * checks and requestEmailValidation.
     */
    override suspend fun sendPasswordReset(email: String?) {
        authRemote.sendPasswordReset(email)
    }

    override suspend fun checkUserNameAvailability(userName: String?) {
        authRemote.checkUserNameAvailability(userName)
    }

    override suspend fun checkEmailAvailability(email: String?) {
        authRemote.checkEmailAvailability(email)
    }

    /**
     * Same flow as createAccount: the cache is replaced with the new session and only its userId
     * is returned.
     */
    override suspend fun loginWithEmail(email: String?, password: String?): Int {
        val remote = authRemote.loginWithEmail(email, password)
        val session = UserSessionMapper.fromRemote(remote)
        authCache.replaceSession(UserSessionMapper.toCache(session))
        return session.userId
    }

    override suspend fun changePassword(currentPassword: String?, newPassword: String?) {
        // The resulting session overwrites the cached one and nothing is returned.
        val remote = authRemote.changePassword(currentPassword, newPassword)
        authCache.replaceSession(UserSessionMapper.toCache(UserSessionMapper.fromRemote(remote)))
    }

    /**
     * Same pattern as changePassword, but authorised by a reset token instead of the current
     * password.
     */
    override suspend fun resetPassword(token: String?, password: String?) {
        val remote = authRemote.resetPassword(token, password)
        authCache.replaceSession(UserSessionMapper.toCache(UserSessionMapper.fromRemote(remote)))
    }

    /**
     * Delegates to the cache alone, the same call logout makes before clearing.
     */
    override suspend fun refreshSession() {
        authCache.refreshSession()
    }

    override suspend fun requestEmailValidation() {
        authRemote.requestEmailValidation()
    }
}

/*
 * Implements AuthRemoteService by wrapping each call's arguments in a request body or path value
 * and forwarding them to the Retrofit AuthService, returning the endpoint's result as is. The
 * class keeps no state beyond the injected service, so its calls need no particular order. No
 * method catches anything, so network or HTTP failures raised by the service reach the caller
 * unchanged. The Google, Huawei and Facebook logins build identical SocialLoginParams and differ
 * only in endpoint, while Twitter also carries a secret.
 */
package com.raltalor.android.auth.remote

import com.raltalor.android.auth.remote.model.ChangePasswordParam
import com.raltalor.android.auth.remote.model.EmailValidationParam
import com.raltalor.android.auth.remote.model.LoginAsParam
import com.raltalor.android.auth.remote.model.LoginParam
import com.raltalor.android.auth.remote.model.RegisterParam
import com.raltalor.android.auth.remote.model.ResetPasswordParam
import com.raltalor.android.auth.remote.model.SocialLoginParams
import com.raltalor.android.auth.remote.model.UserSessionRemote

import java.util.Date

/**
 * implentations specifics to remote data
 */
class AuthRemoteSourceImpl(private val authService: AuthService) :
  AuthRemoteService {
  /**
   * Renames commercial to enableCommercialEmails; the nullable email, birthDate, commercial and
   * allowThirdParties are passed through unchanged, null included.
   */
  override suspend fun loginWithGoogle(
      token: String,
      country: String,
      email: String?,
      birthDate: Date?,
      commercial: Boolean?,
      loginOnly: Boolean,
      allowThirdParties: Boolean?
  ): UserSessionRemote {
      return authService.loginWithGoogle(
        SocialLoginParams(
          token = token,
          country = country,
          email = email,
          birthDate = birthDate,
          enableCommercialEmails = commercial,
          loginOnly = loginOnly,
          allowThirdParties = allowThirdParties
        )
      )
  }

  override suspend fun loginWithHuawei(
      token: String,
      country: String,
      email: String?,
      birthDate: Date?,
      commercial: Boolean?,
      loginOnly: Boolean,
      allowThirdParties: Boolean?
  ): UserSessionRemote {
      return authService.loginWithHuawei(
        SocialLoginParams(
          token = token,
          country = country,
          email = email,
          birthDate = birthDate,
          enableCommercialEmails = commercial,
          loginOnly = loginOnly,
          allowThirdParties = allowThirdParties
        )
      )
  }

  /**
   * The only social login that fills secret, taken from tokenSecret; a null tokenSecret is sent as
   * null.
   */
  override suspend fun loginWithTwitter(
      token: String,
      tokenSecret: String?,
      country: String,
      email: String?,
      birthDate: Date?,
      commercial: Boolean?,
      loginOnly: Boolean,
      allowThirdParties: Boolean?
  ): UserSessionRemote {
      return authService.loginWithTwitter(
        SocialLoginParams(
          token = token,
          country = country,
          email = email,
          secret = tokenSecret,
          birthDate = birthDate,
          enableCommercialEmails = commercial,
          loginOnly = loginOnly,
          allowThirdParties = allowThirdParties
        )
      )
  }

  /**
   * Sends email as usernameOrEmail to POST /api/v1/auth/login; whatever string is given here is
   * forwarded unchanged.
   */
  override suspend fun loginWithEmail(email: String, password: String): UserSessionRemote {
    return authService.loginUser(
      LoginParam(
        usernameOrEmail = email,
        password = password
      )
    )
  }

  override suspend fun loginWithFacebook(
    token: String,
    country: String,
    email: String?,
    birthDate: Date?,
    commercial: Boolean?,
    loginOnly: Boolean,
    allowThirdParties: Boolean?
  ): UserSessionRemote {
    return authService.loginWithFacebook(
      SocialLoginParams(
        token = token,
        country = country,
        email = email,
        birthDate = birthDate,
        enableCommercialEmails = commercial,
        loginOnly = loginOnly,
        allowThirdParties = allowThirdParties
      )
    )
  }

  /**
   * Resolves to the ChangePasswordParam overload of resetPassword, which posts to
   * /api/v1/auth/password and returns a UserSessionRemote; token keeps the param's default.
   */
  override suspend fun changePassword(currentPassword: String?, password: String): UserSessionRemote {
    return authService.resetPassword(ChangePasswordParam(
      password = password,
      currentPassword = currentPassword
    ))
  }

  /**
   * The ResetPasswordParam argument selects the other resetPassword overload, posting to
   * /api/v1/auth/password/reset and returning Unit, unlike changePassword and resetPassword here.
   */
  override suspend fun sendPasswordReset(email: String?): Unit {
    return authService.resetPassword(ResetPasswordParam(email = email))
  }

  /**
   * Sets only password and token. currentPassword keeps whatever default ChangePasswordParam gives it.
   */
  override suspend fun resetPassword(token: String?, password: String): UserSessionRemote {
    return authService.resetPassword(ChangePasswordParam(
      password = password,
      token = token
    ))
  }

  /**
   * Forwards login as the {email} path value; because the endpoint declares no return type, the
   * caller learns only whether the call returned or threw.
   */
  override suspend fun checkEmailAvailability(login: String?) {
    return authService.checkEmailAvailability(login)
  }

  /**
   * Same pattern as checkEmailAvailability, filling the {username} path value instead.
   */
  override suspend fun checkUserNameAvailability(login: String?) {
    return authService.checkUserNameAvailability(login)
  }

  override suspend fun requestEmailValidation(){
    return authService.requestEmailValidation()
  }

    /**
     * Wraps the token in EmailValidationParam for POST /api/v1/auth/emails and returns the session
     * the server sends back.
     */
    override suspend fun validateEmailToken(token: String?): UserSessionRemote {
        return authService.emailValidationWithToken(EmailValidationParam(token = token))
    }

  /**
   * Sends the token as usernameOrEmail to the loginAs endpoint.
   */
  override suspend fun loginAs(token: String): UserSessionRemote {
    return authService.loginAs(LoginAsParam(
        usernameOrEmail = token
    ))
  }

  /**
   * Unlike the social logins, every argument is non-null; commercial becomes
   * enableCommercialEmails, and field order in RegisterParam does not matter since named arguments
   * are used.
   */
  override suspend fun registerUser(
      username: String,
      email: String,
      password: String,
      country: String,
      birthDate: Date,
      commercial: Boolean,
      allowThirdParties: Boolean
  ): UserSessionRemote {
      return authService.register(RegisterParam(
          username = username,
          email = email,
          password = password,
          birthDate = birthDate,
          enableCommercialEmails = commercial,
          allowThirdParties = allowThirdParties,
          country = country
      ))
  }

}

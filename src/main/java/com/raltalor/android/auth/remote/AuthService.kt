package com.raltalor.android.auth.remote

import com.raltalor.android.auth.remote.model.ChangePasswordParam
import com.raltalor.android.auth.remote.model.EmailValidationParam
import com.raltalor.android.auth.remote.model.LoginAsParam
import com.raltalor.android.auth.remote.model.LoginParam
import com.raltalor.android.auth.remote.model.RegisterParam
import com.raltalor.android.auth.remote.model.ResetPasswordParam
import com.raltalor.android.auth.remote.model.SocialLoginParams
import com.raltalor.android.auth.remote.model.UserSessionRemote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit endpoints for authentication. With suspend functions, a non-2xx response throws instead
 * of returning. Methods with no declared return type report only through success or that
 * exception.
 */
interface AuthService {

  /**
   * check if login email is available
   * @param email to check
   */
  @GET("/api/v1/auth/emails/available/{email}")
  suspend fun checkEmailAvailability(
    @Path("email") email: String?
  )

  /**
   * check if user username is available
   * @param username to check
   */
  @GET("/api/v1/auth/usernames/available/{username}")
  suspend fun checkUserNameAvailability(
    @Path("username") username: String?
  )

  /**
   * register a new user with email and password
   * @param userCreateParameter new user information
   */
  @POST("/api/v1/auth")
  suspend fun register(
    @Body userCreateParameter: RegisterParam
  ): UserSessionRemote

  /**
   * log in a user with username and password
   * @param loginParameter email and password to log in
   * @return [UserSessionRemote] a user session with token
   */
  @POST("/api/v1/auth/login")
  suspend fun loginUser(
    @Body loginParameter: LoginParam
  ): UserSessionRemote

  /**
   * log in a user with Facebook token
   * @param loginData [SocialLoginParams] object containing login data
   * @return [UserSessionRemote] a user session with token
   */
  @POST("/api/v1/auth/facebook/login")
  suspend fun loginWithFacebook(
    @Body loginData: SocialLoginParams
  ): UserSessionRemote

  /**
   * log in a user with Google token
   * @param loginData [SocialLoginParams] object containing login data
   * @return [UserSessionRemote] a user session with token
   */
  @POST("/api/v1/auth/google/login")
  suspend fun loginWithGoogle(
    @Body loginData: SocialLoginParams
  ): UserSessionRemote

  /**
   * log in a user with Twitter token
   * @param loginData [SocialLoginParams] object containing login data
   * @return [UserSessionRemote] a user session with token
   */
  @POST("/api/v1/auth/twitter/login")
  suspend fun loginWithTwitter(
    @Body loginData: SocialLoginParams
  ): UserSessionRemote

  /**
   * log in a user with Huawei token
   * @param socialLoginParams [SocialLoginParams] object containing login data
   * @return [UserSessionRemote] a user session with token
   */
  @POST("/api/v1/auth/huawei/login")
  suspend fun loginWithHuawei(
    @Body socialLoginParams: SocialLoginParams
  ): UserSessionRemote

  /**
   * Exchanges an existing token for a new session. The caller passes the token as oldToken.
   */
  @POST("/api/v1/auth/loginAs")
  suspend fun loginAs(@Body loginAsParam: LoginAsParam): UserSessionRemote

  /**
   * reset a user password
   * @param resetPasswordRequest email to reset
   */
  @POST("/api/v1/auth/password/reset")
  suspend fun resetPassword(
    @Body resetPasswordRequest: ResetPasswordParam
  )

  /**
   * This overload is picked by body type. ChangePasswordParam posts to /password and returns a
   * session. ResetPasswordParam posts to /password/reset and returns nothing.
   */
  @POST("/api/v1/auth/password")
  suspend fun resetPassword(
    @Body resetPasswordParameter: ChangePasswordParam
  ):UserSessionRemote

  /**
   * Reenviar el email para validacion
   */
  @POST("/api/v1/auth/emails/validation")
  suspend fun requestEmailValidation()

  /**
   * Posts a validation token and receives a session in return.
   */
  @POST("/api/v1/auth/emails")
  suspend fun emailValidationWithToken(@Body emailValidationParam: EmailValidationParam):UserSessionRemote
}

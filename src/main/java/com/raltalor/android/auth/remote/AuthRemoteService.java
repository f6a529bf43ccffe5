/*
 * Declares the remote authentication calls as Kotlin suspend functions in their Java form. Each
 * one takes a trailing Continuation and returns Object, which under the Kotlin coroutine
 * convention is either the result or the COROUTINE_SUSPENDED marker. Sign-up, the logins, token
 * validation and password changes resume with a UserSessionRemote, and the other calls resume with
 * Unit.
 */
package com.raltalor.android.auth.remote;

import com.raltalor.android.auth.remote.model.UserSessionRemote;

import java.util.Date;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract interface AuthRemoteService {
  /**
   * Both consent flags here are primitive boolean, so registration always sends an explicit true
   * or false, unlike the social logins.
   */
  public abstract  Object registerUser(String username, String email, String password, String country, Date birthDate, boolean commercial, boolean allowThirdParties, Continuation<? super UserSessionRemote> continuation);

  /**
   * commercial and allowThirdParties are boxed Boolean and may be null, while loginOnly is
   * primitive and always carries true or false.
   */
  public abstract  Object loginWithTwitter(String token, String tokenSecret, String country, String email, Date birthDate, Boolean commercial, boolean loginOnly, Boolean allowThirdParties, Continuation<? super UserSessionRemote> continuation);

  /**
   * Same parameter order as loginWithTwitter without tokenSecret; loginWithFacebook and
   * loginWithHuawei share this exact list.
   */
  public abstract  Object loginWithGoogle(String token, String country, String email, Date birthDate, Boolean commercial, boolean loginOnly, Boolean allowThirdParties, Continuation<? super UserSessionRemote> continuation);

  public abstract  Object loginWithEmail(String email, String password, Continuation<? super UserSessionRemote> continuation);

  public abstract  Object changePassword(String currentPassword, String password, Continuation<? super UserSessionRemote> continuation);

  public abstract  Object loginAs(String token, Continuation<? super UserSessionRemote> continuation);

  public abstract  Object validateEmailToken(String token, Continuation<? super UserSessionRemote> continuation);

  public abstract  Object loginWithFacebook(String token, String country, String email, Date birthDate, Boolean commercial, boolean loginOnly, Boolean allowThirdParties, Continuation<? super UserSessionRemote> continuation);

  public abstract  Object requestEmailValidation(Continuation<? super Unit> continuation);

  public abstract  Object sendPasswordReset(String email, Continuation<? super Unit> continuation);

  public abstract  Object resetPassword(String token, String password, Continuation<? super UserSessionRemote> continuation);

  public abstract  Object loginWithHuawei(String token, String country, String email, Date birthDate, Boolean commercial, boolean loginOnly, Boolean allowThirdParties, Continuation<? super UserSessionRemote> continuation);

  /**
   * Resumes with Unit, so the only outcome a caller sees is whether the call completes normally or
   * fails.
   */
  public abstract  Object checkUserNameAvailability(String name, Continuation<? super Unit> continuation);

  public abstract  Object checkEmailAvailability(String email, Continuation<? super Unit> continuation);
}

/*
 * Declares session and account operations as Kotlin suspend functions viewed from Java: every
 * method takes a Continuation last and returns Object, which by Kotlin's coroutine convention is
 * either the result or the suspension marker. The Continuation's type argument gives the real
 * result: UserSessionData for token and social logins and for the current session, Integer for
 * account creation and email login, and Unit for the rest.
 */
package com.raltalor.android.auth.mapper;

import com.raltalor.android.auth.data.model.UserSessionData;

import java.util.Date;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SessionApi {

    /**
     * Unlike the social logins, both consent flags here are primitive boolean, so neither can be
     * null.
     */
    Object createAccount(String username, String email, String password, String country, Date birthDate, boolean commercial, boolean allowThirdParties, Continuation<? super Integer> continuation);

    /**
     * Needs only a token, with none of the country, birth date or consent fields that the social
     * logins carry.
     */
    Object loginAs(String token, Continuation<? super UserSessionData> continuation);

    /**
     * commercial and allowThirdParties are boxed Boolean, so callers may pass null; loginOnly is
     * primitive and always carries a value.
     */
    Object loginWithGoogle(String token, String country, String email, Date birthDate, Boolean commercial, boolean loginOnly, Boolean allowThirdParties, Continuation<? super UserSessionData> continuation);

    /**
     * Shares loginWithGoogle's parameter list, so the same null rules for its Boolean arguments
     * apply.
     */
    Object loginWithHuawei(String token, String country, String email, Date birthDate, Boolean commercial, boolean loginOnly, Boolean allowThirdParties, Continuation<? super UserSessionData> continuation);

    /**
     * Of the four social logins, only this one (Twitter) also takes a token secret.
     */
    Object loginWithTwitter(String token, String tokenSecret, String country, String email, Date birthDate, Boolean commercial, boolean loginOnly, Boolean allowThirdParties, Continuation<? super UserSessionData> continuation);

    Object getCurrentSession(Continuation<? super UserSessionData> continuation);

    Object loginWithFacebook(String token, String country, String email, Date birthDate, Boolean commercial, boolean loginOnly, Boolean allowThirdParties, Continuation<? super UserSessionData> continuation);

    Object logout(Continuation<? super Unit> continuation);

    Object validateEmailToken(String token, Continuation<? super Unit> continuation);

    Object sendPasswordReset(String email, Continuation<? super Unit> continuation);

    Object checkUserNameAvailability(String userName, Continuation<? super Unit> continuation);

    Object checkEmailAvailability(String email, Continuation<? super Unit> continuation);

    /**
     * Resolves to an Integer like createAccount, not to UserSessionData.
     */
    Object loginWithEmail(String email, String password, Continuation<? super Integer> continuation);

    Object changePassword(String currentPassword, String newPassword, Continuation<? super Unit> continuation);

    Object resetPassword(String token, String password, Continuation<? super Unit> continuation);

    Object refreshSession(Continuation<? super Unit> continuation);

    Object requestEmailValidation(Continuation<? super Unit> continuation);
}

package com.raltalor.android.auth.mapper;

import com.raltalor.android.auth.data.model.UserSessionData;

import java.util.Date;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every method is a Kotlin suspend function: the Object returned is the result or
 * COROUTINE_SUSPENDED, with the real value delivered through the continuation.
 */
public interface SessionApi {

    Object createAccount(String username, String email, String password, String country, Date birthDate, boolean commercial, boolean allowThirdParties, Continuation<? super Integer> continuation);

    Object fetchSession(String token, Continuation<? super UserSessionData> continuation);

    /**
     * commercial and allowThirdParties are boxed Boolean, so callers may pass null; loginOnly is
     * primitive and always carries a value.
     */
    Object loginWithGoogle(String token, String country, String email, Date birthDate, Boolean commercial, boolean loginOnly, Boolean allowThirdParties, Continuation<? super UserSessionData> continuation);

    Object loginWithHuawei(String token, String country, String email, Date birthDate, Boolean commercial, boolean loginOnly, Boolean allowThirdParties, Continuation<? super UserSessionData> continuation);

    /**
     * Of the four social logins, only this one (Twitter) also takes a token secret.
     */
    Object loginWithTwitter(String token, String tokenSecret, String country, String email, Date birthDate, Boolean commercial, boolean loginOnly, Boolean allowThirdParties, Continuation<? super UserSessionData> continuation);

    Object getCurrentSession(Continuation<? super UserSessionData> continuation);

    Object loginWithFacebook(String token, String country, String email, Date birthDate, Boolean commercial, boolean loginOnly, Boolean allowThirdParties, Continuation<? super UserSessionData> continuation);

    Object logout(Continuation<? super Unit> continuation);

    Object deleteAccount(String password, Continuation<? super Unit> continuation);

    Object resetPassword(String email, Continuation<? super Unit> continuation);

    Object verifyPhone(String code, Continuation<? super Unit> continuation);

    Object verifyEmail(String code, Continuation<? super Unit> continuation);

    Object checkUsername(String username, String email, Continuation<? super Integer> continuation);

    Object changePassword(String currentPassword, String newPassword, Continuation<? super Unit> continuation);

    Object changePin(String currentPin, String newPin, Continuation<? super Unit> continuation);

    Object clearLocalData(Continuation<? super Unit> continuation);

    Object requestEmailValidation(Continuation<? super Unit> continuation);
}

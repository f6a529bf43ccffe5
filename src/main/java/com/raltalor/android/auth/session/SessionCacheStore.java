/*
 * Declares storage operations for a UserSessionCache as Kotlin suspend functions seen from Java:
 * each takes a Continuation and returns Object, and only getSession resolves to a value while the
 * rest resolve to Unit.
 */
package com.raltalor.android.auth.session;

import com.raltalor.android.auth.cache.model.UserSessionCache;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SessionCacheStore {

    Object getSession(Continuation<? super UserSessionCache> continuation);

    Object clearSession(Continuation<? super Unit> continuation);

    Object refreshSession(Continuation<? super Unit> continuation);

    Object saveSession(UserSessionCache userSessionCache, Continuation<? super Unit> continuation);

    Object replaceSession(UserSessionCache userSessionCache, Continuation<? super Unit> continuation);
}

/*
 * Declares cache operations for the logged-in user and their profile. Each method is a Kotlin
 * suspend function seen from Java, so it takes a Continuation last and returns Object, which is
 * either the result or the suspension marker.
 */
package com.raltalor.android.user.cache;

import com.raltalor.android.user.cache.model.UserCache;
import com.raltalor.android.user.cache.model.UserProfileCache;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface UserCacheDataSource {
    Object deleteUser(Continuation<? super Unit> continuation);

    Object deleteUserProfile(Continuation<? super Unit> continuation);

    Object getUserLogged(Continuation<? super UserCache> continuation);

    Object getUserProfile(Continuation<? super UserProfileCache> continuation);

    Object insertUser(UserCache user, Continuation<? super Unit> continuation);

    Object insertUserProfile(UserProfileCache profile, Continuation<? super Unit> continuation);
}

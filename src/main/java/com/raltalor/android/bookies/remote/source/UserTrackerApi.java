/*
 * Declares suspending remote calls for a user's trackers in Kotlin coroutine form, where each
 * method takes a Continuation and returns either the result or the coroutine suspension marker.
 * The calls cover listing trackers for a user, requesting one, changing its settings or note, and
 * paged reads that resolve to SimplePaginationRemote.
 */
package com.raltalor.android.bookies.remote.source;

import com.raltalor.android.bookies.remote.model.BookRemote;
import com.raltalor.android.bookies.remote.model.BookUserRemote;
import com.raltalor.android.bookies.remote.model.UserTrackerRemote;
import com.raltalor.android.common.remote.model.SimplePaginationRemote;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface UserTrackerApi {

    Object getAllowedTrackers(String userId, Continuation<? super List<UserTrackerRemote>> cont);

    Object requestTracker(int trackerId, Continuation<? super UserTrackerRemote> cont);

    Object getEnabledTrackers(String userId, Continuation<? super List<UserTrackerRemote>> cont);

    /**
     * Position and isPublic are boxed, so a caller may pass null for either.
     */
    Object updateTrackerSettings(int trackerId, Integer position, Boolean isPublic, Continuation<? super Unit> cont);

    /**
     * enabled is boxed and may be null, unlike the primitive all; page and customStep are passed
     * through as plain ints.
     */
    Object getBooksUserData(boolean all, Boolean enabled, int page, int customStep, Continuation<? super SimplePaginationRemote<BookUserRemote>> cont);

    /**
     * Takes a long id, where the other tracker calls take an int.
     */
    Object getUserTracker(long trackerId, Continuation<? super UserTrackerRemote> cont);

    Object getPublicTrackers(int id, int page, int customStep, Continuation<? super SimplePaginationRemote<UserTrackerRemote>> cont);

    Object getBookMakersSuggestions( Continuation<? super List<BookRemote>> cont);

    Object saveTrackerNote(int trackerId, String body, Continuation<? super Unit> cont);
}

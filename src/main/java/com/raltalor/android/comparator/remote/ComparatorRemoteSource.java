/*
 * Declares the comparator's remote calls in Kotlin suspend form: a trailing Continuation receives
 * the typed result, and the Object return may carry the suspension marker. Paged listings take
 * page and itemsPerPage and yield a SimplePaginationRemote, while getEvent yields a single
 * CmptSportEventRemote.
 */
package com.raltalor.android.comparator.remote;

import com.raltalor.android.common.remote.model.SimplePaginationRemote;
import com.raltalor.android.comparator.remote.model.CmptCompetitionRemote;
import com.raltalor.android.comparator.remote.model.CmptSportEventRemote;
import com.raltalor.android.comparator.remote.model.FeaturedTipRemote;

import kotlin.coroutines.Continuation;

public interface ComparatorRemoteSource {
    Object getSportEventsPage(int page, int itemsPerPage,
            Continuation<? super SimplePaginationRemote<CmptSportEventRemote>> continuation);

    /**
     * Both Boolean filters are boxed, so either can be passed as null alongside the required page
     * arguments.
     */
    Object getFilteredSportEvents(Boolean withOddsOnly, Boolean withLiveOddsOnly, int page, int itemsPerPage,
            Continuation<? super SimplePaginationRemote<CmptSportEventRemote>> continuation);

    Object getCompetitions(String search, Integer sportId, Integer categoryId, int page, int itemsPerPage,
            Continuation<? super SimplePaginationRemote<CmptCompetitionRemote>> continuation);

    Object getEvent(long eventId, Boolean withOddsOnly, Continuation<? super CmptSportEventRemote> continuation);

    /**
     * Combines a sport id, a time window and three boolean flags with paging; the timestamps,
     * sport id and flags are all boxed, so each may be null.
     */
    Object getEvents(Integer sportId, Long fromTimestamp, Long toTimestamp, Boolean withOddsOnly,
            Boolean withLiveOddsOnly, Boolean liveOnly, int page, int itemsPerPage,
            Continuation<? super SimplePaginationRemote<CmptSportEventRemote>> continuation);

    Object getFeaturedTips(int page, int itemsPerPage,
            Continuation<? super SimplePaginationRemote<FeaturedTipRemote>> continuation);
}

/*
 * Declares suspending remote calls for affiliation data in Kotlin coroutine form, where each
 * method takes a Continuation and returns Object, either the result or the coroutine suspension
 * marker. Summary, history and per-tracker data each come in an overall form and in a form
 * narrowed by year and month.
 */
package com.raltalor.android.bookies.remote.source;

import com.raltalor.android.bookies.remote.model.AffiliationHistoryRemote;
import com.raltalor.android.bookies.remote.model.AffiliationSummaryRemote;
import com.raltalor.android.bookies.remote.model.TrackerAffiliationRemote;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface AffiliationApi {

    Object getAffiliationSummaryHistory(Continuation<? super List<AffiliationSummaryRemote>> cont);

    Object getAffiliationSummaryMonth(int year, int month,
                                      Continuation<? super AffiliationSummaryRemote> cont);

    Object getAffiliationSummary(Continuation<? super AffiliationSummaryRemote> cont);

    /**
     * Unlike getAffiliationSummaryMonth, the monthly history resolves to a list rather than a
     * single object.
     */
    Object getAffiliationHistoryMonth(int year, int month, Continuation<? super List<AffiliationHistoryRemote>> cont);

    Object getAffiliation(int trackerId, Continuation<? super TrackerAffiliationRemote> cont);

    Object getAffiliationMonth(int trackerId, int year,
                               int month, Continuation<? super TrackerAffiliationRemote> cont);

}

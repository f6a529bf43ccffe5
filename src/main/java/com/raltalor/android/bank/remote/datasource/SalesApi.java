package com.raltalor.android.bank.remote.datasource;

import com.raltalor.android.bank.remote.model.SaleHistoryRemote;
import com.raltalor.android.bank.remote.model.SalesSummaryRemote;
import com.raltalor.android.common.remote.model.SimplePaginationRemote;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Sales summary and sales history requests.
 */
public interface SalesApi {

    /**
     * Every method here is a Kotlin suspend function seen from Java. The result goes to the
     * Continuation, and the returned Object is either that result or the coroutine suspension
     * marker. This call yields a list of summaries, unlike the single-summary calls below.
     */
    Object getSalesSummaryHistory(Continuation<? super List<SalesSummaryRemote>> continuation);

    /**
     * Gets user's sales history.
     *
     * @param pageIndex page index
     * @param pageSize number of elements per page
     */
    Object getSalesHistory(int pageIndex, int pageSize, Continuation<? super SimplePaginationRemote<SaleHistoryRemote>> continuation);

    /**
     * Gets user's sales history for a specific year and month.
     *
     * @param year      year
     * @param month     month
     * @param pageIndex page index
     * @param pageSize  number of elements per page
     */
    Object getSalesHistoryMonth(int year, int month, int pageIndex, int pageSize, Continuation<? super SimplePaginationRemote<SaleHistoryRemote>> continuation);

    /**
     * Gets sales summary.
     */
    Object getSalesSummary(Continuation<? super SalesSummaryRemote> continuation);

    /**
     * Gets sales summary for a specific year.
     *
     * @param year year
     */
    Object getSalesSummaryYear(int year, Continuation<? super SalesSummaryRemote> continuation);

    /**
     * Gets sales summary for a specific month of a year.
     *
     * @param year  year
     * @param month month of year
     */
    Object getSalesSummaryMonth(int year, int month, Continuation<? super SalesSummaryRemote> continuation);
}

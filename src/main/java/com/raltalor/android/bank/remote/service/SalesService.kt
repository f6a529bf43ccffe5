/*
 * Declares the Retrofit endpoints for the current user's sales: one overall summary, a list of
 * summaries, monthly and yearly summaries, and paged sale history either overall or for one month.
 * Each call is a suspend function, so it has to run inside a coroutine. Retrofit builds each
 * request URL from the annotated path and parameters. The paged calls take an index and a count
 * and wrap their entries in SimplePaginationRemote.
 */
package com.raltalor.android.bank.remote.service

import com.raltalor.android.bank.remote.model.SaleHistoryRemote
import com.raltalor.android.bank.remote.model.SalesSummaryRemote
import com.raltalor.android.common.remote.model.SimplePaginationRemote
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SalesService {

    /**
     * The leading slash makes each path resolve from the host of the base URL rather than from any
     * path the base URL already has.
     */
    @GET("/api/v1/users/me/sales/summary")
    suspend fun getSalesSummary(): SalesSummaryRemote

    @GET("/api/v1/users/me/sales/summary/history")
    suspend fun getSalesSummaryHistory(): List<SalesSummaryRemote>

    /**
     * index and count are sent as query parameters, so index 0 and count 20 request
     * .../sales/history?index=0&count=20.
     */
    @GET("/api/v1/users/me/sales/history")
    suspend fun getSalesHistory(
        @Query("index") index: Int,
        @Query("count") count: Int
    ): SimplePaginationRemote<SaleHistoryRemote>

    /**
     * {year} and {month} are replaced by the argument values as path segments.
     */
    @GET("/api/v1/users/me/sales/summary/{year}/{month}")
    suspend fun getSalesSummaryMonth(
        @Path("year") year: Int,
        @Path("month") month: Int
    ): SalesSummaryRemote

    @GET("/api/v1/users/me/sales/summary/{year}")
    suspend fun getSalesSummaryYear(@Path("year") year: Int): SalesSummaryRemote

    @GET("/api/v1/users/me/sales/history/{year}/{month}")
    suspend fun getSalesHistoryMonth(
        @Path("year") year: Int,
        @Path("month") month: Int,
        @Query("index") index: Int,
        @Query("count") count: Int
    ): SimplePaginationRemote<SaleHistoryRemote>
}

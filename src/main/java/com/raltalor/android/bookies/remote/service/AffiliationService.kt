/*
 * Declares Retrofit suspend endpoints for the current user's ("me") affiliation earnings, so each
 * method must be called from a coroutine. Overall and per-month summary calls return
 * AffiliationSummaryRemote. The monthly history call returns a list of AffiliationHistoryRemote.
 * The per-tracker calls return TrackerAffiliationRemote.
 */
package com.raltalor.android.bookies.remote.service

import com.raltalor.android.bookies.remote.model.AffiliationHistoryRemote
import com.raltalor.android.bookies.remote.model.AffiliationSummaryRemote
import com.raltalor.android.bookies.remote.model.TrackerAffiliationRemote
import retrofit2.http.GET
import retrofit2.http.Path

interface AffiliationService {

    @GET("/api/v1/users/me/affiliation/summary")
    suspend fun getAffiliationSummary(): AffiliationSummaryRemote

    @GET("/api/v1/users/me/affiliation/summary/history")
    suspend fun getAffiliationSummaryHistory(): List<AffiliationSummaryRemote>

    /**
     * Year and month go into the path as plain integer segments, and nothing here checks their
     * range.
     */
    @GET("/api/v1/users/me/affiliation/summary/{year}/{month}")
    suspend fun getAffiliationSummaryMonth(
            @Path("year") year: Int,
            @Path("month") month: Int
    ): AffiliationSummaryRemote

    /**
     * Uses the same year and month path shape as getAffiliationSummaryMonth but without /summary,
     * and returns a list instead of one summary.
     */
    @GET("/api/v1/users/me/affiliation/{year}/{month}")
    suspend fun getAffiliationHistoryMonth(
            @Path("year") year: Int,
            @Path("month") month: Int
    ): List<AffiliationHistoryRemote>

    /**
     * Here trackerId is an Int, while TrackerService.getUserTracker takes a Long for the same path
     * segment.
     */
    @GET("/api/v1/users/me/trackers/{trackerId}/affiliation")
    suspend fun getAffiliation(@Path("trackerId") trackerId: Int): TrackerAffiliationRemote

    @GET("/api/v1/users/me/trackers/{trackerId}/affiliation/{year}/{month}")
    suspend fun getAffiliationMonth(
            @Path("trackerId") trackerId: Int,
            @Path("year") year: Int,
            @Path("month") month: Int
    ): TrackerAffiliationRemote
}

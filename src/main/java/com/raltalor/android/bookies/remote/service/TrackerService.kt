/*
 * Declares Retrofit suspend endpoints for bookmaker suggestions, the user's book data and the
 * user's trackers. Book data and another user's public trackers are paged with index and count
 * query parameters and come back as SimplePaginationRemote. Tracker lookups return
 * UserTrackerRemote. requestTracker posts to a tracker's path, and updateTracker then sends an
 * UpdateUserTrackerRemote body to change its position or visibility.
 */
package com.raltalor.android.bookies.remote.service

import com.raltalor.android.bookies.remote.model.BookRemote
import com.raltalor.android.bookies.remote.model.BookUserParam
import com.raltalor.android.bookies.remote.model.BookUserRemote
import com.raltalor.android.bookies.remote.model.UpdateUserTrackerRemote
import com.raltalor.android.bookies.remote.model.UserTrackerRemote
import com.raltalor.android.common.remote.model.SimplePaginationRemote
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface TrackerService {

    @GET("/api/v1/suggestions/books")
    suspend fun getBookMakersSuggestions(): List<BookRemote>

    /**
     * Retrofit leaves out a query parameter whose value is null, so passing null for verified
     * sends only onlyRegistered, index and count.
     */
    @GET("/api/v1/users/me/books")
    suspend fun getBooksUserData(
        @Query("onlyRegistered") onlyRegistered: Boolean,
        @Query("verified") verified: Boolean?,
        @Query("index") index: Int,
        @Query("count") count: Int
    ): SimplePaginationRemote<BookUserRemote>

    /**
     * Returns Unit, so a caller learns of a failed update only through the exception the call
     * throws.
     */
    @PUT("/api/v1/users/me/books/{bookId}")
    suspend fun updateBookUserData(@Path("bookId") bookId: Int, @Body userParam: BookUserParam)

    // Search all the bookmakers of a country with associated trackers
    @GET("/api/v1/users/me/trackers")
    suspend fun getAllowedTrackers(@Query("country") country: String?): List<UserTrackerRemote>

    // Search all the bookmakers with generated affiliation links
    @GET("/api/v1/users/me/trackers/enabled")
    suspend fun getEnabledTrackers(@Query("country") country: String?): List<UserTrackerRemote>

    // Get a particular tracker from a Book
    @GET("/api/v1/users/me/trackers/{trackerId}")
    suspend fun getUserTracker(@Path("trackerId") trackerId: Long): UserTrackerRemote

    // Get trackers from a user.
    @GET("/api/v1/users/{userId}/trackers/public")
    suspend fun getPublicTrackers(
        @Path("userId") userId: Int,
        @Query("index") index: Int,
        @Query("count") count: Int
    ): SimplePaginationRemote<UserTrackerRemote>

    /**
     * This is a POST with no body to the same path that updateTracker PUTs to, and it returns the
     * resulting UserTrackerRemote.
     */
    @POST("/api/v1/users/me/trackers/{trackerId}")
    suspend fun requestTracker(@Path("trackerId") trackerId: Int): UserTrackerRemote

    // Update the position and visibility
    @PUT("/api/v1/users/me/trackers/{trackerId}")
    suspend fun updateTracker(
        @Path("trackerId") trackerId: Int,
        @Body userParam: UpdateUserTrackerRemote
    )
}

/*
 * Declares the Retrofit endpoints for pages, slides, promotions, consents and form responses, and
 * LandingServiceAdapter forwards to the implementation Retrofit builds from it. Each method
 * suspends, so failures reach the calling coroutine as exceptions. Paths begin with a slash, so
 * they resolve against the base URL's host. The form update body carries @JvmSuppressWildcards
 * because Retrofit rejects the wildcard type Kotlin would otherwise emit for Map<Long, Any?>.
 */
package com.raltalor.android.landings.remote

import com.raltalor.android.common.remote.model.SimplePaginationRemote
import com.raltalor.android.landings.remote.model.ConsentRemote
import com.raltalor.android.landings.remote.model.FormResponseRemote
import com.raltalor.android.landings.remote.model.PageRemote
import com.raltalor.android.landings.remote.model.PromotionRemote
import com.raltalor.android.landings.remote.model.PromotionTypeRemote
import com.raltalor.android.landings.remote.model.SlideRemote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface LandingService {

    @GET("/api/v1/pages/{pageId}")
    suspend fun getPage(@Path("pageId") idOrAlias: String): PageRemote?

    @GET("/api/v1/slides/{name}")
    suspend fun getSlide(@Path("name") name: String?): SlideRemote

    /**
     * Retrofit leaves a null appVersion or countryCode out of the query string, and the same holds
     * for a null required on the consents call.
     */
    @GET("/api/v1/promos/random")
    suspend fun getRandomPromo(
        @Query("promoType") promoType: PromotionTypeRemote,
        @Query("appVersion") appVersion: String?,
        @Query("country") countryCode: String?
    ): PromotionRemote

    @PUT("/api/v1/promos/{promoId}/viewed")
    suspend fun viewedPromo(@Path("promoId") promoId: Long)

    @PUT("/api/v1/promos/{promoId}/rejected")
    suspend fun rejectPromo(@Path("promoId") promoId: Long)

    @GET("/api/v1/consents/pending")
    suspend fun getConsents(
        @Query("required") required: Boolean?
    ): List<ConsentRemote>

    @PUT("/api/v1/consents/{consentId}/accepted")
    suspend fun acceptConsent(@Path("consentId") consentId: Long)

    @GET("/api/v1/forms/{formId}/responses")
    suspend fun getFormResponses(
        @Path("formId") formId: Long,
        @Query("index") index: Int,
        @Query("count") count: Int
    ): SimplePaginationRemote<FormResponseRemote>?

    @POST("/api/v1/forms/{formId}/responses")
    suspend fun updateFormResponses(
        @Path("formId") formId: Long,
        @Body formValueParameter: Map<Long, @JvmSuppressWildcards Any?>
    )
}

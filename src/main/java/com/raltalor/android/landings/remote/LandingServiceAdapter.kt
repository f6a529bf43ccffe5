/*
 * Implements LandingsRemoteApi by forwarding each call unchanged to the Retrofit LandingService,
 * with no caching, retry or error handling, so any exception from the service reaches the caller
 * as thrown. The service declares a non-null slide and promotion, but this adapter declares them
 * nullable, so callers of the interface must handle null even though the adapter only passes the
 * service result through.
 */
package com.raltalor.android.landings.remote

import com.raltalor.android.common.remote.model.SimplePaginationRemote
import com.raltalor.android.landings.remote.model.ConsentRemote
import com.raltalor.android.landings.remote.model.FormResponseRemote
import com.raltalor.android.landings.remote.model.PageRemote
import com.raltalor.android.landings.remote.model.PromotionRemote
import com.raltalor.android.landings.remote.model.PromotionTypeRemote
import com.raltalor.android.landings.remote.model.SlideRemote

class LandingServiceAdapter(private val service: LandingService) : LandingsRemoteApi {

    override suspend fun getPage(idOrAlias: String): PageRemote? = service.getPage(idOrAlias)

    override suspend fun getSlide(name: String?): SlideRemote? = service.getSlide(name)

    override suspend fun getRandomPromo(
        promoType: PromotionTypeRemote,
        appVersion: String?,
        countryCode: String?
    ): PromotionRemote? = service.getRandomPromo(promoType, appVersion, countryCode)

    override suspend fun viewedPromo(promoId: Long) {
        service.viewedPromo(promoId)
    }

    override suspend fun rejectPromo(promoId: Long) {
        service.rejectPromo(promoId)
    }

    override suspend fun getConsents(required: Boolean?): List<ConsentRemote> {
        return service.getConsents(required)
    }

    override suspend fun acceptConsent(consentId: Long) {
        service.acceptConsent(consentId)
    }

    override suspend fun getFormResponses(
        formId: Long,
        index: Int,
        count: Int
    ): SimplePaginationRemote<FormResponseRemote>? {
        return service.getFormResponses(formId, index, count)
    }

    /**
     * The map becomes the request body through Retrofit's converter, and null values are handed
     * over as they are, so whether they are written out depends on that converter's settings.
     */
    override suspend fun updateFormResponses(formId: Long, formValues: Map<Long, Any?>) {
        service.updateFormResponses(formId, formValues)
    }
}

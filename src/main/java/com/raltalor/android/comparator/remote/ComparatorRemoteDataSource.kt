/*
 * Implements ComparatorRemoteSource by forwarding each call to ComparatorService and returning its
 * result unchanged. Nothing here catches errors, so any exception the service throws reaches the
 * caller as it is. The list calls page by index plus count. Apart from the forwarding, the only
 * work done is renaming arguments to the service's parameter names.
 */
package com.raltalor.android.comparator.remote

import com.raltalor.android.common.remote.model.SimplePaginationRemote
import com.raltalor.android.comparator.remote.model.CmptCompetitionRemote
import com.raltalor.android.comparator.remote.model.CmptSportEventRemote
import com.raltalor.android.comparator.remote.model.FeaturedTipRemote

public class ComparatorRemoteDataSource internal constructor(
    private val service: ComparatorService
): ComparatorRemoteSource {

    override suspend fun getSportEventsPage(
        index: Int,
        count: Int
    ): SimplePaginationRemote<CmptSportEventRemote> {
        return service.getPopularSportEvents(
            index = index,
            count = count
        )
    }

    /**
     * includeProviderMarketName is sent as the includeMarkets query parameter. A null in either
     * flag leaves that parameter out of the request, because Retrofit skips null query values.
     */
    override suspend fun getFilteredSportEvents(
        includeProviderMarketName: Boolean?,
        featuredMarketRequired: Boolean?,
        index: Int,
        count: Int
    ): SimplePaginationRemote<CmptSportEventRemote> {
        return service.getFeatureEvents(
            includeMarkets = includeProviderMarketName,
            featuredMarketRequired = featuredMarketRequired,
            index = index,
            count = count
        )
    }

    override suspend fun getCompetitions(
        query: String?,
        sportId: Int?,
        categoryId: Int?,
        index: Int,
        count: Int
    ): SimplePaginationRemote<CmptCompetitionRemote> {
        // Named arguments keep categoryId and sportId mapped correctly, even though the service
        // declares them in the opposite order.
        return service.getCompetitions(
            query = query,
            categoryId = categoryId,
            sportId = sportId,
            index = index,
            count = count
        )
    }

    override suspend fun getEvent(
        eventId: Long,
        includeProviderMarketName: Boolean?
    ): CmptSportEventRemote {
        // Returns the single event directly rather than a page. includeProviderMarketName again
        // maps to includeMarkets.
        return service.getEvent(
            eventId = eventId,
            includeMarkets = includeProviderMarketName
        )
    }

    override suspend fun getEvents(
        sportId: Int?,
        categoryCompetitionId: Long?,
        competitionId: Long?,
        includeUnschedule: Boolean?,
        includeProviderMarketName: Boolean?,
        featuredMarketRequired: Boolean?,
        index: Int,
        count: Int
    ): SimplePaginationRemote<CmptSportEventRemote> {
        // categoryCompetitionId is forwarded to the service parameter that is sent under the query
        // name categoryId.
        return service.getEvents(
            sportId = sportId,
            categoryCompetitionId = categoryCompetitionId,
            competitionId = competitionId,
            includeUnschedule = includeUnschedule,
            includeMarkets = includeProviderMarketName,
            featuredMarketRequired = featuredMarketRequired,
            index = index,
            count = count
        )
    }

    override suspend fun getFeaturedTips(
        index: Int,
        count: Int
    ): SimplePaginationRemote<FeaturedTipRemote> {
        // Uses the same index/count paging as the event lists, but yields FeaturedTipRemote items.
        return service.getFeaturedTips(
            index = index,
            count = count
        )
    }
}

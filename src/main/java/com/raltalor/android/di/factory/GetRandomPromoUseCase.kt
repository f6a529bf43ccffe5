/*
 * Requests one random promotion of a given type from the landings remote API, optionally narrowed
 * by a keyword and a tag, and returns the result as is.
 */
package com.raltalor.android.di.factory

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.landings.remote.LandingsRemoteApi
import com.raltalor.android.landings.remote.model.PromotionRemote
import com.raltalor.android.landings.remote.model.PromotionTypeRemote

open class GetRandomPromoUseCase(
    private val landingRemote: LandingsRemoteApi,
) : SuspendUseCase<PromotionRemote, GetRandomPromoUseCase.RandomPromoParams>() {

    override suspend fun buildUseCase(params: RandomPromoParams): PromotionRemote {
        return landingRemote.getRandomPromo(
            params.promotionType,
            params.keyword,
            params.tag,
        )
    }

    /**
     * keyword and tag default to null, so callers may supply only promotionType; nulls are
     * forwarded unchanged to getRandomPromo.
     */
    class RandomPromoParams(
        val promotionType: PromotionTypeRemote,
        val keyword: String? = null,
        val tag: String? = null,
    )
}

/*
 * Builds a `PageViewModel` by passing the five given use cases straight through, in the same
 * order, to its constructor. Each call returns a new instance typed only as `ViewModel`, so
 * callers that need `PageViewModel` members must cast.
 */
package com.raltalor.android.di.component

import androidx.lifecycle.ViewModel
import com.raltalor.android.di.factory.AcceptConsentUseCase
import com.raltalor.android.di.factory.GetPageUseCase
import com.raltalor.android.di.factory.UpdateFormResponsesUseCase
import com.raltalor.android.di.factory.ViewPromoUseCase
import com.raltalor.android.form.submission.PageViewModel
import com.raltalor.android.user.usecase.FollowUserUseCase

class PageViewModelFactory {
    fun createPageViewModel(
        getPageUseCase: GetPageUseCase,
        viewedPromotionUseCase: ViewPromoUseCase,
        acceptConsentUseCase: AcceptConsentUseCase,
        updateFormResponsesUseCase: UpdateFormResponsesUseCase,
        followUserUseCase: FollowUserUseCase
    ): ViewModel = PageViewModel(
        getPageUseCase,
        viewedPromotionUseCase,
        acceptConsentUseCase,
        updateFormResponsesUseCase,
        followUserUseCase
    )
}

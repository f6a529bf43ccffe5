/*
 * Builds a `ConsentPromoViewModel` from the promotion, rejection, viewed-promotion and consent use
 * cases, passed positionally in that order. Each call makes a new instance, returned as a plain
 * `ViewModel`.
 */
package com.raltalor.android.di.component

import androidx.lifecycle.ViewModel
import com.raltalor.android.di.factory.GetConsentsUseCase
import com.raltalor.android.di.factory.GetRandomPromoUseCase
import com.raltalor.android.di.factory.RejectPromoUseCase
import com.raltalor.android.di.factory.ViewPromoUseCase
import com.raltalor.android.form.submission.ConsentPromoViewModel

class PromotionViewModelFactory {
    fun createPromotionViewModel(getPromotionUseCase: GetRandomPromoUseCase, rejectPromotionUseCase: RejectPromoUseCase, viewedPromotionUseCase: ViewPromoUseCase, getConsentsUseCase: GetConsentsUseCase  ): ViewModel =
        ConsentPromoViewModel(getPromotionUseCase, rejectPromotionUseCase, viewedPromotionUseCase, getConsentsUseCase)
}

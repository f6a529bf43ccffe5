/*
 * Builds a UserTrackerViewModel and returns it typed as ViewModel; the three use cases are passed
 * positionally in the order the constructor takes them: tracker affiliation, update, then user
 * tracker.
 */
package com.raltalor.android.di

import androidx.lifecycle.ViewModel
import com.raltalor.android.bookies.usecase.AffiliationTrackerUseCase
import com.raltalor.android.bookies.usecase.UpdateUserTrackerUseCase
import com.raltalor.android.bookies.usecase.UserTrackerUseCase
import com.raltalor.android.tracker.viewmodel.UserTrackerViewModel

class AgreementDetailViewModelFactory {

    fun createAgreementDetailFactory(
        getTrackerAffiliationUseCase: AffiliationTrackerUseCase,
        updateUserTrackerUseCase: UpdateUserTrackerUseCase,
        getUserTrackerUseCase: UserTrackerUseCase
    ): ViewModel =
        UserTrackerViewModel(
            getTrackerAffiliationUseCase,
            updateUserTrackerUseCase,
            getUserTrackerUseCase
        )
}

/*
 * Builds an OddsFormatViewModel from the user basic info, odds format read and odds format update
 * use cases.
 */
package com.raltalor.android.injection.activity

import androidx.lifecycle.ViewModel
import com.raltalor.android.usecase.OddsFormatUseCase
import com.raltalor.android.usecase.UpdateOddsFormat
import com.raltalor.android.settings.viewmodel.OddsFormatViewModel
import com.raltalor.android.user.usecase.UserBasicUseCase
import dagger.Module
import dagger.Provides

@Module
class OddsSettingsViewModelModule {

    /**
     * Bound under ViewModel; the three arguments follow the constructor's positional order.
     */
    @Provides
    fun provideOddsSettingsViewModel(
        getUserBasicInfoUseCase: UserBasicUseCase,
        getOddsFormat: OddsFormatUseCase,
        updateOddsFormat: UpdateOddsFormat
    ): ViewModel = OddsFormatViewModel(getUserBasicInfoUseCase, getOddsFormat, updateOddsFormat)
}

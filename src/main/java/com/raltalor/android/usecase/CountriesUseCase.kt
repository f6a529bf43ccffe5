/*
 * Returns the list of countries from the settings data source, with the caller's filter choosing
 * which of three source queries runs.
 */
package com.raltalor.android.usecase

import com.raltalor.android.common.remote.model.CountryRemote
import com.raltalor.android.device.repository.SettingsDataSource
import com.raltalor.android.common.usecase.SuspendUseCase

class CountriesUseCase(private val deviceRepository: SettingsDataSource) :
    SuspendUseCase<List<CountryRemote>, CountriesUseCase.CountryFilter>() {

    override suspend fun buildUseCase(params: CountryFilter): List<CountryRemote> {
        // The when is exhaustive over the enum, so adding a filter constant fails compilation
        // until a query is chosen for it.
        return when (params) {
            CountryFilter.ALL -> deviceRepository.getAppCountries()

            CountryFilter.TRACKERS_ENABLED -> deviceRepository.getCountriesWithTrackersEnabled()

            CountryFilter.TRACKERS_ALLOWED -> deviceRepository.getCountriesWithTrackersAllowed()
        }
    }

    enum class CountryFilter {
        ALL,
        TRACKERS_ENABLED,
        TRACKERS_ALLOWED
    }
}

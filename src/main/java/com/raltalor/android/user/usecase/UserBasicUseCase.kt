/*
 * Loads the user and the device country code with the same forceRefresh flag, then maps the user
 * to a basic domain model carrying a flag derived from the IP country.
 */
package com.raltalor.android.user.usecase

import com.raltalor.android.user.remote2.UserRemoteDataSource
import com.raltalor.android.factory.mapping.mapToDomain
import com.raltalor.android.factory.mapping.mapToUserBasicDomain
import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.device.repository.SettingsDataSource
import com.raltalor.android.user.domain.model.UserBasicDomain
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.zip

open class UserBasicUseCase(
    private val userRepository: UserRemoteDataSource,
    private val deviceRepository: SettingsDataSource
) : SuspendUseCase<UserBasicDomain, Boolean>() {

    /**
     * The user is fetched before the country code, and zip only pairs the two finished values. For
     * example, "ES" gives true and "IT" gives false.
     */
    override suspend fun buildUseCase(forceRefresh: Boolean): UserBasicDomain =
        flowOf(userRepository.getUser(forceRefresh)).zip(
            flowOf(deviceRepository.getCountryCode(forceRefresh))
        ) { user, ipLocationCountry ->
            // The flag is set when the IP location is not Italy
            user.mapToDomain().mapToUserBasicDomain(
                ipLocationCountry != ITALIAN_COUNTRY_CODE
            )
        }.first()

    companion object {
        // The match is exact and case-sensitive, so a lowercase "it" would set the flag to true.
        private const val ITALIAN_COUNTRY_CODE = "IT"
    }
}

package com.raltalor.android.auth.presentation.navigator

import com.raltalor.android.auth.params.CountryCommand

/**
 * The register screen's country commands, posted by RegisterViewModel.countries.
 */
typealias RegisterNavigator = CountryCommand

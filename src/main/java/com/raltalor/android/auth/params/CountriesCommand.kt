/*
 * Carries a list of countries and the index of the entry to preselect.
 */
package com.raltalor.android.auth.params

import com.raltalor.android.common.presentation.model.CountryPresentation

class CountriesCommand(
    val countries: List<CountryPresentation>,
    val selectedIndex: Int
) : CountryCommand()

/*
 * Country name and code that displays as the name and sorts with a default-locale Collator at
 * PRIMARY strength, so case and accent differences compare equal.
 */
package com.raltalor.android.common.presentation.model

import java.text.Collator

class CountryPresentation(val country: String, val countryCode: String) : Comparable<CountryPresentation> {
    override fun toString(): String {
        return country
    }

    override fun compareTo(country: CountryPresentation): Int {
        val collator = Collator.getInstance()
        collator.strength = Collator.PRIMARY
        return collator.compare(this.country, country.country)
    }

}

/*
 * Converts odds formats between the presentation and data layers, and turns a remote country into
 * its presentation form. The two odds mappers are exact inverses: each maps a constant to the
 * same-named constant, so a round trip returns the starting value. Each when covers every enum
 * constant, so no else branch is needed.
 */
package com.raltalor.android.events.mapper

import com.raltalor.android.common.data.model.OddsFormatData
import com.raltalor.android.common.presentation.model.CountryPresentation
import com.raltalor.android.common.presentation.model.OddsFormatPresentation
import com.raltalor.android.common.remote.model.CountryRemote

internal fun OddsFormatPresentation.mapOddsFormatToData() = when (this) {
    OddsFormatPresentation.DECIMAL -> OddsFormatData.DECIMAL
    OddsFormatPresentation.AMERICAN -> OddsFormatData.AMERICAN
    OddsFormatPresentation.FRACTIONAL -> OddsFormatData.FRACTIONAL
}

internal fun CountryRemote.mapCountryToPresentation() = CountryPresentation(this.name, this.code)
internal fun OddsFormatData.mapOddsFormatToPresentation() = when (this) {
    OddsFormatData.DECIMAL -> OddsFormatPresentation.DECIMAL
    OddsFormatData.AMERICAN -> OddsFormatPresentation.AMERICAN
    OddsFormatData.FRACTIONAL -> OddsFormatPresentation.FRACTIONAL
}

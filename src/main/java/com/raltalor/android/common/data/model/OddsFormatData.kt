/*
 * Data-layer counterpart of OddsFormatCache, with the same three odds formats.
 */
package com.raltalor.android.common.data.model

enum class OddsFormatData {
    DECIMAL,
    AMERICAN,
    FRACTIONAL
}

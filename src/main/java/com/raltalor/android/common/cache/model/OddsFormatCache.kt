/*
 * Odds formats the cache can hold: decimal, American or fractional.
 */
package com.raltalor.android.common.cache.model

enum class OddsFormatCache() {
    DECIMAL,
    AMERICAN,
    FRACTIONAL
}

/*
 * Lists the three supported odds formats.
 */
package com.raltalor.android.common.remote.model

enum class OddsFormatRemote {
    DECIMAL, AMERICAN, FRACTIONAL
}

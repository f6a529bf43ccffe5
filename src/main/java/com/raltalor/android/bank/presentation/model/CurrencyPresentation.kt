/*
 * Lists the display currencies; PricePresentation parcels them by ordinal, so entry order must
 * stay fixed.
 */
package com.raltalor.android.bank.presentation.model

enum class CurrencyPresentation
{
    EUR,
    USD,
    GBP
}

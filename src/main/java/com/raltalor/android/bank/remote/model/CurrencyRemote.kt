/*
 * Lists the currency codes that remote sales and price data can carry.
 */
package com.raltalor.android.bank.remote.model

enum class CurrencyRemote {
    EUR,
    USD,
    GBP
}

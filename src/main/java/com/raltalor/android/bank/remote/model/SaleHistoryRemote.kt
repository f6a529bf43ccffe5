/*
 * Carries one remote sales-history entry: year, month, offer type, counts, gross and net totals,
 * and currency.
 */
package com.raltalor.android.bank.remote.model

class SaleHistoryRemote(
    val year: Int,
    val month: Int,
    val purchaseOffer: OfferTypeRemote,
    val amount: Double,
    val transactions: Int,
    val quantity: Int,
    val total: Double,
    val netTotal: Double,
    val currency: CurrencyRemote
)

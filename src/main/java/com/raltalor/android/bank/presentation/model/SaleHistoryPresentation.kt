/*
 * Describes one sales history row for display: year and month, offer type, amounts, counts and
 * currency.
 */
package com.raltalor.android.bank.presentation.model

class SaleHistoryPresentation(
    val year: Int,
    val month: Int,
    val purchaseOffer: OfferTypePresentation,
    val amount: Double,
    val transactions: Int,
    val quantity: Int,
    val total: Double,
    val netTotal: Double,
    val currency: CurrencyPresentation
)

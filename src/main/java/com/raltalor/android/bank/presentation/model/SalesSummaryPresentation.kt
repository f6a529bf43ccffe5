/*
 * Summarises sales for display: total, currency, subscription and post counts, with optional year
 * and month.
 */
package com.raltalor.android.bank.presentation.model

class SalesSummaryPresentation(
    val total: Double,
    val currency: CurrencyPresentation,
    val year: Int?,
    val month: Int?,
    val subscriptions: Int,
    val posts: Int
)

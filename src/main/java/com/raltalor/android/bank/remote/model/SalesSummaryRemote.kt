/*
 * Carries a remote sales summary whose year and month may be absent, with quantity, total,
 * currency and subscription and post counts.
 */
package com.raltalor.android.bank.remote.model

class SalesSummaryRemote(
    val quantity: Int,
    val total: Double,
    val currency: CurrencyRemote,
    val year: Int?,
    val month: Int?,
    val subscriptions: Int,
    val posts: Int
)

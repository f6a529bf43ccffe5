/*
 * Enumerates the offer kinds a sale can record: fixed-length subscriptions, their renewals,
 * premium-service periods, date-bounded variants, single posts and packs.
 */
package com.raltalor.android.bank.presentation.model

@Suppress("EnumEntryName")
enum class OfferTypePresentation {
    ONE_MONTH,
    TWO_MONTHS,
    THREE_MONTHS,
    SIX_MONTHS,
    ONE_YEAR,
    ONE_POST,
    PREMIUM_SERVICE_ONE_MONTH,
    PREMIUM_SERVICE_TWO_MONTHS,
    PREMIUM_SERVICE_THREE_MONTHS,
    PREMIUM_SERVICE_SIX_MONTHS,
    PREMIUM_SERVICE_ONE_YEAR,
    PREMIUM_SERVICE_UNTIL_DATE,
    UNTIL_DATE,
    ONE_MONTH_RENEWAL,
    TWO_MONTHS_RENEWAL,
    THREE_MONTHS_RENEWAL,
    SIX_MONTHS_RENEWAL,
    PACK
}

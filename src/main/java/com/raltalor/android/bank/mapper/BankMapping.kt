/*
 * Converts bank data from remote and domain models into presentation models, with reverse
 * converters for currency and price back to the remote form. Enum values are translated one
 * constant at a time in exhaustive when expressions, and composite models are built field by
 * field, calling those enum converters for their nested currency and offer type. Affiliation
 * summaries are handed to AffiliationMapper instead of being mapped here. Every function is a pure
 * extension with no shared state, so they can be called in any order.
 */
package com.raltalor.android.bank.mapper

import com.raltalor.android.bank.domain.model.BankMonthlyProgressionDomain
import com.raltalor.android.bank.domain.model.BankSummaryDomain
import com.raltalor.android.bank.presentation.model.BankMonthlyProgressionPresentation
import com.raltalor.android.bank.presentation.model.BankSummaryPresentation
import com.raltalor.android.bank.presentation.model.CurrencyPresentation
import com.raltalor.android.bank.presentation.model.OfferTypePresentation
import com.raltalor.android.bank.presentation.model.PricePresentation
import com.raltalor.android.bank.presentation.model.SaleHistoryPresentation
import com.raltalor.android.bank.presentation.model.SalesSummaryPresentation
import com.raltalor.android.bank.remote.model.CurrencyRemote
import com.raltalor.android.bank.remote.model.OfferTypeRemote
import com.raltalor.android.bank.remote.model.PriceRemote
import com.raltalor.android.bank.remote.model.SaleHistoryRemote
import com.raltalor.android.bank.remote.model.SalesSummaryRemote
import com.raltalor.android.bookies.mapper.AffiliationMapper

/**
 * Builds the screen summary from two separately mapped parts: sales go through the sales summary
 * converter, while affiliation is delegated to AffiliationMapper.
 */
fun BankSummaryDomain.toBankSummaryPresentation(): BankSummaryPresentation =
    BankSummaryPresentation(
        sales = sales.toSalesSummaryPresentation(),
        affiliation = AffiliationMapper.toSummaryPresentation(affiliation)
    )

/**
 * The when has no else branch, so adding a constant to CurrencyRemote stops compilation until a
 * matching presentation constant is mapped here.
 */
fun CurrencyRemote.toCurrencyPresentation(): CurrencyPresentation =
    when (this) {
        CurrencyRemote.EUR -> CurrencyPresentation.EUR
        CurrencyRemote.USD -> CurrencyPresentation.USD
        CurrencyRemote.GBP -> CurrencyPresentation.GBP
    }

/**
 * Offer types map by identical name; renewal and premium variants are separate constants, so
 * ONE_MONTH_RENEWAL never collapses into ONE_MONTH.
 */
fun OfferTypeRemote.toOfferTypePresentation(): OfferTypePresentation =
    when (this) {
        OfferTypeRemote.ONE_MONTH -> OfferTypePresentation.ONE_MONTH
        OfferTypeRemote.TWO_MONTHS -> OfferTypePresentation.TWO_MONTHS
        OfferTypeRemote.THREE_MONTHS -> OfferTypePresentation.THREE_MONTHS
        OfferTypeRemote.SIX_MONTHS -> OfferTypePresentation.SIX_MONTHS
        OfferTypeRemote.ONE_YEAR -> OfferTypePresentation.ONE_YEAR
        OfferTypeRemote.ONE_POST -> OfferTypePresentation.ONE_POST
        OfferTypeRemote.PREMIUM_SERVICE_ONE_MONTH -> OfferTypePresentation.PREMIUM_SERVICE_ONE_MONTH
        OfferTypeRemote.UNTIL_DATE -> OfferTypePresentation.UNTIL_DATE
        OfferTypeRemote.ONE_MONTH_RENEWAL -> OfferTypePresentation.ONE_MONTH_RENEWAL
        OfferTypeRemote.TWO_MONTHS_RENEWAL -> OfferTypePresentation.TWO_MONTHS_RENEWAL
        OfferTypeRemote.THREE_MONTHS_RENEWAL -> OfferTypePresentation.THREE_MONTHS_RENEWAL
        OfferTypeRemote.SIX_MONTHS_RENEWAL -> OfferTypePresentation.SIX_MONTHS_RENEWAL
        OfferTypeRemote.PACK -> OfferTypePresentation.PACK
        OfferTypeRemote.PREMIUM_SERVICE_TWO_MONTHS -> OfferTypePresentation.PREMIUM_SERVICE_TWO_MONTHS
        OfferTypeRemote.PREMIUM_SERVICE_THREE_MONTHS -> OfferTypePresentation.PREMIUM_SERVICE_THREE_MONTHS
        OfferTypeRemote.PREMIUM_SERVICE_SIX_MONTHS -> OfferTypePresentation.PREMIUM_SERVICE_SIX_MONTHS
        OfferTypeRemote.PREMIUM_SERVICE_ONE_YEAR -> OfferTypePresentation.PREMIUM_SERVICE_ONE_YEAR
        OfferTypeRemote.PREMIUM_SERVICE_UNTIL_DATE -> OfferTypePresentation.PREMIUM_SERVICE_UNTIL_DATE
    }

/**
 * The amount is passed through unchanged, with no rounding or currency conversion; only the
 * currency enum is translated.
 */
fun PriceRemote.toPricePresentation(): PricePresentation =
    PricePresentation(
        amount = amount,
        currency = currency.toCurrencyPresentation()
    )

/**
 * The numeric fields are copied as they are and never recomputed here, so netTotal is not derived
 * from total.
 */
fun SaleHistoryRemote.toSaleHistoryPresentation(): SaleHistoryPresentation =
    SaleHistoryPresentation(
        year = year,
        month = month,
        purchaseOffer = purchaseOffer.toOfferTypePresentation(),
        amount = amount,
        transactions = transactions,
        quantity = quantity,
        total = total,
        netTotal = netTotal,
        currency = currency.toCurrencyPresentation()
    )

/**
 * Each history list is mapped element by element in its original order, and an empty list yields
 * an empty list. The two lists are mapped independently, with no check that their lengths match.
 */
fun BankMonthlyProgressionDomain.toMonthlyProgressionPresentation(): BankMonthlyProgressionPresentation =
    BankMonthlyProgressionPresentation(
        salesSummaryHistory = salesSummaryHistory.map { it.toSalesSummaryPresentation() },
        affiliationSummaryHistory = affiliationSummaryHistory.map { 
            AffiliationMapper.toSummaryPresentation(it) 
        }
    )

// Inverse mappers

fun CurrencyPresentation.toCurrencyRemote(): CurrencyRemote =
    when (this) {
        // Mirrors the forward currency mapping, so converting to presentation and back returns the
        // same constant.
        CurrencyPresentation.EUR -> CurrencyRemote.EUR
        CurrencyPresentation.USD -> CurrencyRemote.USD
        CurrencyPresentation.GBP -> CurrencyRemote.GBP
    }

/**
 * Used when a presentation price must be sent to the remote side; the amount is copied exactly.
 */
fun PricePresentation.toPriceRemote(): PriceRemote =
    PriceRemote(
        amount = this.amount,
        currency = this.currency.toCurrencyRemote()
    )

/**
 * Year and month are copied without validation, so whatever period the remote summary covers is
 * the period shown.
 */
fun SalesSummaryRemote.toSalesSummaryPresentation(): SalesSummaryPresentation =
    SalesSummaryPresentation(
        total = total,
        currency = currency.toCurrencyPresentation(),
        year = year,
        month = month,
        subscriptions = subscriptions,
        posts = posts
    )

/*
 * Wraps AppsFlyer in-app event logging. Each af function builds a parameter map and logs a named
 * event on the shared AppsFlyerLib instance, passing the application context. Every fixed event
 * except the tipster follow stamps the call time through formatToAppsFlyerTimestamp, while the
 * web-view event forwards the caller's name and map unchanged. The log functions are thin aliases
 * that reorder arguments or take the context as a plain parameter. setCustomerId attaches the user
 * id to later events.
 */
package com.raltalor.android.common.view.extensions

import android.content.Context
import com.appsflyer.AppsFlyerLib
import java.util.Date

fun Context.afFollowTipster(tipsterId: Int) {
    // Carries only the tipster id, with no timestamp, unlike the other fixed events.
    AppsFlyerLib.getInstance().logEvent(
            applicationContext,
            "tipster_follow",
            mapOf(
                    "tipster_id" to tipsterId
            )
    )
}

/**
 * The timestamp is taken when the function runs, not when the bookie was added.
 */
fun Context.afNewBookie(bookieLogin: String) {
    AppsFlyerLib.getInstance().logEvent(
            applicationContext,
            "new_bookie",
            hashMapOf<String, Any>(
                    "timestamp" to Date().formatToAppsFlyerTimestamp(),
                    "bookie_login" to bookieLogin
            )
    )
}

fun Context.afRegisterSuccess(raltalorId: Int) {
    AppsFlyerLib.getInstance().logEvent(
            applicationContext,
            "register_ok",
            mapOf(
                    "timestamp" to Date().formatToAppsFlyerTimestamp(),
                    "raltalorId" to raltalorId
            )
    )
}


fun Context.afOpenApp() {
    AppsFlyerLib.getInstance().logEvent(
            applicationContext,
            "open_app",
            mapOf(
                    "timestamp" to Date().formatToAppsFlyerTimestamp()
            )
    )
}


/**
 * A null login or sport is sent as an empty string, so both keys are always present in the event.
 */
fun Context.afParticipateInCompetition(bookieLogin: String?, sport: String?) {
    AppsFlyerLib.getInstance().logEvent(
            applicationContext,
            "competition_participate",
            mapOf(
                    "timestamp" to Date().formatToAppsFlyerTimestamp(),
                    "bookie_login" to (bookieLogin ?: ""),
                    "sport" to (sport ?: "")
            )
    )
}

/**
 * Competition, sport and market are typed Any and go into the map as given, with no conversion to
 * text.
 */
fun Context.afTipInteraction(
        competition: Any,
        sport: Any,
        market: Any,
        bookie: String,
        stake: String,
        clickSection: String
) {
    AppsFlyerLib.getInstance().logEvent(
            applicationContext,
            "tip_interaction",
            hashMapOf(
                    "timestamp" to Date().formatToAppsFlyerTimestamp(),
                    "competition" to competition,
                    "sport" to sport,
                    "market" to market,
                    "bookie" to bookie,
                    "stake" to stake,
                    "click_section" to clickSection
            )
    )
}


fun Context.afPublishTip(
        competition: String,
        sport: Any,
        market: Any,
        bookie: String,
        event: Any,
        stake: String) {

    AppsFlyerLib.getInstance().logEvent(
            applicationContext,
            "tip_publish",
            hashMapOf(
                    "timestamp" to Date().formatToAppsFlyerTimestamp(),
                    "competition" to competition,
                    "sport" to sport,
                    "market" to market,
                    "bookie" to bookie,
                    "event" to event,
                    "stake" to stake
            )
    )
}

fun Context.afPromoFormSent(promoId: Long) {
    AppsFlyerLib.getInstance().logEvent(
            applicationContext,
            "promo_form_sent",
            hashMapOf<String, Any>(
                    "timestamp" to Date().formatToAppsFlyerTimestamp(),
                    "promoId" to promoId
            )
    )
}

fun Context.afPromoInteraction(promoId: Long) {
    AppsFlyerLib.getInstance().logEvent(
            applicationContext,
            "promo_interaction",
            hashMapOf<String, Any>(
                    "timestamp" to Date().formatToAppsFlyerTimestamp(),
                    "promoId" to promoId
            )
    )
}

/**
 * The section is trimmed, lower-cased, has its spaces replaced with underscores and gets a prefix.
 * For example, " Top Leagues " becomes "comparator_top_leagues".
 */
fun Context.afClickComparatorCompetition(section: String) {
    AppsFlyerLib.getInstance().logEvent(
            applicationContext,
            "comparator_click_competition",
            hashMapOf<String, Any>(
                    "timestamp" to Date().formatToAppsFlyerTimestamp(),
                    "section" to "comparator_${section.trim().lowercase().replace(" ", "_")}"
            )
    )
}

/**
 * Unlike the competition click, the section is sent exactly as passed.
 */
fun Context.afClickComparatorOdd(
        competition: String,
        sport: String,
        market: String,
        bookie: String,
        section: String
) {
    AppsFlyerLib.getInstance().logEvent(
            applicationContext,
            "comparator_click_odd",
            hashMapOf<String, Any>(
                    "timestamp" to Date().formatToAppsFlyerTimestamp(),
                    "competition" to competition,
                    "sport" to sport,
                    "market" to market,
                    "bookie" to bookie,
                    "section" to section
            )
    )
}

fun setCustomerId(customerId: Int?) {
    // A null id is passed on as null, so no customer user id is set.
    AppsFlyerLib.getInstance().setCustomerUserId(customerId?.toString())
}

/**
 * Sends the caller's event name and map as they are, with no timestamp added.
 */
fun Context.afWebViewEvent(name: String, params: Map<String, Any>) {
    AppsFlyerLib.getInstance().logEvent(
            applicationContext,
            name,
            params
    )
}

/**
 * The log aliases below only forward to the af functions. Some are extensions on Context, and
 * others take the context as their first parameter.
 */
fun Context.logComparatorCompetitionClick(section: String) = afClickComparatorCompetition(section)

fun Context.logComparatorOddClick(competition: String, sport: String, market: String, bookie: String, section: String) =
    afClickComparatorOdd(competition, sport, market, bookie, section)

/**
 * The extension above and this function compile to the same JVM signature, because the receiver
 * becomes the first parameter, so this one needs its own JVM name.
 */
@JvmName("logComparatorOddClickWith")
fun logComparatorOddClick(context: Context, competition: String, sport: String, market: String, bookie: String, section: String) =
    context.afClickComparatorOdd(competition, sport, market, bookie, section)

fun logFollowTipster(context: Context, value: Int) = context.afFollowTipster(value)

fun Context.logNewBookie(bookieLogin: String) = afNewBookie(bookieLogin)

fun Context.logOpenApp() = afOpenApp()

fun Context.logParticipateInCompetition(bookieLogin: String?, sport: String?) = afParticipateInCompetition(bookieLogin, sport)

fun Context.logPromoFormSent(promoId: Long) = afPromoFormSent(promoId)

fun logPromoInteraction(context: Context, promoId: Long) = context.afPromoInteraction(promoId)

fun logRegisterSuccess(context: Context, raltalorId: Int) = context.afRegisterSuccess(raltalorId)

/**
 * Arguments in the order the screens pass them: bookie first, competition fourth.
 */
fun logTipInteraction(context: Context, bookie: String, sport: Any, market: Any, competition: Any, stake: String, section: String) =
    context.afTipInteraction(competition, sport, market, bookie, stake, section)

/** The tip's bookmaker id and stake as the tip events carry them: text, empty when there is no tip. */
fun formatTrackingBookId(bookId: Int?): String = bookId?.toString() ?: ""

/**
 * Uses Double.toString, so 2.5 becomes "2.5", 10.0 becomes "10.0" and null becomes an empty
 * string.
 */
fun formatTrackingStake(stake: Double?): String = stake?.toString() ?: ""

fun logWebViewEvent(context: Context, name: String, params: Map<String, Any>) = context.afWebViewEvent(name, params)

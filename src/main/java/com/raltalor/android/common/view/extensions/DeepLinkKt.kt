/*
 * Reads a VIEW intent's URI, recognises the app's web and dynamic-link hosts, and turns web URLs
 * into activity launches. parseDeepLink strips an optional leading pair of two-letter country and
 * language segments and switches on the first remaining segment. It then reads ids from later
 * segments or query parameters and launches the matching screen. URIs it cannot place go to the
 * caller's intentConsumer as a fresh VIEW intent, or open the main screen when no consumer is
 * given; malformed ids mostly open the main screen directly. The one-line functions at the end
 * forward to these helpers under other names.
 */
package com.raltalor.android.common.view.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.raltalor.android.auth.view.activity.EmailValidationActivity
import com.raltalor.android.auth.view.activity.FinalizeResetPasswordActivity
import com.raltalor.android.bank.view.activity.BankDetailActivity
import com.raltalor.android.bookies.view.activity.AgreementDetailActivity
import com.raltalor.android.bookies.view.activity.BooksUserActivity
import com.raltalor.android.channels.view.activity.ChannelsActivity
import com.raltalor.android.common.presentation.extensions.fourthOrNull
import com.raltalor.android.common.presentation.extensions.secondOrNull
import com.raltalor.android.common.presentation.extensions.thirdOrNull
import com.raltalor.android.common.view.activity.DummyActivity
import com.raltalor.android.common.view.activity.MainActivity
import com.raltalor.android.common.view.activity.WebViewActivity
import com.raltalor.android.comparator.view.activity.ComparatorActivity
import com.raltalor.android.comparator.view.activity.ComparatorDetailActivity
import com.raltalor.android.competitions.view.activity.CompetitionDetailActivity
import com.raltalor.android.competitions.view.activity.CompetitionTeamDetailActivity
import com.raltalor.android.competitions.view.activity.CreateCompetitionActivity
import com.raltalor.android.landings.view.activity.LandingActivity
import com.raltalor.android.posts.view.activity.PostDetailActivity
import com.raltalor.android.user.view.activity.ProfileActivity
import java.util.Calendar

fun uriFromIntent(intent: Intent?): Uri? {
    return when {
        intent == null -> null
        // Only a VIEW intent with data yields a URI; other actions return null even when data is
        // set.
        intent.data != null && intent.action == Intent.ACTION_VIEW -> {
            intent.data
        }
        else -> null
    }
}

fun Uri.isRaltalorUrl(): Boolean {
    // Scheme and host must match exactly, so plain http or another subdomain does not count.
    return scheme == "https" && host == "www.sportsbook.example"
}

fun Uri.isDynamicLinkUrl(): Boolean {
    return scheme == "https" && host == "dl.sportsbook.example"
}

/**
 * Stricter than the competitions branch of parseDeepLink: the tab=teams query is required, and a
 * teams path segment alone returns null. For example, /es/en/competitions/42?tab=teams gives 42.
 */
fun Uri.checkCompetitionTeamsDeepLink(): Long? {
    val pathSegments = pathSegments.removeCountryAndLanguageSegments()
    return if (this.isRaltalorUrl() &&
            pathSegments.firstOrNull() == "competitions") {
        val competitionId = pathSegments.secondOrNull()?.toLongOrNull()
        if (competitionId != null && this.getQueryParameter("tab") == "teams") {
            competitionId
        } else {
            null
        }
    } else {
        null
    }
}

fun Uri.parseDeepLink(activity: Activity, intentConsumer: ((Intent) -> Unit)? = null) {
    // Fallback for URIs the switch cannot place: the consumer runs when given, otherwise the main
    // screen opens, never both.
    val notConsumedIntentCallback = { intentConsumer?.invoke(Intent(Intent.ACTION_VIEW, this)) ?: MainActivity.LAUNCHER.launchMainActivity(activity) }
    try {
        // The emptiness check runs on the raw segments before stripping. A path of just two
        // two-letter segments is not stripped, because the size must exceed 2, and ends in the
        // else branch.
        if (isRaltalorUrl().not() || pathSegments.isEmpty()) {
            notConsumedIntentCallback.invoke()
            return
        }
        // Shadows the Uri property, so every later segment lookup sees the stripped list.
        val pathSegments = pathSegments.removeCountryAndLanguageSegments()
        when (pathSegments.firstOrNull()) {
            "u", "s" -> {
                // Re-dispatches the same URI as a plain VIEW intent for the system to route.
                activity.startActivity(Intent(Intent.ACTION_VIEW, this))
            }
            "packs" -> WebViewActivity.openPacks(activity)
            "me" -> {
                when (pathSegments.secondOrNull()) {
                    "my-bank" -> {
                        // Only me/my-bank/affiliation is handled; other my-bank paths go to the
                        // fallback.
                        if (pathSegments.thirdOrNull() == "affiliation") {
                            val agreementId = getQueryParameter("agreementId")?.toLongOrNull()
                            if (agreementId != null) {
                                // Passes the current time as a Calendar.
                                AgreementDetailActivity.startFromActivity(activity, agreementId, Calendar.getInstance())
                            } else {
                                val showAgreements = getQueryParameter("tab") == "agreements"
                                // Bank detail opens with 0 and shows agreements only when the
                                // query has tab=agreements.
                                BankDetailActivity.launchBankDetailActivity(activity, 0, openAgreements = showAgreements)
                            }
                        } else {
                            notConsumedIntentCallback.invoke()
                        }
                    }
                    "channels" -> ChannelsActivity.LAUNCHER.launch(activity)
                    else -> notConsumedIntentCallback.invoke()
                }
            }
            "pages" -> {
                val groupSlug = pathSegments.secondOrNull()
                if (groupSlug != null) {
                    LandingActivity.LAUNCHER.launch(activity, groupSlug)
                } else {
                    MainActivity.LAUNCHER.launchMainActivity(activity)
                }
            }
            "profile" -> {
                val userId = pathSegments.secondOrNull()?.toIntOrNull()
                if (userId != null) {
                    val queryTab = this.getQueryParameter("tab")
                    val pathTab = pathSegments.thirdOrNull()
                    // Premium and channel accept either the path tab or the query tab and are
                    // checked in that order, so premium wins when both match; books is read from
                    // the query only.
                    when {
                        pathTab == "premium" || queryTab == "premium" -> {
                            WebViewActivity.openProfile(activity, userId, "")
                        }
                        pathTab == "channel" || queryTab == "channel" -> {
                            DummyActivity.startChannel(activity, userId)
                        }
                        queryTab == "books" -> BooksUserActivity.launch(activity)
                        else -> ProfileActivity.launchProfileActivity(activity, userId)
                    }
                } else {
                    MainActivity.LAUNCHER.launchMainActivity(activity)
                }
            }
            "services" -> {
                val userId = pathSegments.secondOrNull()?.toLongOrNull()
                if (userId != null) {
                    WebViewActivity.openAdvanced(activity, userId)
                } else {
                    MainActivity.LAUNCHER.launchMainActivity(activity)
                }
            }
            "posts" -> {
                val postId = pathSegments.secondOrNull()?.toLongOrNull()
                if (postId != null) {
                    PostDetailActivity.launch(activity, postId)
                } else {
                    MainActivity.LAUNCHER.launchMainActivity(activity)
                }
            }
            "competitions" -> {
                val id = pathSegments.secondOrNull()
                when {
                    // With no id, the main screen opens with competitions shown and the filter
                    // query passed on, which is null when absent.
                    id == null -> {
                        val filterByName = this.getQueryParameter("filter")
                        MainActivity.LAUNCHER.launchMainActivity(activity, openCompetitions = true, filterTab = filterByName)
                    }
                    id == "add" -> CreateCompetitionActivity.start(activity)
                    else -> {
                        // A non-numeric id other than add opens the competitions list instead.
                        val competitionId = id.toLongOrNull()
                        if (competitionId != null) {
                            val code = this.getQueryParameter("code")
                            val tab = this.getQueryParameter("tab")
                            // Teams can come from the third segment or the tab query, but the team
                            // id is read only from the fourth segment, so
                            // /competitions/42?tab=teams opens competition 42's detail.
                            if (pathSegments.thirdOrNull() == "teams" || tab == "teams") {
                                val teamId = pathSegments.fourthOrNull()?.toLongOrNull()
                                if (teamId != null) {
                                    CompetitionTeamDetailActivity.start(activity, competitionId, teamId)
                                } else {
                                    CompetitionDetailActivity.launchCompetitionDetailActivity(activity, competitionId, code)
                                }
                            } else {
                                CompetitionDetailActivity.launchCompetitionDetailActivity(activity, competitionId, code)
                            }
                        } else {
                            MainActivity.LAUNCHER.launchMainActivity(activity, openCompetitions = true)
                        }
                    }
                }
            }
            "reset-password" -> {
                val token = this.getQueryParameter("token")
                if (token != null) {
                    FinalizeResetPasswordActivity.launch(activity, token)
                } else {
                    MainActivity.LAUNCHER.launchMainActivity(activity)
                }
            }
            "validate-email" -> {
                val token = this.getQueryParameter("token")
                if (token != null) {
                    EmailValidationActivity.launch(activity, token)
                } else {
                    MainActivity.LAUNCHER.launchMainActivity(activity)
                }
            }
            "live-score" -> MainActivity.LAUNCHER.launchMainActivity(activity, openLiveScore = true)
            "timeline" -> MainActivity.LAUNCHER.launchMainActivity(activity)
            "comparator" -> {
                when (pathSegments.secondOrNull()) {
                    "event" -> {
                        val eventId = pathSegments.thirdOrNull()?.toLongOrNull()
                        if (eventId != null) {
                            ComparatorDetailActivity.launch(activity, eventId)
                        } else {
                            ComparatorActivity.launch(activity)
                        }
                    }
                    "competition" -> {
                        val competitionCode = pathSegments.thirdOrNull()
                        if (competitionCode != null) {
                            ComparatorActivity.launchWithCompetition(activity, competitionCode)
                        } else {
                            ComparatorActivity.launch(activity)
                        }
                    }
                    else -> {
                        ComparatorActivity.launch(activity)
                    }
                }
            }
            "api" -> {
                // The second segment is not checked, so any /api/<x>/deep-link path re-dispatches
                // the URI.
                if (pathSegments.thirdOrNull() == "deep-link") {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, this))
                } else {
                    notConsumedIntentCallback.invoke()
                }
            }
            "statistics-center" -> {
                DummyActivity.startStatisticsCenter(activity)
            }
            else -> {
                notConsumedIntentCallback.invoke()
            }
        }
    } catch (e: Exception) {
        // Any exception thrown while routing or launching opens the main screen, even when a
        // consumer was given.
        MainActivity.LAUNCHER.launchMainActivity(activity)
    }
}

// Drops leading two-letter country and language path segments
fun List<String>.removeCountryAndLanguageSegments(): List<String> {
    // Case is ignored, so ES and en both match.
    val regex = "^[a-z]{2}$".toRegex(RegexOption.IGNORE_CASE)
    // More than two segments are needed, so something always remains: [es, en, posts, 7] becomes
    // [posts, 7], while [es, en] comes back unchanged. The stripped result is a subList view
    // backed by this list.
    return if (this.size > 2 &&
            this[0].matches(regex) &&
            this[1].matches(regex)) {
        this.subList(2, this.size)
    } else {
        this
    }
}

fun getDeepLinkUri(intent: Intent?): Uri? = uriFromIntent(intent)

/**
 * This and isDeepLink both test only the dynamic-link host, the same as isDynamicLinkUrl.
 */
fun Uri.isDynamicLink(): Boolean = isDynamicLinkUrl()

/**
 * A dynamic link is a deep link that Firebase must resolve first.
 */
fun Uri.isDeepLink(): Boolean = isDynamicLinkUrl()

fun Uri.resolveDeepLink(activity: Activity, intentConsumer: ((Intent) -> Unit)? = null) = parseDeepLink(activity, intentConsumer)

fun Uri.handleDeepLink(activity: Activity, intentConsumer: ((Intent) -> Unit)? = null) = parseDeepLink(activity, intentConsumer)

fun parseCompetitionFromUrl(uri: Uri): Long? = uri.checkCompetitionTeamsDeepLink()

/**
 * Does nothing when the context is not an Activity.
 */
fun Context.openLink(title: String, link: String) {
    (this as? Activity)?.let { WebViewActivity.openUrl(it, link, title) }
}

/*
 * Turns user actions into FirebaseAnalytics events. Each builder packs its arguments into a new
 * Bundle under fixed keys and passes it to logEvent with a fixed event name. Most ids are stored
 * as strings via toString, while raltalorId, error_code, bookie_id, quantity and the create_tip
 * tips_count are stored as ints, so one key can hold different types in different events. A
 * nullable argument that is null leaves its key out of the Bundle entirely. The functions from
 * logAddBook onward are aliases and top-level variants that take the FirebaseAnalytics as a
 * parameter; each one delegates to a builder above, so it emits the same event as its target.
 */
package com.raltalor.android.common.view.extensions

import android.os.Bundle
import com.raltalor.android.competitions.di.getNameLowerCase
import com.raltalor.android.posts.presentation.options.FeedSource
import com.raltalor.android.search.presentation.utils.SearchFiltersConfiguration
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * raltalorId is stored as an Int under a camelCase key, unlike the snake_case string ids elsewhere.
 */
fun FirebaseAnalytics.logSignUp(method: String, section: String, raltalorId: Int) {
    // Each call builds its own Bundle, so calls share no state. The login event in logSignIn uses
    // the same method and raltalorId keys, so sign-ups and sign-ins can be read with one key set.
    val bundle =
        Bundle().apply {
            putString("method", method)
            putString("section", section)
            putInt("raltalorId", raltalorId)
        }
    this.logEvent("sign_up", bundle)
}

/**
 * Logs tmp_join, a different event name from the join_group event in logJoinCompetition, although
 * both use the competition_id and competition_name keys.
 */
fun FirebaseAnalytics.logTmpJoinCompetition(section: String, competitionId: Long, competitionName: String?) {
    val bundle =
        Bundle().apply {
            putString("section", section)
            putString("competition_id", competitionId.toString())
            // A null name omits competition_name, so the event then carries only section and
            // competition_id.
            if (competitionName != null) {
                putString("competition_name", competitionName)
            }
        }
    this.logEvent("tmp_join", bundle)
}

/**
 * Logs add_to_cart, not a purchase event. sellerName is stored under tipster_name, so the bundle
 * matches purchaseSubscription's key for key and only the event name tells the two apart.
 */
fun FirebaseAnalytics.purchasePost(section: String, tipsterId: Int, sellerName: String) {
    val bundle =
        Bundle().apply {
            putString("section", section)
            putString("tipster_id", tipsterId.toString())
            putString("tipster_name", sellerName)
        }
    this.logEvent("add_to_cart", bundle)
}

fun FirebaseAnalytics.purchaseSubscription(section: String, tipsterId: Int, sellerName: String) {
    val bundle =
        Bundle().apply {
            putString("section", section)
            putString("tipster_id", tipsterId.toString())
            putString("tipster_name", sellerName)
        }
    this.logEvent("purchase_subscription", bundle)
}

/**
 * The section is fixed to "searcher" here and in selectSearcherTipster, so callers cannot pass
 * their own.
 */
fun FirebaseAnalytics.selectSearcherEvent(fixture: String, sport: String) {
    val bundle =
        Bundle().apply {
            putString("section", "searcher")
            putString("fixture", fixture)
            putString("sport", sport)
        }
    this.logEvent("select_event", bundle)
}

fun FirebaseAnalytics.selectSearcherTipster(tipsterName: String) {
    val bundle =
        Bundle().apply {
            putString("section", "searcher")
            putString("tipster_name", tipsterName)
        }
    this.logEvent("select_tipster", bundle)
}

/**
 * Turns a SearchFiltersConfiguration into one apply_filter event. Collection filters are reduced
 * to counts, and enum-like fields are stored as whatever getNameLowerCase returns.
 */
fun FirebaseAnalytics.sendApplyFilters(
    section: String,
    filters: SearchFiltersConfiguration,
) {
    val bundle =
        Bundle().apply {
            putString("section", section)
            putString(
                "filters_verified",
                filters.usersVerifiedFilter.getNameLowerCase(),
            )
            putString(
                "filters_followed",
                when (filters.usersFollowedFilter) {
                    true -> "followed"
                    false -> "not_followed"
                    null -> "all"
                },
            )
            // Adds the sizes of all four lists, countries included. For example, 2 poker, 3
            // sports, 1 eSports and 4 countries give filters_sports "10", while filters_countries
            // on the next line gives "4".
            val totalFilteredSports =
                filters.pokerFilter.size +
                    filters.sportsFilter.size +
                    filters.eSportsFilter.size +
                    filters.countriesFilter.size
            putString("filters_sports", totalFilteredSports.toString())
            putString("filters_countries", filters.countriesFilter.size.toString())
            putString("filters_search_mode", filters.searchMode.getNameLowerCase())
            putString("filters_active_tab", filters.activeTab.getNameLowerCase())
        }
    this.logEvent("apply_filter", bundle)
}

fun FirebaseAnalytics.sendChangeProfile(tipsterId: Int) {
    val bundle =
        Bundle().apply {
            putString("section", "profiles_management")
            putString("tipster_id", tipsterId.toString())
        }
    this.logEvent("change_profile", bundle)
}

/**
 * Also logs apply_filter but carries only item_name, with no section. Readers of apply_filter
 * events therefore see two bundle shapes under one name.
 */
fun FirebaseAnalytics.sendComparatorFilter(itemName: String) {
    val bundle =
        Bundle().apply {
            putString("item_name", itemName)
        }
    this.logEvent("apply_filter", bundle)
}

/**
 * Pairs with sendFormSendOk: both key on form_name, error_form marks a failed field and send_ok a
 * successful submit.
 */
fun FirebaseAnalytics.sendErrorForm(formName: String, formField: String) {
    val bundle =
        Bundle().apply {
            putString("form_name", formName)
            putString("form_field", formField)
        }
    this.logEvent("error_form", bundle)
}

fun FirebaseAnalytics.sendFormSendOk(formName: String) {
    val bundle =
        Bundle().apply {
            putString("form_name", formName)
        }
    this.logEvent("send_ok", bundle)
}

fun FirebaseAnalytics.sendSearchTerm(term: String) {
    val bundle =
        Bundle().apply {
            putString("search_term", term)
        }
    this.logEvent("search", bundle)
}

/**
 * formName is optional because server errors can happen outside a form. A null omits form_name,
 * and error_code is stored as an int, not a string.
 */
fun FirebaseAnalytics.sendServerError(formName: String?, errorCode: Int, errorName: String) {
    val bundle =
        Bundle().apply {
            if (formName != null) {
                putString("form_name", formName)
            }
            putInt("error_code", errorCode)
            putString("error_name", errorName)
        }
    this.logEvent("error_server", bundle)
}

fun FirebaseAnalytics.viewChannel(section: String, tipsterId: Int, tipsterName: String) {
    val bundle =
        Bundle().apply {
            putString("section", section)
            putString("tipster_id", tipsterId.toString())
            putString("tipster_name", tipsterName)
        }
    this.logEvent("view_channel", bundle)
}

/**
 * search_term is the same key used by sendSearchTerm, whose search event has no section.
 */
fun FirebaseAnalytics.viewSearchResults(section: String, searchTerm: String) {
    val bundle =
        Bundle().apply {
            putString("section", section)
            putString("search_term", searchTerm)
        }
    this.logEvent("view_search_results", bundle)
}

/**
 * The parameter is named bookName, but the key is bookie_name, the same key the usar_pronostico
 * and create_tip events use.
 */
fun FirebaseAnalytics.addRegisterBookUsername(bookName: String) {
    val bundle =
        Bundle().apply {
            putString("bookie_name", bookName)
        }
    this.logEvent("add_book", bundle)
}

/**
 * The shared builder for generic click events. logBottomBarClicks and logMenuClicks only fix the
 * section, and clickLanding writes its own click bundle with extra keys.
 */
fun FirebaseAnalytics.click(section: String, itemName: String) {
    val bundle =
        Bundle().apply {
            putString("section", section)
            putString("item_name", itemName)
        }
    this.logEvent("click", bundle)
}

fun FirebaseAnalytics.clickLanding(url: String, itemName: String) {
    val bundle =
        Bundle().apply {
            putString("section", "landing")
            putString("item_name", itemName)
            putString("link_url", url)
            putBoolean("outbound", url.contains("tipsapp.example"))
        }
    this.logEvent("click", bundle)
}

/**
 * The function name says click, but the logged event is view_profile.
 */
fun FirebaseAnalytics.clickSeeProfile(section: String, tipsterId: Int, name: String) {
    val bundle =
        Bundle().apply {
            putString("section", section)
            putString("tipster_id", tipsterId.toString())
            putString("tipster_name", name)
        }
    this.logEvent("view_profile", bundle)
}

/**
 * Shares the usar_pronostico event name with clickUsarPronostico. The component key set to
 * "smart_odds" is what separates these events from that variant, which sets no component.
 */
fun FirebaseAnalytics.clickSmartOddsUsarPronostico(
    section: String,
    bookieName: String,
    eventName: String,
    competitionName: String?,
) {
    val bundle =
        Bundle().apply {
            putString("section", section)
            putString("bookie_name", bookieName)
            putString("event_name", eventName)
            if (competitionName != null) {
                putString("competition_name", competitionName)
            }
            putString("component", "smart_odds")
        }
    this.logEvent("usar_pronostico", bundle)
}

/**
 * Both details default to null, so a call with only section logs just section and component.
 */
fun FirebaseAnalytics.clickSmartOddsViewMorePicks(
    section: String,
    eventName: String? = null,
    competitionName: String? = null,
) {
    val bundle =
        Bundle().apply {
            putString("section", section)
            if (eventName != null) putString("event_name", eventName)
            if (competitionName != null) putString("competition_name", competitionName)
            putString("component", "smart_odds")
        }
    this.logEvent("view_more_picks", bundle)
}

/**
 * Both tipster arguments are optional and omitted when null. tipster_id is stringified only when
 * present, matching the other builders that log a tipster id.
 */
fun FirebaseAnalytics.clickUsarPronostico(
    section: String,
    bookieName: String,
    tipsterId: Int? = null,
    tipsterName: String? = null,
) {
    val bundle =
        Bundle().apply {
            putString("section", section)
            putString("bookie_name", bookieName)
            if (tipsterId != null) {
                putString("tipster_id", tipsterId.toString())
            }
            if (tipsterName != null) {
                putString("tipster_name", tipsterName)
            }
        }
    this.logEvent("usar_pronostico", bundle)
}

/**
 * component is fixed to "blive", so every view_my_channel event carries that value.
 */
fun FirebaseAnalytics.clickViewMyChannel(section: String, tipsterName: String, tipsterId: Int) {
    val bundle =
        Bundle().apply {
            putString("section", section)
            putString("tipster_name", tipsterName)
            putString("tipster_id", tipsterId.toString())
            putString("component", "blive")
        }
    this.logEvent("view_my_channel", bundle)
}

fun FirebaseAnalytics.createPost(section: String) {
    val bundle =
        Bundle().apply {
            putString("section", section)
        }
    this.logEvent("create_post", bundle)
}

fun FirebaseAnalytics.follow(section: String, tipsterId: Int, tipsterName: String) {
    val bundle =
        Bundle().apply {
            putString("section", section)
            putString("tipster_name", tipsterName)
            putString("tipster_id", tipsterId.toString())
        }
    this.logEvent("follow", bundle)
}

/**
 * The when has no else branch, so a new FeedSource value must get a mapping here before the code
 * compiles. Each feed maps to a timeline_ prefixed section string.
 */
fun FeedSource.getAnalyticsSection() =
    when (this) {
        FeedSource.TIMELINE -> "timeline_main"
        FeedSource.PROFILE -> "timeline_profile"
        FeedSource.SAVED -> "timeline_saved"
        FeedSource.SUBSCRIBED -> "timeline_subscribed"
        FeedSource.COMPETITION_TIPS -> "timeline_competition"
        FeedSource.SPORT_EVENT -> "timeline_sport_event"
        FeedSource.COMPETITION_VIDEOS -> "timeline_competition_videos"
    }

/**
 * Produces a click event with section "bottom_bar" through the shared click builder.
 */
fun FirebaseAnalytics.logBottomBarClicks(itemName: String) {
    click(
        section = "bottom_bar",
        itemName = itemName,
    )
}

/**
 * Also logs click, but with Firebase's standard CONTENT_TYPE, ITEM_ID and ITEM_NAME params and no
 * section key, so its bundle differs in shape from click().
 */
fun FirebaseAnalytics.logCompetitionClicks(id: Long, itemName: String) {
    this.logEvent(
        "click",
        Bundle().apply {
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, "competition")
            putString(FirebaseAnalytics.Param.ITEM_ID, id.toString())
            putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
        },
    )
}

/**
 * content_type here is "competitions", while logCompetitionClicks uses "competition", so filters
 * on that value must match each one separately.
 */
fun FirebaseAnalytics.logCompetitionsHomeView(id: Long) {
    this.logEvent(
        "view_item",
        Bundle().apply {
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, "competitions")
            putString(FirebaseAnalytics.Param.ITEM_ID, id.toString())
        },
    )
}

fun FirebaseAnalytics.logCreatePostClicks(itemName: String) {
    this.logEvent(
        "click",
        Bundle().apply {
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, "create_post")
            putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
        },
    )
}

/**
 * bookie_id and tips_count are stored as ints here, whereas logPublish stores tips_count as a
 * string. bookId and bookName are each omitted independently when null.
 */
fun FirebaseAnalytics.logCreateTip(section: String, bookId: Int?, bookName: String?, tipsCount: Int) {
    val bundle =
        Bundle().apply {
            putString("section", section)
            if (bookId != null) {
                putInt("bookie_id", bookId)
            }
            if (bookName != null) {
                putString("bookie_name", bookName)
            }
            putInt("tips_count", tipsCount)
        }
    this.logEvent("create_tip", bundle)
}

fun FirebaseAnalytics.logCreateTipClicks(itemName: String) {
    this.logEvent(
        "click",
        Bundle().apply {
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, "create_tip")
            putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
        },
    )
}

/**
 * Every id is optional. With all three null the join_group event carries only section.
 */
fun FirebaseAnalytics.logJoinCompetition(section: String, competitionId: Long?, groupId: Long?, competitionName: String?) {
    val bundle =
        Bundle().apply {
            putString("section", section)
            if (competitionId != null) {
                putString("competition_id", competitionId.toString())
            }
            if (groupId != null) {
                putString("group_id", groupId.toString())
            }
            if (competitionName != null) {
                putString("competition_name", competitionName)
            }
        }
    this.logEvent("join_group", bundle)
}

fun FirebaseAnalytics.logMenuClicks(itemName: String) {
    click(
        section = "menu",
        itemName = itemName,
    )
}

/**
 * The section is always "register"; QUANTITY is an int param.
 */
fun FirebaseAnalytics.logPostRegisterContent(type: String, quantity: Int) {
    this.logEvent(
        "select_content",
        Bundle().apply {
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, type)
            putString("section", "register")
            putInt(FirebaseAnalytics.Param.QUANTITY, quantity)
        },
    )
}

/**
 * tips_count is converted to a string here, unlike logCreateTip. contentType goes under a plain
 * "content_type" key, not through the FirebaseAnalytics.Param constant.
 */
fun FirebaseAnalytics.logPublish(section: String, tipsCount: Int, contentType: String, competitionId: Long?, competitionName: String?) {
    val bundle =
        Bundle().apply {
            putString("section", section)
            putString("tips_count", tipsCount.toString())
            putString("content_type", contentType)
            if (competitionId != null) {
                putString("competition_id", competitionId.toString())
            }
            if (competitionName != null) {
                putString("competition_name", competitionName)
            }
        }
    this.logEvent("publish", bundle)
}

/**
 * The single-argument overload reuses screenName as section. For example, logScreenView("home")
 * sends screen_name "home" and section "home".
 */
fun FirebaseAnalytics.logScreenView(screenName: String) {
    this.logEvent(
        FirebaseAnalytics.Event.SCREEN_VIEW,
        Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            putString("section", screenName)
        },
    )
}

/**
 * Use this overload when the section must differ from the screen name. logScreenViewWithSection
 * simply forwards to it.
 */
fun FirebaseAnalytics.logScreenView(screenName: String, section: String) {
    this.logEvent(
        FirebaseAnalytics.Event.SCREEN_VIEW,
        Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            putString("section", section)
        },
    )
}

/**
 * Same SCREEN_VIEW bundle as the two-argument overload, plus competition_id as a string.
 */
fun FirebaseAnalytics.logScreenViewCompetition(screenName: String, section: String, competitionId: Long) {
    this.logEvent(
        FirebaseAnalytics.Event.SCREEN_VIEW,
        Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            putString("section", section)
            putString("competition_id", competitionId.toString())
        },
    )
}

/**
 * Same SCREEN_VIEW bundle as the two-argument overload, plus tipster_id as a string. Here
 * tipsterId is the first parameter, unlike the other screen-view functions.
 */
fun FirebaseAnalytics.logScreenViewWithTipsterId(tipsterId: Int, screenName: String, section: String) {
    this.logEvent(
        FirebaseAnalytics.Event.SCREEN_VIEW,
        Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            putString("section", section)
            putString("tipster_id", tipsterId.toString())
        },
    )
}

/**
 * Logs the login event; unlike logSignUp, it has no section key.
 */
fun FirebaseAnalytics.logSignIn(method: String, raltalorId: Int) {
    val bundle =
        Bundle().apply {
            putString("method", method)
            putInt("raltalorId", raltalorId)
        }
    this.logEvent("login", bundle)
}

/**
 * From here on, each function only forwards to a builder above, so changing a bundle's keys should
 * be done in the builder, not here.
 */
fun FirebaseAnalytics.logAddBook(bookName: String) = addRegisterBookUsername(bookName)

fun FirebaseAnalytics.logApplyFilters(section: String, filters: SearchFiltersConfiguration) =
    sendApplyFilters(section, filters)

fun FirebaseAnalytics.logClick(section: String, itemName: String) = click(section, itemName)

@JvmName("logClickWith")
fun logClick(analytics: FirebaseAnalytics, section: String, itemName: String) = analytics.click(section, itemName)

fun FirebaseAnalytics.logClickLanding(url: String, itemName: String) = clickLanding(url, itemName)

/**
 * No JvmName is needed here because no extension named logClickMenu exists. The call emits a click
 * event with section "menu".
 */
fun logClickMenu(analytics: FirebaseAnalytics, itemName: String) = analytics.logMenuClicks(itemName)

fun FirebaseAnalytics.logClickSeeProfile(section: String, tipsterId: Int, name: String) =
    clickSeeProfile(section, tipsterId, name)

fun FirebaseAnalytics.logClickUsarPronostico(section: String, bookieName: String, tipsterId: Int? = null, tipsterName: String? = null) =
    clickUsarPronostico(section, bookieName, tipsterId, tipsterName)

@JvmName("logClickUsarPronosticoWith")
fun logClickUsarPronostico(analytics: FirebaseAnalytics, section: String, bookieName: String, tipsterId: Int?, tipsterName: String?) =
    analytics.clickUsarPronostico(section, bookieName, tipsterId, tipsterName)

fun FirebaseAnalytics.logComparatorFilter(itemName: String) = sendComparatorFilter(itemName)

fun logCreatePost(analytics: FirebaseAnalytics, section: String) = analytics.createPost(section)

fun FirebaseAnalytics.logErrorForm(formName: String, formField: String) = sendErrorForm(formName, formField)

@JvmName("logErrorFormWith")
fun logErrorForm(analytics: FirebaseAnalytics, formName: String, formField: String) = analytics.sendErrorForm(formName, formField)

fun FirebaseAnalytics.logFollow(section: String, tipsterId: Int, tipsterName: String) = follow(section, tipsterId, tipsterName)

@JvmName("logFollowWith")
fun logFollow(analytics: FirebaseAnalytics, section: String, tipsterId: Int, tipsterName: String) =
    analytics.follow(section, tipsterId, tipsterName)

fun FirebaseAnalytics.logFormSendOk(formName: String) = sendFormSendOk(formName)

fun FirebaseAnalytics.logPurchasePost(section: String, tipsterId: Int, sellerName: String) =
    purchasePost(section, tipsterId, sellerName)

@JvmName("logPurchasePostWith")
fun logPurchasePost(analytics: FirebaseAnalytics, section: String, tipsterId: Int, sellerName: String) =
    analytics.purchasePost(section, tipsterId, sellerName)

fun FirebaseAnalytics.logPurchaseSubscription(section: String, tipsterId: Int, sellerName: String) =
    purchaseSubscription(section, tipsterId, sellerName)

@JvmName("logPurchaseSubscriptionWith")
fun logPurchaseSubscription(analytics: FirebaseAnalytics, section: String, tipsterId: Int, sellerName: String) =
    analytics.purchaseSubscription(section, tipsterId, sellerName)

/**
 * Forwards to the two-argument logScreenView, so section is recorded separately from screenName.
 */
fun FirebaseAnalytics.logScreenViewWithSection(screenName: String, section: String) = logScreenView(screenName, section)

fun FirebaseAnalytics.logSearchTerm(term: String) = sendSearchTerm(term)

fun FirebaseAnalytics.logSelectSearcherEvent(fixture: String, sport: String) = selectSearcherEvent(fixture, sport)

fun FirebaseAnalytics.logSelectSearcherTipster(tipsterName: String) = selectSearcherTipster(tipsterName)

fun FirebaseAnalytics.logServerError(formName: String?, errorCode: Int, errorName: String) =
    sendServerError(formName, errorCode, errorName)

@JvmName("logServerErrorWith")
fun logServerError(analytics: FirebaseAnalytics, formName: String?, errorCode: Int, errorName: String) =
    analytics.sendServerError(formName, errorCode, errorName)

/**
 * Only this parameter form exists for viewChannel; extension callers call viewChannel directly.
 */
fun logViewChannel(analytics: FirebaseAnalytics, section: String, tipsterId: Int, tipsterName: String) =
    analytics.viewChannel(section, tipsterId, tipsterName)

fun FirebaseAnalytics.logViewSearchResults(section: String, searchTerm: String) = viewSearchResults(section, searchTerm)

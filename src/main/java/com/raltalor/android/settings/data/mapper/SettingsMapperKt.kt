/*
 * Converts settings between the data layer, the cache layer and the remote update request, using
 * extension functions that share no state. Data-to-cache and cache-to-data pairs copy each field
 * one to one, so the comments, notifications and profile groups come back unchanged after a trip
 * through the cache. UserSettingsData flattens every group into one UserSettingsCache. Each
 * partial group update becomes the same UserSettingsUpdateRemote type, with only that group's
 * fields named. Cache constructors take positional arguments, so each list must follow its
 * constructor's parameter order.
 */
package com.raltalor.android.settings.data.mapper

import com.raltalor.android.settings.cache.model.ChannelSettingsCache
import com.raltalor.android.settings.cache.model.CommentsSettingsCache
import com.raltalor.android.settings.cache.model.NotificationsSettingsCache
import com.raltalor.android.settings.cache.model.ProfileSettingsCache
import com.raltalor.android.settings.data.model.ChannelSettingsData
import com.raltalor.android.settings.data.model.ChannelSettingsUpdateData
import com.raltalor.android.settings.data.model.CommentsSettingsData
import com.raltalor.android.settings.data.model.CommentsSettingsUpdateData
import com.raltalor.android.settings.data.model.NotificationsSettingsData
import com.raltalor.android.settings.data.model.NotificationsSettingsUpdateData
import com.raltalor.android.settings.data.model.ProfileSettingsData
import com.raltalor.android.settings.data.model.ProfileSettingsUpdateData
import com.raltalor.android.user.cache.model.UserSettingsCache
import com.raltalor.android.user.data.model.UserSettingsData
import com.raltalor.android.user.remote.model.UserSettingsUpdateRemote

/**
 * Channel settings cache only publicStream, a field the profile group also carries in its own
 * cache.
 */
fun ChannelSettingsData.toChannelSettingsCache() =
    ChannelSettingsCache(
        publicStream
    )

fun CommentsSettingsData.toCommentsSettingsCache() =
    CommentsSettingsCache(
        disableComments
    )

/**
 * The fifteen arguments are positional. If two neighbouring parameters share a type, swapping them
 * still compiles and stores one flag under the other's name, so keep this order in step with
 * NotificationsSettingsCache and with the reverse mapping below.
 */
fun NotificationsSettingsData.toNotificationsSettingsCache() =
    NotificationsSettingsCache(
        researchEmails,
        remainderEmails,
        productEmails,
        newsEmails,
        offerEmails,
        remainderPush,
        productPush,
        newsPush,
        offerPush,
        freeTipsPush,
        payedTipsPush,
        commentsPush,
        salesPush,
        streamMessagePush,
        mentionPush
    )

/**
 * Copies the ten profile visibility fields by position, publicStream last, matching the order
 * toProfileSettingsData reads them back.
 */
fun ProfileSettingsData.toProfileSettingsCache() =
    ProfileSettingsCache(
        showFollowers,
        showStats,
        showStatsBySport,
        showFreeTipsStats,
        showPayedTipsStats,
        showTipsHistory,
        showProfitChart,
        showYield,
        showProfit,
        publicStream
    )

/**
 * Builds one flat cache record from all groups, in the order UserSettingsCache declares. That
 * order interleaves the groups: disableComments sits between payedTipsPush and commentsPush, and
 * publicStream sits between showProfit and streamMessagePush.
 */
fun UserSettingsData.toUserSettingsCache() =
    UserSettingsCache(
        researchEmails,
        remainderEmails,
        productEmails,
        newsEmails,
        offerEmails,
        remainderPush,
        productPush,
        newsPush,
        offerPush,
        freeTipsPush,
        payedTipsPush,
        disableComments,
        commentsPush,
        salesPush,
        showFollowers,
        showStats,
        showStatsBySport,
        showFreeTipsStats,
        showPayedTipsStats,
        showTipsHistory,
        showProfitChart,
        showYield,
        showProfit,
        publicStream,
        streamMessagePush,
        mentionPush
    )

/**
 * Reverse of toCommentsSettingsCache, copying the single flag back.
 */
fun CommentsSettingsCache.toCommentsSettingsData() =
    CommentsSettingsData(
        disableComments
    )

/**
 * Mirrors toNotificationsSettingsCache argument for argument, so a cached value reads back under
 * the same name only while both orders match.
 */
fun NotificationsSettingsCache.toNotificationsSettingsData() =
    NotificationsSettingsData(
        researchEmails,
        remainderEmails,
        productEmails,
        newsEmails,
        offerEmails,
        remainderPush,
        productPush,
        newsPush,
        offerPush,
        freeTipsPush,
        payedTipsPush,
        commentsPush,
        salesPush,
        streamMessagePush,
        mentionPush
    )

fun ProfileSettingsCache.toProfileSettingsData() =
    ProfileSettingsData(
        showFollowers,
        showStats,
        showStatsBySport,
        showFreeTipsStats,
        showPayedTipsStats,
        showTipsHistory,
        showProfitChart,
        showYield,
        showProfit,
        publicStream
    )

// Only the fields of this settings group are sent; all others keep their null defaults.
fun ChannelSettingsUpdateData.toChannelUpdateRemote() =
    UserSettingsUpdateRemote(
        publicStream = publicStream
    )

/**
 * Only disableComments is named, so this request carries the comments group alone.
 */
fun CommentsSettingsUpdateData.toCommentsUpdateRemote() =
    UserSettingsUpdateRemote(
        disableComments = disableComments
    )

fun NotificationsSettingsUpdateData.toNotificationsUpdateRemote() =
    UserSettingsUpdateRemote(
        researchEmails = researchEmails,
        remainderEmails = remainderEmails,
        productEmails = productEmails,
        newsEmails = newsEmails,
        offerEmails = offerEmails,
        remainderPush = remainderPush,
        productPush = productPush,
        newsPush = newsPush,
        offerPush = offerPush,
        freeTipsPush = freeTipsPush,
        payedTipsPush = payedTipsPush,
        commentsPush = commentsPush,
        salesPush = salesPush,
        streamMessagePush = streamMessagePush,
        mentionPush = mentionPush
    )

/**
 * publicStream is sent here as well as by the channel update, so either request can change it.
 */
fun ProfileSettingsUpdateData.toProfileUpdateRemote() =
    UserSettingsUpdateRemote(
        showFollowers = showFollowers,
        showStats = showStats,
        showStatsBySport = showStatsBySport,
        showFreeTipsStats = showFreeTipsStats,
        showPayedTipsStats = showPayedTipsStats,
        showTipsHistory = showTipsHistory,
        showProfitChart = showProfitChart,
        showYield = showYield,
        showProfit = showProfit,
        publicStream = publicStream
    )

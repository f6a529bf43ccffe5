/*
 * Converts comments, notifications and profile settings between presentation and domain models,
 * with one function per direction for each type. Each function copies the receiver's fields into
 * the target's constructor by position, so the argument order here has to match each constructor's
 * parameter order.
 */
package com.raltalor.android.settings.mapping

import com.raltalor.android.settings.domain.model.CommentsSettingsDomain
import com.raltalor.android.settings.domain.model.NotificationsSettingsDomain
import com.raltalor.android.settings.domain.model.ProfileSettingsDomain
import com.raltalor.android.settings.presentation.model.CommentsSettingsPresentation
import com.raltalor.android.settings.presentation.model.NotificationsSettingsPresentation
import com.raltalor.android.settings.presentation.model.ProfileSettingsPresentation

fun CommentsSettingsPresentation.toCommentsSettingsDomain() =
    CommentsSettingsDomain(disableComments)

/**
 * The arguments are positional, so each flag lands in the parameter at the same index rather than
 * in one with the same name.
 */
fun NotificationsSettingsPresentation.toNotificationsSettingsDomain() =
    NotificationsSettingsDomain(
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
 * Passes twelve profile fields by position, in the same order that toProfileSettingsPresentation
 * reads them.
 */
fun ProfileSettingsPresentation.toProfileSettingsDomain() = ProfileSettingsDomain(
    hasStats,
    hasChannel,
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

fun CommentsSettingsDomain.toCommentsSettingsPresentation() = CommentsSettingsPresentation(
    disableComments
)

/**
 * Reverses toNotificationsSettingsDomain and lists the same fields in the same order, so editing
 * one list means editing the other to match.
 */
fun NotificationsSettingsDomain.toNotificationsSettingsPresentation() =
    NotificationsSettingsPresentation(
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

fun ProfileSettingsDomain.toProfileSettingsPresentation() = ProfileSettingsPresentation(
    hasStats,
    hasChannel,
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

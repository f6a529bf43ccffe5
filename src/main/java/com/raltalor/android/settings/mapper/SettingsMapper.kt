/*
 * Converts settings models between the domain layer and the data layer, one field at a time, for
 * channel, comments, notifications and profile settings. Domain-to-data mappers exist for both the
 * full models and the update models. Data-to-domain mappers exist for comments, notifications and
 * profile settings. The profile one needs two extra flags from the caller, because the data model
 * does not carry them. Each function builds a new object from its receiver and keeps no state. The
 * SettingsMapper object exposes the same conversions as plain member calls that delegate to these
 * extension functions.
 */
package com.raltalor.android.settings.mapper

import com.raltalor.android.settings.data.model.ChannelSettingsData
import com.raltalor.android.settings.data.model.ChannelSettingsUpdateData
import com.raltalor.android.settings.data.model.CommentsSettingsData
import com.raltalor.android.settings.data.model.CommentsSettingsUpdateData
import com.raltalor.android.settings.data.model.NotificationsSettingsData
import com.raltalor.android.settings.data.model.NotificationsSettingsUpdateData
import com.raltalor.android.settings.data.model.ProfileSettingsData
import com.raltalor.android.settings.data.model.ProfileSettingsUpdateData
import com.raltalor.android.settings.domain.model.ChannelSettingsDomain
import com.raltalor.android.settings.domain.model.ChannelSettingsUpdateDomain
import com.raltalor.android.settings.domain.model.CommentsSettingsDomain
import com.raltalor.android.settings.domain.model.CommentsSettingsUpdateDomain
import com.raltalor.android.settings.domain.model.NotificationsSettingsDomain
import com.raltalor.android.settings.domain.model.NotificationsSettingsUpdateDomain
import com.raltalor.android.settings.domain.model.ProfileSettingsDomain
import com.raltalor.android.settings.domain.model.ProfileSettingsUpdateDomain

/**
 * Only publicStream is copied, because the data constructor is given nothing else here.
 */
fun ChannelSettingsDomain.toChannelSettingsData(): ChannelSettingsData {
    return ChannelSettingsData(publicStream = publicStream)
}

/**
 * This is the update counterpart of the channel mapper above and copies the same single
 * publicStream flag.
 */
fun ChannelSettingsUpdateDomain.toChannelSettingsUpdateData(): ChannelSettingsUpdateData {
    return ChannelSettingsUpdateData(publicStream = publicStream)
}

/**
 * Only disableComments is carried across. The reverse mapping is toCommentsSettingsDomain further
 * down.
 */
fun CommentsSettingsDomain.toCommentsSettingsData(): CommentsSettingsData {
    return CommentsSettingsData(disableComments = disableComments)
}

/**
 * This is the update counterpart of the comments mapper and copies the same single flag.
 */
fun CommentsSettingsUpdateDomain.toCommentsSettingsUpdateData(): CommentsSettingsUpdateData {
    return CommentsSettingsUpdateData(disableComments = disableComments)
}

/**
 * All fifteen flags (five email, ten push) are copied by name, with spellings such as remainder
 * and payed kept identical on both sides. Adding or renaming a flag means editing this mapper, its
 * update counterpart and the reverse mapper toNotificationsSettingsDomain together.
 */
fun NotificationsSettingsDomain.toNotificationsSettingsData(): NotificationsSettingsData {
    return NotificationsSettingsData(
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
}

/**
 * This copies the same fifteen flags as the full notifications mapper, for the update model sent
 * with a change.
 */
fun NotificationsSettingsUpdateDomain.toNotificationsSettingsUpdateData(): NotificationsSettingsUpdateData {
    return NotificationsSettingsUpdateData(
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
}

/**
 * Ten profile flags are copied. The domain model's hasStats and hasChannel are not passed to the
 * data model, so they do not survive this direction.
 */
fun ProfileSettingsDomain.toProfileSettingsData(): ProfileSettingsData {
    return ProfileSettingsData(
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
}

/**
 * This is the update counterpart of the profile mapper and copies the same ten flags.
 */
fun ProfileSettingsUpdateDomain.toProfileSettingsUpdateData(): ProfileSettingsUpdateData {
    return ProfileSettingsUpdateData(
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
}

/**
 * This is the reverse of toCommentsSettingsData and carries the single disableComments flag.
 */
fun CommentsSettingsData.toCommentsSettingsDomain(): CommentsSettingsDomain {
    return CommentsSettingsDomain(
        disableComments = disableComments
    )
}

/**
 * This mirrors toNotificationsSettingsData field for field, so a round trip leaves all fifteen
 * flags unchanged.
 */
fun NotificationsSettingsData.toNotificationsSettingsDomain(): NotificationsSettingsDomain {
    return NotificationsSettingsDomain(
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
}

/**
 * hasStats is set from the TOS argument and hasChannel from EULA, not from the data model. Because
 * both parameters are Boolean, swapping the arguments compiles and silently swaps the flags. For
 * example, toProfileSettingsDomain(true, false) gives hasStats = true and hasChannel = false.
 */
fun ProfileSettingsData.toProfileSettingsDomain(TOS: Boolean, EULA: Boolean): ProfileSettingsDomain {
    return ProfileSettingsDomain(
        hasStats = TOS,
        hasChannel = EULA,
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
}

/** The same mappers called as members, as the use cases call them. */
object SettingsMapper {
    /**
     * Each member forwards its argument to the matching extension function, so behaviour is
     * identical whichever form a caller uses.
     */
    fun toChannelSettingsData(domain: ChannelSettingsDomain) = domain.toChannelSettingsData()
    fun toChannelSettingsUpdateData(domain: ChannelSettingsUpdateDomain) = domain.toChannelSettingsUpdateData()
    fun toCommentsSettingsData(domain: CommentsSettingsDomain) = domain.toCommentsSettingsData()
    fun toCommentsSettingsUpdateData(domain: CommentsSettingsUpdateDomain) = domain.toCommentsSettingsUpdateData()
    fun toNotificationsSettingsData(domain: NotificationsSettingsDomain) = domain.toNotificationsSettingsData()
    fun toNotificationsSettingsUpdateData(domain: NotificationsSettingsUpdateDomain) = domain.toNotificationsSettingsUpdateData()
    fun toProfileSettingsData(domain: ProfileSettingsDomain) = domain.toProfileSettingsData()
    fun toProfileSettingsUpdateData(domain: ProfileSettingsUpdateDomain) = domain.toProfileSettingsUpdateData()
    fun toCommentsSettingsDomain(data: CommentsSettingsData) = data.toCommentsSettingsDomain()
    fun toNotificationsSettingsDomain(data: NotificationsSettingsData) = data.toNotificationsSettingsDomain()
    /**
     * The TOS and EULA arguments are forwarded in the same order, keeping the TOS to hasStats and
     * EULA to hasChannel pairing.
     */
    fun toProfileSettingsDomain(data: ProfileSettingsData, TOS: Boolean, EULA: Boolean) = data.toProfileSettingsDomain(TOS, EULA)
}

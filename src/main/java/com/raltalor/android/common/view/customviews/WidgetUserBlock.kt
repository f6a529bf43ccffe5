/*
 * Renders a user card with an avatar and verified badge, names, follower count, optional stats,
 * optional text content and a follow button. Assigning data fills every section and shows or hides
 * each one depending on which fields are present. Clicks go out through the listenerProfile and
 * listenerFollow callbacks. The odds format is read from preferences once, at construction, so a
 * later change to that preference does not reach an existing widget.
 */
package com.raltalor.android.common.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.raltalor.android.R
import com.raltalor.android.binding.UserBlockBinding
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.presentation.model.OddsFormatPresentation
import com.raltalor.android.common.view.extensions.formatCompactNumber
import com.raltalor.android.common.view.extensions.getAvatarUrl
import com.raltalor.android.common.view.extensions.getColor
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.makeVisibleAndDo
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.mapping.toOddsFormatData
import com.raltalor.android.settings.cache.PreferencesHelper
import com.raltalor.android.events.mapper.mapOddsFormatToPresentation
import com.raltalor.android.competitions.di.formatRatioPercent
import com.raltalor.android.competitions.di.getPercentage
import com.raltalor.android.user.presentation.model.UserSimplePresentation
import com.raltalor.android.user.presentation.model.UserSimpleWithStatsPresentation
import kotlin.math.roundToLong

class WidgetUserBlock @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = UserBlockBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The stored preference goes through the data mapper and then the presentation mapper; the
     * result is used only to format the average odds.
     */
    private val oddsFormat: OddsFormatPresentation = PreferencesHelper(context).getOddsFormat().toOddsFormatData().mapOddsFormatToPresentation()

    var listenerProfile: ((UserSimplePresentation) -> Unit)? = null
    /**
     * Receives the follow button's isFromUser flag together with the shown user's id and username.
     */
    var listenerFollow: ((isFromUser: Boolean, userId: Int, username: String) -> Unit)? = null

    var data: UserSimpleWithStatsPresentation? = null
        set(value) {
            // Assigning null stores null but leaves every view showing the previous user.
            field = value
            value?.let {
                binding.avatar.apply {
                    loadUrl(it.user.avatar?.getAvatarUrl(ImagePresentation.AvatarSize.BIG))
                    showVerified = it.user.verified
                }

                binding.fullName.text = it.user.fullName
                binding.username.text = resources.getString(R.string.username_at, it.user.username)

                binding.followers.makeVisibleAndDo(it.user.followers != null) {
                    // The follower count chooses the plural form and also supplies the compact
                    // text; the plural quantity is that count narrowed to Int.
                    binding.followers.text = resources.getQuantityString(
                        R.plurals.followers_count_number,
                        it.user.followers!!.toLong().toInt(),
                        formatCompactNumber(it.user.followers!!.toLong())
                    )
                }

                // Needs both stats and profit to be non-null. A negative profit is shown in red
                // and any other value in green, and the shown value is rounded first, for example
                // 12.6 becomes 13.
                if (it.stats?.profit != null) {
                    binding.units.visible()
                    binding.unitsValue.visible()
                    val profit = it.stats!!.profit!!
                    binding.unitsValue.setTextColor(getColor((profit < 0).colorForSign(), binding.unitsValue.context))
                    binding.unitsValue.text = formatCompactNumber(profit.roundToLong())
                } else {
                    binding.units.gone()
                    binding.unitsValue.gone()
                }

                // Inside this block, "it" refers to the stats object, not the outer data.
                it.stats?.let {
                    binding.won.visible()
                    val percentage = getPercentage(it.won, it.tips)
                    binding.wonValue.visible()
                    // The colour depends on the sign of getPercentage's result, while the text
                    // comes separately from formatRatioPercent.
                    binding.wonValue.setTextColor(getColor((percentage < 0).colorForSign(), binding.wonValue.context))
                    binding.wonValue.text = formatRatioPercent(it.won, it.tips)

                    binding.odds.visible()
                    binding.oddsValue.visible()
                    binding.oddsValue.text = it.oddsAvg.getStringOdds(oddsFormat)
                } ?: run {
                    binding.wonValue.gone()
                    binding.won.gone()
                    binding.oddsValue.gone()
                    binding.odds.gone()
                }

                binding.content.makeVisibleAndDo(it.content != null) {
                    binding.content.text = it.content
                }

                // The listeners are set again on every assignment and read listenerProfile only
                // when clicked, so a listener set after data still takes effect.
                binding.avatar.setAvatarListener {
                    listenerProfile?.invoke(it.user)
                }

                // The condition passes only for an explicit false; null and true both fail it.
                binding.follow.makeVisibleAndDo(it.following == false) {
                    binding.follow.clickListener = { isFromUser ->
                        listenerFollow?.invoke(isFromUser, it.user.id, it.user.username)
                    }
                }
            }
        }

    init {
        // Opens the profile for whatever data is current when clicked, and does nothing before any
        // data is set.
        binding.titleLayout.setOnClickListener {
            data?.let { listenerProfile?.invoke(it.user) }
        }
    }

    /**
     * true maps to red and false to green; callers pass whether the value is negative.
     */
    private fun Boolean.colorForSign() = if (this) R.color.colorBasicRed else R.color.colorBasicGreen
}

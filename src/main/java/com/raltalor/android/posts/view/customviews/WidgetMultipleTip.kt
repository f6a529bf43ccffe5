/*
 * Renders a tip card inside a FrameLayout: title, logo, background, combined odds, stake, a list
 * of selections and a status badge. setTip binds a published tip, and setTipCreation binds a draft
 * that is still being built. Both feed the selection list through one TipSelectionAdapter created
 * during init. applyStatus then recolours the rows and shows or hides the badge. The tip, isOwner,
 * status and compatVersion fields are shared with the swipe callback, which lets the owner void a
 * pending selection. The callback recomputes the combined odds, can turn the whole tip VOID, and
 * reports each user action to the TipActionListener passed to setListener.
 */
package com.raltalor.android.posts.view.customviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.R
import com.raltalor.android.binding.WidgetMultipleTipBinding
import com.raltalor.android.common.presentation.extensions.allVoid
import com.raltalor.android.common.presentation.extensions.combinedOdds
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.presentation.model.OddsFormatPresentation
import com.raltalor.android.common.presentation.model.OddsPresentation
import com.raltalor.android.common.view.extensions.formatWithDecimals
import com.raltalor.android.common.view.extensions.getAvatarUrl
import com.raltalor.android.common.view.extensions.getCategoryIconAndBackground
import com.raltalor.android.common.view.extensions.getColor
import com.raltalor.android.common.view.extensions.getDrawable
import com.raltalor.android.common.view.extensions.getTintedDrawable
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.makeVisible
import com.raltalor.android.common.view.extensions.makeVisibleAndDo
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.mapping.toOddsFormatData
import com.raltalor.android.settings.cache.PreferencesHelper
import com.raltalor.android.events.mapper.mapOddsFormatToPresentation
import com.raltalor.android.adapters.SwipeDeleteCallback
import com.raltalor.android.posts.presentation.model.MultipleTipCreatePresentation
import com.raltalor.android.posts.presentation.model.TipPresentation
import com.raltalor.android.posts.presentation.model.TipSelectionPresentation
import com.raltalor.android.list.adapter.TipSelectionAdapter
import com.raltalor.android.posts.view.holder.TipSelectionViewHolder
import java.util.Date

/**
 * Implements OnTipRemoveListener so adapter rows can hand their taps back to this widget, which
 * forwards them to the TipActionListener.
 */
class WidgetMultipleTip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), TipSelectionViewHolder.OnTipRemoveListener {

    /**
     * Inflated with attachToRoot true, so the layout's views are children of this FrameLayout; it
     * is declared above the init block so it exists when init runs.
     */
    private val binding: WidgetMultipleTipBinding =
        WidgetMultipleTipBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Queried on every odds formatting, so a change of the format preference shows up on the next
     * bind or swipe.
     */
    private val preferences: PreferencesHelper = PreferencesHelper(context)

    /**
     * Assigned by setupSelections from init, so it is ready before any public setter or status
     * call can touch it.
     */
    private lateinit var selectionsAdapter: TipSelectionAdapter

    /**
     * Gates swiping and picks the pending-badge text; updateStatus and setTip set it before
     * calling applyStatus.
     */
    private var isOwner: Boolean = false

    /**
     * Null after setTipCreation, and in that state the swipe-to-void callback and the competition
     * avatar click both do nothing.
     */
    private var tip: TipPresentation? = null

    private var oddsFormat: OddsFormatPresentation = OddsFormatPresentation.DECIMAL

    /**
     * Optional; every callback uses a safe call, so events are dropped until setListener is
     * called.
     */
    private var listener: TipActionListener? = null

    /**
     * Read only from XML attributes in init; it must be set before setupSelections because the
     * adapter receives it at construction.
     */
    private var isReadOnly = false

    /**
     * True means the compact card: nested scrolling is off, setTip shows at most two selections,
     * and swiping is disabled. Changing it does not rebind rows that are already shown.
     */
    var compatVersion: Boolean = true
        set(value) {
            field = value
            binding.tipSelectionsRecycler.isNestedScrollingEnabled = !value
        }

    /**
     * Mirrors the last status given to applyStatus (reset to PENDING by setTipCreation) so
     * getSwipeDirs can allow swiping only while pending.
     */
    private var status: TipPresentation.Status = TipPresentation.Status.PENDING

    init {
        // Both defStyleAttr and defStyleRes are passed as 0, so only attributes written on the
        // view itself or in its style are read.
        val arr = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.WidgetMultipleTip,
            0, 0
        )

        val showDeleteOption: Boolean
        val canDelete: Boolean
        try {
            // Defaults when absent: the delete option is hidden, deleting is allowed, and the card
            // is not read-only.
            showDeleteOption = arr.getBoolean(R.styleable.WidgetMultipleTip_showSelectionDelete, false)
            canDelete = arr.getBoolean(R.styleable.WidgetMultipleTip_canDelete, true)
            isReadOnly = arr.getBoolean(R.styleable.WidgetMultipleTip_isReadOnly, false)
        } finally {
            // Recycled in finally so the TypedArray is released even if reading an attribute
            // throws.
            arr.recycle()
        }

        // Runs after isReadOnly is known, because the adapter and the swipe helper both depend on
        // the flags read above.
        setupSelections(showDeleteOption, canDelete)

        binding.tipContentClickable.setOnClickListener {
            listener?.onViewMoreClicked()
        }
    }

    /**
     * Always stores the status, but in read-only mode changes nothing on screen. WON and LOST tint
     * the rows green or red, and VOID uses gray; each of these three shows the badge. PENDING and
     * any other value gray the rows, and the badge appears only in the pending case described
     * below.
     */
    private fun applyStatus(startTime: Date, status: TipPresentation.Status, verified: Boolean) {
        this.status = status

        if (!isReadOnly) {
            when (status) {
                TipPresentation.Status.WON -> {
                    binding.tipStatusIcon.setImageDrawable(getTintedDrawable(R.drawable.agreeements, context, R.color.colorBasicGreen))
                    binding.tipStatusText.text = resources.getString(R.string.won)
                    setSelectionsColor(getColor(R.color.colorBasicGreen, context))
                    binding.tipStatus.visible()
                }
                TipPresentation.Status.LOST -> {
                    binding.tipStatusIcon.setImageDrawable(getTintedDrawable(R.drawable.ico_fail_temp, context, R.color.colorBasicRed))
                    binding.tipStatusText.text = resources.getString(R.string.lost)
                    setSelectionsColor(getColor(R.color.colorBasicRed, context))
                    binding.tipStatus.visible()
                }
                TipPresentation.Status.VOID -> {
                    binding.tipStatusIcon.setImageDrawable(getDrawable(R.drawable.ic_ico_null_cross__null, context))
                    binding.tipStatusText.text = resources.getString(R.string.v_void)
                    setSelectionsColor(getColor(R.color.gray_tip_void, context))
                    binding.tipStatus.visible()
                }
                TipPresentation.Status.PENDING -> {
                    setSelectionsColor(getColor(R.color.gray_tip_void, context))
                    // A pending tip starting at 18:00 and viewed at 18:05 shows the clock badge;
                    // viewed at 17:55, the badge is hidden until the event has begun.
                    if (startTime.before(Date())) {
                        binding.tipStatusIcon.setImageDrawable(getTintedDrawable(R.drawable.ico_temp_clock, context, android.R.color.white))
                        // The owner is asked to validate the tip, and everyone else sees that a
                        // correction is pending, so isOwner must be set before this runs.
                        binding.tipStatusText.text = resources.getString(if (isOwner) R.string.validate_tip else R.string.pending_correction)
                        binding.tipStatus.visible()
                    } else {
                        binding.tipStatus.gone()
                    }
                }
                else -> {
                    setSelectionsColor(getColor(R.color.gray_tip_void, context))
                    binding.tipStatus.gone()
                }
            }
            // The verified mark is toggled independently of the status branch, but only outside
            // read-only mode.
            binding.tipStatusVerified.makeVisible(verified)
        }
    }

    /**
     * Builds the adapter and the list, attaches swipe-to-void, and wires the click listeners; it
     * is called once from init.
     */
    private fun setupSelections(showDeleteOption: Boolean, canDelete: Boolean) {
        binding.tipSelectionsRecycler.isNestedScrollingEnabled = false
        selectionsAdapter = TipSelectionAdapter(this, showDeleteOption, isReadOnly)
        binding.tipSelectionsRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = selectionsAdapter
        }
        // Swipe support is attached only if this tinted icon resolves; otherwise the list has no
        // swipe behaviour at all.
        val removeIcon = getTintedDrawable(R.drawable.ico_null_cross, context, android.R.color.white)
        if (removeIcon != null) {
            // Swiping a selection marks it as void and recalculates the tip odds
            ItemTouchHelper(object: SwipeDeleteCallback(
                context = context,
                backgroundColor = {
                    getColor(if (tip?.competition != null) {
                        R.color.tip_void_swipe_background
                    } else {
                        R.color.dark_blue_tip_status
                    }, context)
                },
                deleteIcon = removeIcon
            ) {
                // Returning 0 disables swiping for the row. It is allowed only for the owner, when
                // canDelete is set, on the full card, while pending, and when the row's selection
                // exists and is not already void. Single tips with null selections therefore never
                // swipe. adapterPosition is used as an index into tip.selections, which matches
                // the adapter in full mode, where the whole list is shown.
                override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                    val tip = this@WidgetMultipleTip.tip
                    if (isOwner && canDelete && !compatVersion && status == TipPresentation.Status.PENDING &&
                            tip?.selections?.get(viewHolder.adapterPosition)?.void == false) {
                        return super.getSwipeDirs(recyclerView, viewHolder)
                    }
                    return 0
                }
                // Marks the selection void instead of removing it, so the row stays at its
                // position and only needs an item refresh.
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    tip?.apply {
                        val position = viewHolder.adapterPosition
                        val removed = selections?.get(position)
                        if (removed != null) {
                            removed.void = true
                            selectionsAdapter.notifyItemChanged(position)
                            selections?.apply {
                                // combinedOdds runs after the void flag is set, so the new total
                                // reflects this selection's removal and is written back into the
                                // tip's odds.
                                odds = OddsPresentation.fromDecimal(this.combinedOdds())
                            }
                            binding.multipleTipOdds.text = odds.getStringOdds(getOddsFormat())
                            // selections cannot be null here because removed came from it; when
                            // every row is void, the tip itself becomes VOID.
                            if (selections!!.allVoid()) {
                                // Inside apply, status is the tip's own field; applyStatus then
                                // copies it into the widget's status, which blocks any further
                                // swipes.
                                status = TipPresentation.Status.VOID
                                applyStatus(startTime, status, verified)
                            }
                            // Reports the adapter position, the tip id and the voided selection's
                            // id so the caller can persist the change.
                            listener?.onSelectionRemoved(position, id, removed.id)
                        }
                    }
                }
            }).attachToRecyclerView(binding.tipSelectionsRecycler)
        }
        binding.tipViewMoreIcon.setImageDrawable(getDrawable(R.drawable.chevron_right_green, context))
        // Tapping the status badge is reported as a tip click, separate from the view-more taps.
        binding.tipStatus.setOnClickListener {
            listener?.onTipClicked()
        }
        binding.tipViewMoreContainer.setOnClickListener {
            listener?.onViewMoreClicked()
        }
        // The avatar is visible only for competition tips with a logo, and the click is ignored
        // when no tip or competition is bound.
        binding.tipLogoRemote.setAvatarListener {
            tip?.competition?.let { competition ->
                listener?.onCompetitionClicked(competition.id)
            }
        }
    }

    /**
     * In read-only mode, the owner flag picks the sender or receiver rounded background and the
     * vertical line is shown. Otherwise the owner flag is ignored and competitions get black
     * colours while other tips get dark blue.
     */
    private fun applyTipBackground(isCompetition: Boolean, isOwner: Boolean) {
        if (isReadOnly) {
            binding.tipMultipleParent.background =
                getDrawable(if (isOwner) R.drawable.rounded_lw_tip_sender else R.drawable.rounded_lw_tip_receiver, context)
            binding.tipLiveVerticalLine.visible()
        } else {
            if (isCompetition) {
                binding.tipLiveVerticalLine.gone()
                binding.tipMultipleParent.setBackgroundColor(getColor(android.R.color.black, context))
                binding.tipStatusContainer.setBackgroundColor(getColor(R.color.tip_status_black, context))
            } else {
                binding.tipLiveVerticalLine.gone()
                binding.tipMultipleParent.setBackgroundColor(getColor(R.color.dark_blue_tip_background, context))
                binding.tipStatusContainer.setBackgroundColor(getColor(R.color.dark_blue_tip_status, context))
            }
        }
    }

    /**
     * A competition with a logo loads the remote avatar. A non-competition tip with a category
     * icon shows that icon. Anything else, including a competition without a logo, falls back to
     * the guaranteed icon or the default logo.
     */
    private fun setTipLogo(
        isCompetition: Boolean,
        guaranteed: Boolean,
        logo: ImagePresentation?,
        categoryIcon: Drawable?
    ) {
        if (isCompetition && logo != null) {
            binding.tipLogo.gone()
            binding.tipLogoRemote.visible()
            binding.tipLogoRemote.loadUrl(logo.getAvatarUrl(ImagePresentation.AvatarSize.BIG))
        } else if (isCompetition.not() && categoryIcon != null) {
            binding.tipLogoRemote.gone()
            binding.tipLogo.visible()
            binding.tipLogo.setImageDrawable(categoryIcon)
        } else {
            binding.tipLogoRemote.gone()
            binding.tipLogo.visible()
            val icon = if (guaranteed) R.drawable.ic_ico_guarateed else R.drawable.ico_logo_line_big
            binding.tipLogo.setImageDrawable(getDrawable(icon, context))
        }
    }

    /**
     * Converts the stored preference through the data model to the presentation format each time,
     * rather than caching it.
     */
    private fun getOddsFormat(): OddsFormatPresentation {
        return preferences.getOddsFormat().toOddsFormatData().mapOddsFormatToPresentation()
    }

    /**
     * Mutates the adapter's current items in place and refreshes the whole list, so it only
     * colours rows already given to replaceItems.
     */
    private fun setSelectionsColor(color: Int) {
        selectionsAdapter.getItems().forEach {
            it.color = color
        }
        selectionsAdapter.notifyDataSetChanged()
    }

    private fun setMultipleTipTitleColor(guaranteed: Boolean) {
        binding.multipleTipTitle.setTextColor(
            getColor(if (guaranteed) R.color.guaranteed_post_color else android.R.color.white, context)
        )
    }

    /**
     * The adapter's remove callback is forwarded as a selection tap; the actual voiding happens
     * only through the swipe.
     */
    override fun onTipRemoved(position: Int) {
        listener?.onSelectionTapped(position)
    }

    /* public methods */

    fun updateStatus(
        startTime: Date,
        status: TipPresentation.Status,
        verified: Boolean,
        isOwner: Boolean
    ) {
        // Lets callers refresh the badge without rebinding. isOwner is set first because the
        // pending text depends on it.
        this.isOwner = isOwner
        applyStatus(startTime, status, verified)
    }

    /**
     * The title is chosen in priority order: competition title, then the multiple-tip title with a
     * count, then the plain tip title with a sport icon.
     */
    fun setTip(tip: TipPresentation, isOwner: Boolean, guaranteed: Boolean = false) {
        this.tip = tip
        this.isOwner = isOwner

        // Hidden up front so a view-more row left over from an earlier bind does not persist; only
        // the compact branch shows it again.
        binding.tipViewMoreContainer.gone()

        val isCompetitionTip = tip.competition != null
        applyTipBackground(isCompetitionTip, isOwner)
        setMultipleTipTitleColor(guaranteed)

        if (isCompetitionTip) {
            // The non-null assertion is covered by isCompetitionTip, which was computed from the
            // same property.
            val competition = tip.competition!!
            binding.multipleTipTitle.text = competition.title
            setTipLogo(true, guaranteed, competition.logo, null)
        } else if (tip.multiple) {
            // The count includes void selections, and a multiple tip with null selections shows 0.
            val numSelections = tip.selections?.size ?: 0
            val title = if (guaranteed) {
                resources.getString(R.string.multiple_tip_guaranteed, numSelections)
            } else {
                resources.getString(R.string.multiple_tip, numSelections)
            }
            binding.multipleTipTitle.text = title
            setTipLogo(false, guaranteed, null, null)
        } else {
            val title = if (guaranteed) {
                resources.getString(R.string.tip_guaranteed)
            } else {
                resources.getString(R.string.tip)
            }
            binding.multipleTipTitle.text = title
            // The first element of the pair is the sport icon, tinted white before it is used as
            // the logo.
            val icon = context.getCategoryIconAndBackground(tip.sport.id).first
            setTipLogo(false, guaranteed, null, getTintedDrawable(icon, context, android.R.color.white))
        }

        if (tip.multiple) {
            binding.multipleTipOdds.text = tip.odds.getStringOdds(getOddsFormat())

            // Whether the odds count as verified is decided by the first selection's bookId alone.
            val bookId = tip.selections?.getOrNull(0)?.bookId
            if (bookId != null) {
                binding.multipleTipOdds.setTextColor(getColor(R.color.color_verified_odd_text, context))
                binding.multipleTipOddsVerifiedIcon.visible()
            } else {
                binding.multipleTipOdds.setTextColor(getColor(R.color.colorBasicGreen, context))
                binding.multipleTipOddsVerifiedIcon.gone()
            }
            binding.multipleTipOddsContainer.visible()

            // In compact mode, a tip with 5 selections shows 2 rows plus "view more" for the other
            // 3; with exactly 2 selections, no view-more row appears. Size 1 is checked first
            // because subList(0, 2) needs at least two items.
            tip.selections?.takeIf { it.isNotEmpty() }?.run {
                when {
                    size == 1 -> {
                        selectionsAdapter.replaceItems(subList(0, 1))
                    }
                    compatVersion -> {
                        selectionsAdapter.replaceItems(subList(0, 2))
                        val pendingSelections = size - 2
                        if (pendingSelections > 0) {
                            binding.tipViewMore.text = resources.getQuantityString(
                                R.plurals.view_more_tip_selections, pendingSelections, pendingSelections
                            )
                            binding.tipViewMoreContainer.visible()
                        }
                    }
                    else -> {
                        selectionsAdapter.replaceItems(this)
                    }
                }
            }
        } else {
            binding.multipleTipOddsContainer.gone()

            // A single tip is wrapped into one selection built from the tip's own fields, so the
            // same adapter renders both kinds.
            val onlySelection = TipSelectionPresentation(
                id = tip.id,
                startTime = tip.startTime,
                sport = tip.sport,
                tournament = tip.tournament,
                fixture = tip.fixture,
                pick = tip.pick,
                bookId = tip.bookId,
                bookEventId = tip.bookEventId,
                bookMarketId = tip.bookMarketId,
                bookSelectionId = tip.bookSelectionId,
                competitionId = tip.competition?.id,
                odds = tip.odds
            )
            selectionsAdapter.replaceItems(listOf(onlySelection))
        }

        // The stake is always shown with one decimal place.
        binding.tipStake.text = tip.stake.formatWithDecimals(1)

        // Called last so the status colour applies to the rows just given to replaceItems.
        applyStatus(tip.startTime, tip.status, tip.verified)
    }

    fun setListener(listener: TipActionListener) {
        this.listener = listener
    }

    /**
     * Previews a draft that has not been published. With tip cleared and status set to PENDING,
     * swiping and the competition click do nothing.
     */
    fun setTipCreation(tipCreation: MultipleTipCreatePresentation) {
        this.tip = null
        this.status = TipPresentation.Status.PENDING

        binding.tipViewMoreContainer.gone()

        // For competitions, the odds error appears when the draft's odds are missing or outside
        // the bounds that exist. For example, with a minimum of 1.5, a maximum of 5.0 and odds of
        // 6.0, the combined min/max message is shown.
        if (tipCreation.competitionId != null) {
            applyTipBackground(true, isOwner = true)
            setTipLogo(true, false, tipCreation.competitionLogo, null)
            binding.multipleTipTitle.text = tipCreation.competitionTitle ?: ""
            val minOdds = tipCreation.competitionMinOdds
            val maxOdds = tipCreation.competitionMaxOdds
            if (minOdds != null && maxOdds != null) {
                binding.tipMultipleErrorOdds.message = resources.getString(
                    R.string.min_and_max_competition_odds,
                    minOdds.getStringOdds(getOddsFormat()),
                    maxOdds.getStringOdds(getOddsFormat()))
                binding.tipMultipleErrorOdds.makeVisible(tipCreation.odds == null ||
                        tipCreation.odds!!.decimalOdds < minOdds.decimalOdds ||
                        tipCreation.odds!!.decimalOdds > maxOdds.decimalOdds)
            } else if (minOdds != null) {
                binding.tipMultipleErrorOdds.message =
                    resources.getString(R.string.min_competition_odd, minOdds.getStringOdds(getOddsFormat()))
                binding.tipMultipleErrorOdds.makeVisible(tipCreation.odds == null ||
                        tipCreation.odds!!.decimalOdds < minOdds.decimalOdds)
            } else if (maxOdds != null) {
                binding.tipMultipleErrorOdds.message =
                    resources.getString(R.string.max_competition_odds, maxOdds.getStringOdds(getOddsFormat()))
                binding.tipMultipleErrorOdds.makeVisible(tipCreation.odds == null ||
                        tipCreation.odds!!.decimalOdds > maxOdds.decimalOdds)
            } else {
                binding.tipMultipleErrorOdds.gone()
            }
        } else {
            // Without a competition, the error appears only for odds above 10000; missing odds
            // count as 0.0, so the error stays hidden. Odds of 12000 show the max-odds message.
            binding.tipMultipleErrorOdds.makeVisibleAndDo((tipCreation.odds?.decimalOdds ?: 0.0) > 10000) {
                binding.tipMultipleErrorOdds.message = resources.getString(R.string.msg_error_max_odds)
            }
        }

        // Applied for every draft; for non-competition drafts this is the only place the
        // background and logo are set.
        applyTipBackground(tipCreation.competitionId != null, isOwner = true)
        setTipLogo(tipCreation.competitionId != null, false, tipCreation.competitionLogo, null)

        if (tipCreation.multiple) {
            // A draft without computed odds shows empty odds text rather than a placeholder.
            binding.multipleTipOdds.text = tipCreation.odds?.getStringOdds(getOddsFormat()) ?: ""
            binding.multipleTipOddsVerifiedIcon.makeVisible(tipCreation.bookId != null)
            binding.multipleTipOddsContainer.visible()
        } else {
            binding.multipleTipOddsContainer.gone()
        }

        // Every draft selection is shown regardless of compatVersion, and no status colouring is
        // applied afterwards.
        selectionsAdapter.replaceItems(tipCreation.selections)

        // The stake uses one decimal place, the same as on a published tip.
        binding.tipStake.text = tipCreation.stake.formatWithDecimals(1)
    }

    /* Interface */

    interface TipActionListener {

        /**
         * Raised when an adapter row reports a tap through onTipRemoved, with that row's position.
         */
        fun onSelectionTapped(position: Int)

        /**
         * Raised by both the main content area and the view-more row.
         */
        fun onViewMoreClicked()

        /**
         * Raised only by a tap on the status badge.
         */
        fun onTipClicked()

        /**
         * Raised after a swipe has voided a selection and the odds and status have been updated
         * locally.
         */
        fun onSelectionRemoved(position: Int, tipId: Long, selectionId: Long)

        /**
         * Raised from the avatar click, only while the bound tip has a competition.
         */
        fun onCompetitionClicked(competitionId: Long)
    }
}

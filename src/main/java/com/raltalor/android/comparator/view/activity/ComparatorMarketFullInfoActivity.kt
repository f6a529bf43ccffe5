/*
 * Shows one score market in full for a single event and passes odd taps into the comparator cart.
 * The static start method packs the market, event id, start time, sport and competition name into
 * intent extras, and onCreate reads them back into nullable fields. Selection taps from the score
 * view go to cartVm only when all three required fields are set. The score view asks findTicket
 * whether each cell is already selected, keyed by the stored event id. Back navigation waits for
 * any open sheet to close, while the toolbar home button leaves at once.
 */
package com.raltalor.android.comparator.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.raltalor.android.binding.FullInfoMarketComparatorBinding
import com.raltalor.android.common.presentation.model.SDComparator
import com.raltalor.android.common.view.extensions.animateOnFinish
import com.raltalor.android.common.view.extensions.animateOnStart
import com.raltalor.android.common.view.extensions.logComparatorOddClick
import com.raltalor.android.common.view.extensions.logScreenView
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.comparator.home.ComparatorCartViewModel
import com.raltalor.android.comparator.presentation.model.CScoreMarketPresentation
import com.raltalor.android.comparator.presentation.model.CSelectionPresentation
import com.raltalor.android.comparator.presentation.model.CSportPresentation
import com.raltalor.android.comparator.view.custom.ScoreMarketView
import com.raltalor.android.competitions.di.LanguageHelper
import dagger.android.AndroidInjection
import java.util.Date
import javax.inject.Inject

class ComparatorMarketFullInfoActivity : ComparatorBaseActivity(), ScoreMarketView.OnScoreMarketListener {
    /**
     * Opens the screen and plays the entry animation; a null start time reads back as the -1
     * fallback in onCreate, which onCreate turns into null.
     */
    companion object Launcher {
        fun start(
            activity: Activity,
            market: CScoreMarketPresentation,
            eventId: Long,
            startTime: Date?,
            sport: CSportPresentation,
            competitionName: String
        ) {

            val intent = Intent(activity, ComparatorMarketFullInfoActivity::class.java)
            intent.putExtra("score_market", market)
            intent.putExtra("event_id", eventId)
            intent.putExtra("start_time", startTime?.time)
            intent.putExtra("sport", sport)
            intent.putExtra("competition_name", competitionName)

            // A request code below zero means no result is delivered back to the caller.
            activity.startActivityForResult(intent, -1)

            animateOnStart(activity)

        }
    }

    override fun getScreenName() = "comparator_market_detail"

    /**
     * The lazy value is not synchronized, so it may only be touched from the main thread; it is
     * inflated the first time onCreate uses it.
     */
    private val binding: FullInfoMarketComparatorBinding by lazy(LazyThreadSafetyMode.NONE) {
        FullInfoMarketComparatorBinding.inflate(layoutInflater)
    }

    private var eventId: Long? = null
    private var startTime: Date? = null
    private var sport: CSportPresentation? = null
    private var competitionName: String? = null

    @Inject
    lateinit var cartVm: ComparatorCartViewModel

    override fun createViewModel(): ComparatorCartViewModel {
        return cartVm
    }

    override val snackbarAnchor: View
        get() = binding.coordinator

    override fun updateLayout() {
        binding.scoreView.refreshChildren()
    }

    override fun onSelectionClick(
        selection: CSelectionPresentation,
        selectionId: String,
        teamsVs: String,
        marketTitle: String
    ) {
        // The tap is dropped silently if the event id, sport or competition name did not arrive in
        // the intent; startTime may stay null and is still passed on.
        val eventId = eventId ?: return
        val sport = sport ?: return
        val competitionName = competitionName ?: return

        cartVm.onSelectionClicked(
            selection, selectionId, eventId, startTime, teamsVs, marketTitle, sport, competitionName
        )

        logComparatorOddClick(
            this,
            competitionName,
            sport.name,
            marketTitle,
            selection.selection.book.name,
            "comparator_market_detail"
        )
    }

    override fun onMarketClick(market: CScoreMarketPresentation) {
    }

    override fun onNetworkStateChanged(isConnected: Boolean, hasBeenConnected: Boolean) {
        // The second flag from the caller is ignored and true is always passed.
        handleNetworkChange(isConnected, true)
    }

    override fun onBackPressed() {
        // Leaving is deferred until the base class reports any sheet closed, so the exit animation
        // plays only after that.
        runWhenSheetClosed {
            exitScreen()
        }
    }

    private fun exitScreen() {
        super.onBackPressed()
        animateOnFinish(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so cartVm is already set when the base class calls
        // createViewModel.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setupToolbar(binding.baseToolbar.toolbar)

        binding.ads.showAd(SDComparator(LanguageHelper.getLanguage(this)))


        // Without a market there is nothing to show, so the screen closes at once with the exit
        // animation and no field is filled.
        if (!intent.hasExtra("score_market")) {
            finish()
            animateOnFinish(this)
        } else {
            // The hasExtra check above makes this non-null unless the extra holds another type.
            val market = intent.getParcelableExtra<CScoreMarketPresentation>("score_market")!!

            setupNavigation(market.teamsVs)

            binding.scoreView.listener = this

            // Binding happens before eventId is read below; the selection lambda reads the field
            // when it is called, so any check made before then answers false.
            bindMarket(market)

            val eventId = intent.getLongExtra("event_id", -1)
            // -1 marks a missing id, so a real event id of -1 also becomes null and disables
            // selection taps.
            this.eventId = if (eventId != -1L) eventId else null

            val startTimeMs = intent.getLongExtra("start_time", -1)
            this.startTime = if (startTimeMs != -1L) Date(startTimeMs) else null

            this.sport = intent.getParcelableExtra("sport")

            this.competitionName = intent.getStringExtra("competition_name")
        }
    }

    override fun onDestroy() {
        binding.ads.clearAd()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Unlike the back button, this skips the wait for the sheet to close.
                exitScreen()
                return true
            }
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        logScreenView(analytics, "comparator_market_detail")
    }

    override fun onStart() {
        super.onStart()
        showFab()
    }

    private fun bindMarket(market: CScoreMarketPresentation) {
        binding.scoreView.visible()
        // A cell counts as selected only when an event id is known and findTicket matches the
        // event, market id and selection id.
        binding.scoreView.setSelected { mid, sid ->
            eventId?.let { findTicket(it, mid, sid) } ?: false
        }
        binding.scoreView.compactVersion = false
        binding.scoreView.data = market
    }
}

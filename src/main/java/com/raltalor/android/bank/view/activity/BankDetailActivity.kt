/*
 * Shows one of two detail screens chosen by the launch intent: a sales screen with a SalesFragment
 * in a single container, or a two-tab pager holding affiliation and agreements fragments. Both
 * screens receive a time in milliseconds from the intent, which falls back to the current time.
 * The visibility of the tab strip tells the screen-view tracking which mode is active, so
 * updateViewVisibility in onCreate has to run before tracking in onResume. Page changes are logged
 * while the activity is started, and the current tab or sales screen is logged again on each
 * resume.
 */
package com.raltalor.android.bank.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.raltalor.android.R
import com.raltalor.android.agreements.ui.AffiliationFragment
import com.raltalor.android.agreements.ui.AgreementsFragment
import com.raltalor.android.bank.injection.SalesFragment
import com.raltalor.android.binding.BankDetailBinding
import com.raltalor.android.common.view.activity.MainActivity
import com.raltalor.android.common.view.adapter.CommonPagerAdapter
import com.raltalor.android.common.view.base.BaseActivity
import com.raltalor.android.common.view.base.BaseFragment
import com.raltalor.android.common.view.extensions.animateOnFinish
import com.raltalor.android.common.view.extensions.animateOnStart
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.logScreenView
import com.raltalor.android.common.view.extensions.replaceFragmentSafely
import com.raltalor.android.common.view.extensions.visible
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding3.viewpager.pageSelections
import dagger.android.AndroidInjection
import java.util.Calendar
import java.util.Date

class BankDetailActivity : BaseActivity() {
    private val binding: BankDetailBinding by lazy(LazyThreadSafetyMode.NONE) { BankDetailBinding.inflate(layoutInflater) }

    override fun onResume() {
        super.onResume()
        trackCurrentTab()
    }

    override fun onStart() {
        super.onStart()
        // The subscription is handed to addStopDisposable and created anew on each start; every
        // page selection logs the matching tab.
        addStopDisposable(binding.trackersViewPager.pageSelections().subscribe { position -> trackTabSelection(position) })
    }

    private fun setupPager(calendarValue: Long, openAgreements: Boolean) {
        val trackersTabs: TabLayout = binding.trackersTabs
        val trackersViewPager: ViewPager = binding.trackersViewPager

        // The adapter is attached before the tab layout is linked, so setupWithViewPager takes its
        // tabs from that adapter.
        trackersViewPager.adapter = CommonPagerAdapter(supportFragmentManager)
        trackersTabs.setupWithViewPager(trackersViewPager)

        val tabAdapter = trackersViewPager.adapter as CommonPagerAdapter

        // The order of addFragment fixes the positions: affiliation is 0 and agreements is 1,
        // matching trackTabSelection and the openAgreements jump.
        tabAdapter.addFragment(AffiliationFragment.newInstance(calendarValue), resources.getString(R.string.affiliation))
        tabAdapter.addFragment(AgreementsFragment.create(), resources.getString(R.string.agreements))

        // Index 1 is selected only after both fragments are added, so the agreements page exists
        // when it is chosen.
        if (openAgreements) {
            binding.trackersViewPager.currentItem = 1
        }
    }

    /**
     * Exactly one mode is visible at a time: either the tabs with the pager, or the single content
     * container.
     */
    private fun updateViewVisibility(showTabs: Boolean) {
        if (showTabs) {
            binding.bankDetailContent.gone()
            binding.trackersTabs.visible()
            binding.trackersViewPager.visible()
        } else {
            binding.trackersViewPager.gone()
            binding.trackersTabs.gone()
            binding.bankDetailContent.visible()
        }
    }

    /**
     * In tab mode nothing is placed in bankDetailContent, so the lookup finds no fragment and only
     * the sales screen gets refreshed.
     */
    override fun onNetworkStateChanged(available: Boolean, previousNetworkAvailable: Boolean) {
        handleNetworkChange(available, false)
        // Refresh the shown fragment once the connection comes back
        if (available && !previousNetworkAvailable) supportFragmentManager.findFragmentById(R.id.bankDetailContent)?.let { (it as? BaseFragment)?.setupViews() }
    }

    override fun onBackPressed() {
        if (!isTaskRoot) super.onBackPressed() else MainActivity.LAUNCHER.launchMainActivity(this)
        // finish() closes this activity in both branches, including the task-root branch where
        // super.onBackPressed() is not called.
        finish()
        animateOnFinish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // The up arrow routes to onBackPressed; unhandled items return false.
            android.R.id.home -> {
                this.onBackPressed()
                true
            }
            else -> {
                false
            }
        }

    private fun trackCurrentTab() {
        // GONE tabs mean the sales mode chosen in onCreate, which is logged as one screen;
        // otherwise the selected pager page is logged.
        if (binding.trackersTabs.visibility == View.GONE) {
            analytics.logScreenView("sales")
        } else {
            trackTabSelection(binding.trackersViewPager.currentItem)
        }
    }

    private fun trackTabSelection(selectedTabPosition: Int) {
        // Positions other than 0 and 1 log nothing.
        when (selectedTabPosition) {
            0 -> analytics.logScreenView("affiliation")
            1 -> analytics.logScreenView("agreements")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setObserveNetwork(true)
        setupToolbar(binding.baseToolbar.toolbar)

        // Type 0 shows the affiliation tabs, any other type the sales screen
        if (intent.getIntExtra("bank_detail_type", 1) != 0) {
            // A missing type extra defaults to 1 and so also lands in this branch.
            updateViewVisibility(false)
            // If no calendar was sent, the fragment gets the current time in milliseconds.
            replaceFragmentSafely(SalesFragment.newInstance(intent.getLongExtra("calendar", Date().time)), R.id.bankDetailContent)
            setupNavigation(resources.getString(R.string.sales))
        } else {
            updateViewVisibility(true)
            // For example, type 0 with openAgreements true shows the pager with the agreements tab
            // at index 1 selected.
            setupPager(intent.getLongExtra("calendar", Date().time), intent.getBooleanExtra("open_agreements", false))
            setupNavigation(resources.getString(R.string.affiliation))
        }

    }

    companion object {
        /**
         * type is stored as bank_detail_type, where 0 opens the tabs and any other value opens the
         * sales screen.
         */
        fun launchBankDetailActivity(originActivity: Activity, type: Int, calendar: Calendar? = null, openAgreements: Boolean = false) {
            val intent = Intent(originActivity, BankDetailActivity::class.java)
            intent.putExtra("bank_detail_type", type)
            intent.putExtra("open_agreements", openAgreements)
            // The calendar is sent as epoch milliseconds only when given; otherwise onCreate
            // substitutes the time at which it reads the intent.
            if (calendar != null) intent.putExtra("calendar", calendar.time.time)
            // -1 as the request code means no result comes back, as with startActivity.
            originActivity.startActivityForResult(intent, -1, null)

            originActivity.animateOnStart()
        }
    }
}

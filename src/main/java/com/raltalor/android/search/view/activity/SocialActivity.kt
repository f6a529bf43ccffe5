/*
 * Shows two tabs, followers and following, for the user given by the "username" and "user_id"
 * extras that launch puts on the intent. onCreate checks those extras and leaves through
 * onBackPressed when they are unusable. Otherwise it sets the action bar title to the username and
 * builds the tabs, and onResume logs the visible tab.
 */
package com.raltalor.android.search.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.raltalor.android.R
import com.raltalor.android.binding.SocialBinding
import com.raltalor.android.adapters.TabFragmentAdapter
import com.raltalor.android.common.view.base.BaseActivity
import com.raltalor.android.common.view.extensions.animateOnFinish
import com.raltalor.android.common.view.extensions.animateOnStart
import com.raltalor.android.common.view.extensions.logScreenView
import com.raltalor.android.search.injection.SocialFragment
import dagger.android.AndroidInjection

class SocialActivity : BaseActivity() {

    companion object {

        fun launch(activity: Activity, username: String, userId: Int) {
            val intent = Intent(activity, SocialActivity::class.java)
            intent.putExtra("username", username)
            intent.putExtra("user_id", userId)
            // A request code of -1 means this activity never sends a result back to the caller.
            activity.startActivityForResult(intent, -1, null)
            activity.animateOnStart()
        }
    }
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        SocialBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setObserveNetwork(true)
        setSupportActionBar(binding.toolbar.toolbar)
        setupNavigation(resources.getString(R.string.social))

        // The activity closes if either extra is missing. The return stops onCreate before any tab
        // setup.
        if (!intent.hasExtra("username") || !intent.hasExtra("user_id")) {
            onBackPressed()
            return
        }

        val username = intent.getStringExtra("username")
        // -1 is the fallback, so an id that was explicitly passed as -1 is also rejected below.
        val userId = intent.getIntExtra("user_id", -1)

        if (userId == -1) {
            onBackPressed()
            return
        }

        // getStringExtra returns a nullable String, so the title may be null.
        supportActionBar?.title = username
        setupTabs(userId)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> false
        }
    }

    override fun onResume() {
        super.onResume()
        trackTab(binding.socialViewPager.currentItem)
    }

    /**
     * Every exit path goes through here: the home button, bad extras and the system back key. Each
     * one finishes the activity and plays the exit animation.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        animateOnFinish()
    }

    override fun onNetworkStateChanged(networkIsAvailable: Boolean, previousNetworkAvailable: Boolean) {
        handleNetworkChange(networkIsAvailable, showInToast = true)
    }

    private fun setupTabs(userId: Int) {
        val tabs = binding.socialTabs
        val viewPager = binding.socialViewPager

        val adapter = TabFragmentAdapter(supportFragmentManager)

        // The followers list is added first and the following list second. This puts them at pager
        // positions 0 and 1, which trackTab relies on.
        SocialFragment.run {
            adapter.addFragment(newInstance(userId, 0), viewPager.resources.getString(R.string.followers))
            adapter.addFragment(newInstance(userId, 1), viewPager.resources.getString(R.string.following))
        }

        viewPager.adapter = adapter
        tabs.setupWithViewPager(viewPager)
    }

    private fun trackTab(position: Int) {
        analytics.logScreenView(
            when (position) {
                // Every position other than 0 logs "followed", so the following tab at position 1
                // is reported under that name.
                0 -> "followers"
                else -> "followed"
            }
        )
    }
}

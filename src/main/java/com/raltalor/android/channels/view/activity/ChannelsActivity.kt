/*
 * Hosts a single ChannelsFragment and wires the activity's chrome to it: the toolbar, a floating
 * button that forwards clicks to the fragment's view model, and network watching that reloads the
 * fragment when the connection returns. Back and Up both go through onBackPressed, which opens the
 * main screen when this activity is alone in its task.
 */
package com.raltalor.android.channels.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.raltalor.android.R
import com.raltalor.android.binding.ActivityChannelsBinding
import com.raltalor.android.channels.view.fragment.ChannelsFragment
import com.raltalor.android.common.view.activity.MainActivity
import com.raltalor.android.common.view.base.BaseActivity
import com.raltalor.android.common.view.base.BaseFragment
import com.raltalor.android.common.view.extensions.animateOnFinish
import com.raltalor.android.common.view.extensions.animateOnStart
import com.raltalor.android.common.view.extensions.logScreenView
import com.raltalor.android.common.view.extensions.makeVisible
import com.raltalor.android.common.view.extensions.replaceFragmentSafely
import dagger.android.AndroidInjection

class ChannelsActivity : BaseActivity(), ChannelsFragment.ChannelsFragmentListener {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityChannelsBinding.inflate(layoutInflater) }

    companion object LAUNCHER {
        fun launch(activity: Activity) {
            val intent = Intent(activity, ChannelsActivity::class.java)
            // A negative request code means no result is delivered to the caller's
            // onActivityResult, so this behaves like a plain start.
            activity.startActivityForResult(intent, -1, null)
            animateOnStart(activity)
        }
    }

    override fun setFabVisible(show: Boolean) {
        makeVisible(binding.fabMyChannel, show)
    }

    override fun onNetworkStateChanged(
        networkAvailable: Boolean,
        previousNetworkAvailable: Boolean
    ) {
        handleNetworkChange(networkAvailable, false)
        // The fragment reloads only on an offline-to-online edge, for example previous false and
        // now true; a repeated true does nothing here.
        if (networkAvailable && !previousNetworkAvailable) {
            supportFragmentManager.findFragmentById(R.id.channelsContainer)?.let {
                (it as? BaseFragment)?.setupViews()
            }
        }
    }

    override fun onBackPressed() {
        if (isTaskRoot) {
            MainActivity.launchMainActivity(this)
        } else {
            super.onBackPressed()
        }
        animateOnFinish(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so members are set before any restored fragments
        // attach.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setObserveNetwork(true)
        setSupportActionBar(binding.baseToolbar.toolbar)
        setupNavigation(getString(R.string.channels))
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            replaceFragmentSafely(ChannelsFragment.createChannels(), R.id.channelsContainer)
        }
        binding.fabMyChannel.setOnClickListener {
            supportFragmentManager.findFragmentById(R.id.channelsContainer)?.let {
                if (it is ChannelsFragment) {
                    it.vm.onCurrentUserClicked()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        firebaseAnalytics.logScreenView("channels")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Up reuses the back handling so both take the same route and play the same exit
                // animation.
                onBackPressed()
                true
            }
            else -> false
        }
    }
}

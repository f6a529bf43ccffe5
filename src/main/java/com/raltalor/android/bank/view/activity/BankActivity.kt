/*
 * Hosts the banking screen. On creation it injects dependencies, sets its layout, turns on network
 * observation and sets up a toolbar titled with the banking string. It places a BankingFragment in
 * the bank container only on a fresh start. When the connection returns, it asks the fragment
 * shown there to rebuild its views. The toolbar home button and back both go through
 * onBackPressed, which opens the main activity instead when this screen is the task root.
 */
package com.raltalor.android.bank.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.raltalor.android.R
import com.raltalor.android.bank.injection.BankingFragment
import com.raltalor.android.binding.BankBinding
import com.raltalor.android.common.view.activity.MainActivity
import com.raltalor.android.common.view.base.BaseActivity
import com.raltalor.android.common.view.base.BaseFragment
import com.raltalor.android.common.view.extensions.animateOnFinish
import com.raltalor.android.common.view.extensions.animateOnStart
import com.raltalor.android.common.view.extensions.logScreenView
import com.raltalor.android.common.view.extensions.replaceFragmentSafely
import dagger.android.AndroidInjection

class BankActivity : BaseActivity() {
    /**
     * Inflated on first access; onCreate reads it first via setContentView on the main thread, so
     * the lazy delegate uses no locking.
     */
    private val binding: BankBinding by lazy(LazyThreadSafetyMode.NONE) { BankBinding.inflate(layoutInflater) }

    override fun onResume() {
        super.onResume()
        analytics.logScreenView("bank")
    }

    override fun onNetworkStateChanged(available: Boolean, previousNetworkAvailable: Boolean) {
        handleNetworkChange(available, false)
        // Refresh the shown fragment once the connection comes back
        if (available && !previousNetworkAvailable) supportFragmentManager.findFragmentById(R.id.bankContainer)?.let { (it as? BaseFragment)?.setupViews() }
    }

    override fun onBackPressed() {
        // With other activities below it in the task, normal back handling runs; as task root the
        // main activity is launched instead, and the finish animation runs in both cases.
        if (!isTaskRoot) super.onBackPressed() else MainActivity.LAUNCHER.launchMainActivity(this)
        animateOnFinish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // The toolbar up arrow acts as a back press; other items return false so other
            // handlers can process them.
            android.R.id.home -> {
                this.onBackPressed()
                true
            }
            else -> {
                false
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, as Dagger Android expects, so injected fields are
        // ready before restored fragments attach.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setObserveNetwork(true)
        setupToolbar(binding.baseToolbar.toolbar)
        setupNavigation(getString(R.string.banking))
        // On recreation the fragment manager restores the existing fragment, so adding one again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            replaceFragmentSafely(BankingFragment.newInstance(), R.id.bankContainer)
        }
    }

    companion object {
        fun launch(originActivity: Activity) {
            val intent = Intent(originActivity, BankActivity::class.java)
            // A negative request code makes this behave like startActivity, so no result is
            // delivered back to the origin.
            originActivity.startActivityForResult(intent, -1, null)
            originActivity.animateOnStart()
        }
    }
}

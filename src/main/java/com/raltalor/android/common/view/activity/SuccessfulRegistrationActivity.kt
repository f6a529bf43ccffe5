/*
 * Shows the post-registration confirmation and sends the user on to SlidePostRegisterActivity,
 * either from the enter button or from back. It finishes itself in both cases so it leaves the
 * back stack. It turns network observation off, so BaseActivity never subscribes and the empty
 * onNetworkStateChanged only meets the abstract contract.
 */
package com.raltalor.android.common.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.raltalor.android.binding.SuccessfulRegistrationBinding
import com.raltalor.android.common.view.base.BaseActivity
import com.raltalor.android.common.view.extensions.animateOnStart
import com.raltalor.android.common.view.extensions.logClick
import com.raltalor.android.common.view.extensions.logScreenView
import com.raltalor.android.common.view.extensions.throttleClicks
import com.raltalor.android.landings.view.activity.SlidePostRegisterActivity
import com.jakewharton.rxbinding3.view.clicks

class SuccessfulRegistrationActivity : BaseActivity() {

    private val binding: SuccessfulRegistrationBinding by lazy(LazyThreadSafetyMode.NONE) {
        SuccessfulRegistrationBinding.inflate(layoutInflater)
    }

    private fun openPostRegister() {
        SlidePostRegisterActivity.launch(this)
        // Finishing here means back from the next screen will not return to this one.
        finish()
    }

    override fun onBackPressed() {
        openPostRegister()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Set after super.onCreate but before onStart, which is where BaseActivity reads the flag.
        observeNetwork = false
    }

    override fun onResume() {
        super.onResume()
        logScreenView(analytics, "register_ok")
    }

    override fun onStart() {
        super.onStart()
        // The button and back press both end in openPostRegister, so the only difference between
        // the two exits is this analytics event.
        binding.successEnter.clicks().throttleClicks().subscribe {
            logClick(analytics, "register_ok", "enter_now")
            openPostRegister()
        }
    }

    override fun onNetworkStateChanged(isAvailable: Boolean, previousNetworkAvailable: Boolean) {

    }

    companion object {
        fun start(activity: Activity) = activity.run {
            startActivityForResult(Intent(activity, SuccessfulRegistrationActivity::class.java), -1, null)
            animateOnStart()
        }
    }
}

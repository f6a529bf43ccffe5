/*
 * Hosts a contact screen that holds a single ContactFragment. It opens either in general, with an
 * optional report id, or for one user's profile. The companion launchers put extras on the Intent.
 * onCreate reads them back to choose the toolbar title and build the fragment, and onResume uses
 * which extras exist to name the logged screen view.
 */
package com.raltalor.android.common.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.raltalor.android.R
import com.raltalor.android.binding.ActivityContactBinding
import com.raltalor.android.common.view.base.BaseActivity
import com.raltalor.android.common.view.extensions.animateOnFinish
import com.raltalor.android.common.view.extensions.animateOnStart
import com.raltalor.android.common.view.extensions.logScreenView
import com.raltalor.android.common.view.extensions.replaceFragmentSafely
import com.raltalor.android.contact.ContactFragment
import com.raltalor.android.user.presentation.model.ContactUserParams
import dagger.android.AndroidInjection
import kotlin.LazyThreadSafetyMode

class ContactActivity : BaseActivity() {

    /**
     * The binding is inflated on first access in onCreate. NONE skips locking because it is read
     * from lifecycle callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityContactBinding.inflate(layoutInflater) }

    companion object launcher {

        fun launchContactActivity(activity: Activity, reportId: String? = null) {
            val intent = Intent(activity, ContactActivity::class.java)
            reportId?.let { intent.putExtra("report", reportId) }
            // A negative request code makes this behave like a plain start, so no result comes
            // back to the caller.
            activity.startActivityForResult(intent, -1, null)
            animateOnStart(activity)
        }

        fun launchWithProfile(activity: Activity, params: ContactUserParams) {
            val intent = Intent(activity, ContactActivity::class.java)
            intent.putExtra("profile_id", params.profileId)
            intent.putExtra("username", params.profileName)
            activity.startActivityForResult(intent, -1, null)
            animateOnStart(activity)
        }
    }

    override fun onNetworkStateChanged(available: Boolean, previousNetworkAvailable: Boolean) {
        handleNetworkChange(available, false)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        animateOnFinish(this)
    }

    override fun onCreate(bundle: Bundle?) {
        // Injection runs before super.onCreate so injected members are ready before any fragment
        // is restored.
        AndroidInjection.inject(this)
        super.onCreate(bundle)
        setContentView(binding.root)
        setObserveNetwork(true)

        setSupportActionBar(binding.baseToolbar.toolbar)

        val username = intent.getStringExtra("username")
        // With username "Ann", the title is contact_with formatted with "Ann"; with no username
        // extra, it is the plain contact string.
        val toolbarTitle = username?.run { resources.getString(R.string.contact_with, this) } ?: resources.getString(R.string.contact)
        setupNavigation(toolbarTitle)

        // A missing extra reads as -1 and becomes null, so a real profile id of -1 is also treated
        // as absent.
        val profileId = intent.getIntExtra("profile_id", -1).takeIf { it != -1 }
        val report: String? = intent.getStringExtra("report")
        replaceFragmentSafely(ContactFragment.Factory.newInstance(profileId, report), R.id.contactRaltalorParent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            when (item.itemId) {
                android.R.id.home -> {
                    // Going through onBackPressed makes the toolbar home button also play the
                    // finish animation.
                    onBackPressed()
                    true
                }
                else -> false
            }

    override fun onResume() {
        super.onResume()
        logScreenView(
                analytics,
                when {
                    // The report extra is checked first, so it decides the screen name even if a
                    // profile id is also present.
                    intent.hasExtra("report")     -> "report_user"
                    intent.hasExtra("profile_id") -> "contact_user"
                    else                          -> "contact_raltalor"
                }
        )
    }
}

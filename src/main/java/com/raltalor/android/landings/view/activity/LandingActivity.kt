/*
 * Hosts one LandingFragment showing a page chosen by id or alias, optionally tied to a promo or a
 * consent. The companion launchers write the intent extras that onCreate, onBackPressed and
 * onResume read back, with -1 marking an absent promo or consent id. The toolbar appears only for
 * plain pages, and a required consent blocks back navigation. When the network returns after being
 * lost, the hosted fragment rebuilds its views.
 */
package com.raltalor.android.landings.view.activity

import android.app.Activity
import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.raltalor.android.R
import com.raltalor.android.binding.LandingBinding
import com.raltalor.android.common.view.activity.MainActivity
import com.raltalor.android.common.view.base.BaseActivity
import com.raltalor.android.common.view.base.BaseFragment
import com.raltalor.android.common.view.extensions.animateOnFinish
import com.raltalor.android.common.view.extensions.animateOnStart
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.logScreenViewWithSection
import com.raltalor.android.common.view.extensions.replaceFragmentSafely
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.landings.presentation.model.ConsentPresentation
import com.raltalor.android.landings.view.bindings.LandingFragment
import com.raltalor.android.landings.view.bindings.LandingFragment.LandingFragmentListener
import kotlin.LazyThreadSafetyMode.NONE

class LandingActivity : BaseActivity(), LandingFragmentListener {

    /**
     * NONE skips synchronization; the binding is first used in onCreate and afterwards only from
     * other lifecycle callbacks.
     */
    private val binding by lazy(NONE) { LandingBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setObserveNetwork(true)

        // An absent extra reads as -1 and becomes null, so an id of exactly -1 would also count as
        // absent.
        val consentId = intent.getLongExtra("consent_id", -1L).takeIf { it != -1L }
        val promoId = intent.getLongExtra("promo_id", -1L).takeIf { it != -1L }

        if (promoId == null && consentId == null) {
            binding.toolbar.toolbar.visible()
            setupToolbar(binding.toolbar.toolbar)
            setupNavigation(resources.getString(R.string.title_info))
        } else binding.toolbar.toolbar.gone()

        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and adding another would duplicate it.
        if (savedInstanceState == null) {
            val pageIdOrAlias = intent.getStringExtra("page_id_or_alias")
            val consentRequired = intent.getBooleanExtra("consent_required", false)
            // Every launcher below puts this extra; an intent without it throws on the non-null
            // assertion.
            replaceFragmentSafely(
                fragment = LandingFragment.newInstanceByAlias(pageIdOrAlias!!, promoId, consentId, consentRequired),
                containerViewId = R.id.landingContainer
            )
        }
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

    override fun onBackPressed() {
        // A required consent cannot be dismissed with back
        val mustNotGoBack = intent.getLongExtra("consent_id", -1L) != -1L && intent.getBooleanExtra("consent_required", false)
        if (!mustNotGoBack) {
            // As the only activity in its task, as after launchFromService, the main screen is
            // opened first so finishing does not empty the task.
            if (isTaskRoot) MainActivity.launchMainActivity(this)
            finish()
            animateOnFinish()
        }
    }

    override fun onResume() {
        super.onResume()
        val promoId = intent.getLongExtra("promo_id", -1L)
        val slug = intent.getStringExtra("page_id_or_alias")
        val consentId = intent.getLongExtra("consent_id", -1L)
        // Promo takes precedence over consent. Example: promo 7 logs promo_7; consent 3 with slug
        // terms logs consent_3_terms; neither logs landing_terms.
        val type = when {
            promoId != -1L -> "promo"
            consentId != -1L -> "consent"
            else -> "landing"
        }
        val screen = when {
            promoId != -1L -> "${type}_$promoId"
            consentId != -1L -> "${type}_${consentId}_$slug"
            else -> "${type}_$slug"
        }
        analytics.logScreenViewWithSection(screen, type)
    }

    override fun onFinish() {
        finish()
        animateOnFinish()
    }

    override fun onNetworkStateChanged(isAvailable: Boolean, previousNetworkAvailable: Boolean) {
        handleNetworkChange(isAvailable, false)
        // The fragment sets its views up again only when the network comes back after being lost;
        // a fragment that is not a BaseFragment is skipped.
        if (isAvailable && !previousNetworkAvailable) {
            supportFragmentManager.findFragmentById(R.id.landingContainer)?.let {
                (it as? BaseFragment)?.setupViews()
            }
        }
    }

    /**
     * Back requests from the fragment go through the same required-consent check.
     */
    override fun onBack() = onBackPressed()

    companion object LAUNCHER {
        fun launch(activity: Activity, pageIdOrAlias: String) {
            val intent = Intent(activity, LandingActivity::class.java).apply {
                putExtra("page_id_or_alias", pageIdOrAlias)
            }
            // A negative request code means no result is returned to the caller.
            activity.startActivityForResult(intent, -1, null)
            activity.animateOnStart()
        }

        fun launchForPromo(activity: Activity, promoId: Long, pageIdOrAlias: String) {
            val intent = Intent(activity, LandingActivity::class.java).apply {
                putExtra("page_id_or_alias", pageIdOrAlias)
                putExtra("promo_id", promoId)
            }
            activity.startActivityForResult(intent, -1, null)
            activity.animateOnStart()
        }

        fun launchForConsent(activity: Activity, consent: ConsentPresentation) {
            val intent = Intent(activity, LandingActivity::class.java).apply {
                // The numeric page id is passed as a string, so consents use the same id-or-alias
                // extra.
                putExtra("page_id_or_alias", consent.pageId.toString())
                putExtra("consent_id", consent.id)
                putExtra("consent_required", consent.required)
            }
            activity.startActivityForResult(intent, -1, null)
            activity.animateOnStart()
        }

        fun launchFromService(service: Service, promoId: Long, pageIdOrAlias: String) {
            val intent = Intent(service, LandingActivity::class.java).apply {
                // Starting an activity from a service context needs NEW_TASK, as there is no
                // calling task to join.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("page_id_or_alias", pageIdOrAlias)
                putExtra("promo_id", promoId)
            }
            service.startActivity(intent, null)
        }
    }
}

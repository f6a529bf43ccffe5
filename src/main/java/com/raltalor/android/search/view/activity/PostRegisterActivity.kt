/*
 * Runs a two-step flow after registration in a single fragment container. The view model emits
 * SearchResultAction events: AnimateAction shows the sports selection fragment, and
 * SportsAnimateAction shows the tipsters selection fragment built from the chosen sports. It also
 * emits Navigator events, where Close opens the main activity and finishes this one. The fragments
 * report back through the two listener interfaces. The skip button, the back key and a finished
 * selection all call vm.onNextClicked, so the view model alone decides which step comes next.
 */
package com.raltalor.android.search.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.raltalor.android.R
import com.raltalor.android.binding.PostRegisterBinding
import com.raltalor.android.common.presentation.Close
import com.raltalor.android.common.presentation.Navigator
import com.raltalor.android.common.presentation.observer.EventObserver
import com.raltalor.android.common.view.activity.MainActivity
import com.raltalor.android.common.view.base.BaseActivity
import com.raltalor.android.common.view.extensions.animateOnStart
import com.raltalor.android.common.view.extensions.buildProgressDialog
import com.raltalor.android.common.view.extensions.logScreenView
import com.raltalor.android.common.view.extensions.replaceFragmentSafely
import com.raltalor.android.common.view.extensions.throttleClicks
import com.raltalor.android.search.viewmodel.SportsOrTipstersViewModel
import com.raltalor.android.search.mapping.state.AnimateAction
import com.raltalor.android.search.mapping.state.SearchResultAction
import com.raltalor.android.search.mapping.state.SportsAnimateAction
import com.raltalor.android.search.injection.SportsSelectionFragment
import com.raltalor.android.search.injection.TipstersSelectionFragment
import com.jakewharton.rxbinding3.view.clicks
import com.afollestad.materialdialogs.MaterialDialog
import dagger.android.AndroidInjection
import javax.inject.Inject

class PostRegisterActivity : BaseActivity(), SportsSelectionFragment.SportsSelectionListener,
    TipstersSelectionFragment.OnTipstersSelectionFragmentListener {

    companion object {
        fun launch(activity: Activity) {
            // A negative request code means no result is returned to the caller, so this behaves
            // like a plain start that goes through the result API.
            activity.startActivityForResult(Intent(activity, PostRegisterActivity::class.java), -1, null)
            activity.animateOnStart()
        }
    }

    @Inject
    lateinit var vm: SportsOrTipstersViewModel

    /**
     * The binding is inflated on first access, which is setContentView on the main thread, so the
     * lazy needs no locking.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        PostRegisterBinding.inflate(layoutInflater)
    }

    private var progressDialog: MaterialDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The injection has to run first, because vm is used at the end of this method when its
        // observers are registered.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setObserveNetwork(true)

        progressDialog = buildProgressDialog(null, messageRes = R.string.please_wait)

        // Both observers are tied to this activity's lifecycle, so events only reach the handlers
        // while the activity is started.
        vm.resultsLiveData.observe(this, EventObserver(::handlePostRegisterNavigation))
        vm.events.observe(this, EventObserver(::handleNavigation))
    }

    override fun onStart() {
        super.onStart()

        // The subscription is created in every onStart and handed to addStopDisposable, so each
        // visible period gets its own click stream.
        addStopDisposable(
            binding.skipSelection.clicks().throttleClicks().subscribe { vm.onNextClicked() }
        )
    }

    override fun onResume() {
        super.onResume()
        trackCurrentScreen()
    }

    override fun onNetworkStateChanged(networkIsAvailable: Boolean, previousNetworkAvailable: Boolean) {
        handleNetworkChange(networkIsAvailable, showInToast = false)
    }

    private fun handlePostRegisterNavigation(navigator: SearchResultAction) {
        when (navigator) {
            is AnimateAction -> {
                // This guard skips the swap when the sports fragment is already shown. A repeated
                // event then neither replaces the fragment nor logs the screen view twice.
                if (supportFragmentManager.findFragmentById(R.id.postRegisterContainer) !is SportsSelectionFragment) {
                    replaceFragmentSafely(
                        fragment = SportsSelectionFragment.instantiate(),
                        containerViewId = R.id.postRegisterContainer,
                        animate = navigator.animate
                    )
                    analytics.logScreenView("sports_select")
                }
            }
            is SportsAnimateAction -> {
                // The same guard applies to the tipsters step. navigator.sports is only read when
                // a new fragment is actually created.
                if (supportFragmentManager.findFragmentById(R.id.postRegisterContainer) !is TipstersSelectionFragment) {
                    replaceFragmentSafely(
                        fragment = TipstersSelectionFragment.newInstance(navigator.sports),
                        containerViewId = R.id.postRegisterContainer,
                        animate = navigator.animate
                    )
                    analytics.logScreenView("tipsters_select")
                }
            }
        }
    }

    private fun handleNavigation(navigator: Navigator) {
        when (navigator) {
            // Close is matched as a single value, and any other Navigator is ignored. The main
            // activity is launched before finish so the flow hands off to it.
            Close -> {
                MainActivity.launchMainActivity(this)
                finish()
            }
        }
    }

    // Back acts like the "next" action instead of leaving the flow
    override fun onBackPressed() {
        vm.onNextClicked()
    }

    override fun onSportsSelected(sportIds: List<Int>) {
        // Storing the selection also moves the flow on to the tipsters step.
        vm.setSportIds(sportIds)
    }

    override fun onSelectionFinished() {
        vm.onNextClicked()
    }

    /**
     * This runs on every resume. It logs nothing while the container is still empty, before the
     * first AnimateAction has added a fragment.
     */
    private fun trackCurrentScreen() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.postRegisterContainer)

        when (currentFragment) {
            is SportsSelectionFragment -> analytics.logScreenView("sports_select")
            is TipstersSelectionFragment -> analytics.logScreenView("tipsters_select")
        }
    }

}

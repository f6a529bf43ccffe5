/*
 * Shows a list of trackers from EnabledTrackersViewModel, with a country spinner to filter it, and
 * returns the tracker the user picks to the caller as the activity result. onCreate wires three
 * LiveData streams: trackers feed handleResponse, which switches between the loading, list, empty
 * and error views; countriesLiveData fills the spinner; and events carry navigation. In
 * navigation, a ValueAction holding a UserTrackerPresentation is put into the result Intent before
 * the screen finishes. Pull-to-refresh, the error retry button and a regained connection all call
 * vm.refresh. TrackerResultContract launches this screen and reads the tracker back out under the
 * same USER_TRACKER key.
 */
package com.raltalor.android.bookies.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltalor.android.R
import com.raltalor.android.binding.EnabledTrackersBinding
import com.raltalor.android.bookies.presentation.model.UserTrackerPresentation
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.Navigator
import com.raltalor.android.common.presentation.ValueAction
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.presentation.model.CountryPresentation
import com.raltalor.android.common.presentation.observer.EventObserver
import com.raltalor.android.adapters.MutableListAdapter
import com.raltalor.android.common.view.base.BaseActivity
import com.raltalor.android.common.view.extensions.animateOnFinish
import com.raltalor.android.common.view.extensions.buildProgressDialog
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.inflate
import com.raltalor.android.common.view.extensions.lazyNoSync
import com.raltalor.android.common.view.extensions.logScreenView
import com.raltalor.android.common.view.extensions.throttleClicks
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.bookies.viewholders.TrackerViewHolder
import com.raltalor.android.tracker.viewmodel.EnabledTrackersViewModel
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.itemSelections
import com.afollestad.materialdialogs.MaterialDialog
import dagger.android.AndroidInjection
import javax.inject.Inject

class EnabledTrackersActivity : BaseActivity() {

    @Inject
    lateinit var vm: EnabledTrackersViewModel
    /**
     * Created on first access, which is the setContentView call in onCreate, so every later view
     * lookup uses that same binding.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        EnabledTrackersBinding.inflate(layoutInflater)
    }
    private var loadingDialog: MaterialDialog? = null

    /**
     * Each row holder receives vm, so a row can talk to the view model directly. bindHolder only
     * assigns the item as the holder's presentation.
     */
    private val adapter by lazyNoSync {
        MutableListAdapter<TrackerViewHolder, UserTrackerPresentation>(
                createHolder = { parent ->
                    TrackerViewHolder(parent.inflate(R.layout.enabled_tracker_row), vm)
                },
                bindHolder = { holder, item ->
                    holder.presentation = item
                })
    }

    private fun setupRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        with(binding.enabledTrackersRecycler) {
            layoutManager = linearLayoutManager
            adapter = this@EnabledTrackersActivity.adapter
            // Draws a vertical divider between tracker rows.
            addItemDecoration(DividerItemDecoration(this@EnabledTrackersActivity, DividerItemDecoration.VERTICAL))
        }
    }

    private fun setupSwipeRefresh() {
        binding.enabledTrackersRefresh.setOnRefreshListener {
            vm.refresh()
        }
    }

    /**
     * Spinner positions are shifted by one: position 0 is the localized "all" entry and country i
     * sits at position i + 1. For example, countries [A, B] show as [all, A, B], with B at
     * position 2. The raw position is what vm.selectCountry receives.
     */
    private fun showCountries(countries: List<CountryPresentation>) {
        val countries = countries.map { country -> country.country }.toMutableList()
        countries.add(0, resources.getString(R.string.all))
        val countriesSpinnerAdapter = ArrayAdapter(this, R.layout.agreement_spinner_item,
                countries.toTypedArray())
        countriesSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.trackersCountry.adapter = countriesSpinnerAdapter
        // Each new country list puts the selection back on "all".
        binding.trackersCountry.setSelection(0)
    }

    /**
     * Idle acts as the loading state: content, error and empty views are hidden, and the centre
     * loader appears only when no swipe refresh is already showing progress.
     */
    private fun handleResponse(response: ViewAction) = binding.run {
        when (response) {
            Idle -> {
                with(enabledTrackersRecycler) {
                    gone()
                }
                with(containerError) {
                    gone()
                }
                with(noContentView) {
                    gone()
                }
                // The swipe indicator already shows progress while refreshing
                if (enabledTrackersRefresh.isRefreshing) enabledTrackersLoading.gone() else enabledTrackersLoading.visible()
            }
            is ValueState<*> -> with(response as ValueState<List<UserTrackerPresentation>>) {
                // Loaded data, including an empty list, goes to showTrackers, which chooses
                // between the list and the empty view.
                showTrackers(value)
            }
            is WrappedState -> with(response) {
                // An error ends any swipe refresh and leaves only containerError visible; its
                // retry listener calls vm.refresh.
                enabledTrackersRefresh.isRefreshing = false
                with(noContentView) {
                    gone()
                }
                enabledTrackersRecycler.gone()
                enabledTrackersLoading.gone()
                with(containerError) {
                    visible()
                }
            }
        }
    }

    /**
     * Only ValueAction is handled. Any ValueAction finishes the screen, but RESULT_OK is set only
     * when its value is a UserTrackerPresentation. Otherwise no result is set, and parseResult
     * then returns null.
     */
    private fun handleNavigation(navigator: Navigator) {
        when (navigator) {
            is ValueAction<*> -> {
                (navigator.value as? UserTrackerPresentation)?.run {
                    val intent = Intent()
                    // Stored as a Parcelable extra so parseResult can read it back with
                    // getParcelableExtra under the same key.
                    intent.putExtra(USER_TRACKER, this)
                    setResult(Activity.RESULT_OK, intent)
                }
                finish()
                animateOnFinish()
            }
        }
    }

    /**
     * The adapter is cleared before either branch, so an empty result leaves no earlier rows in
     * the list.
     */
    private fun showTrackers(data: List<UserTrackerPresentation>) = binding.run {
        enabledTrackersRefresh.isRefreshing = false
        adapter.clear()
        if (data.isEmpty()) {
            with(enabledTrackersRecycler) {
                gone()
            }
            enabledTrackersLoading.gone()
            containerError.gone()
            with(noContentView) {
                visible()
            }
        } else {
            enabledTrackersLoading.gone()
            with(containerError) {
                gone()
            }
            with(noContentView) {
                gone()
            }
            with(enabledTrackersRecycler) {
                visible()
            }
            adapter.addItems(data)
        }
    }

    /**
     * A reload happens only on the change from disconnected to connected, not on every connected
     * callback.
     */
    override fun onNetworkStateChanged(isConnected: Boolean, wasConnected: Boolean) {
        handleNetworkChange(isConnected, showInToast = false)
        // Reload once the connection comes back
        if (isConnected && !wasConnected) vm.refresh()
    }

    /**
     * The exit animation runs after super, so back gets the same transition as finishing through
     * handleNavigation.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        animateOnFinish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so vm is set before any observer or listener
        // below uses it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setObserveNetwork(true)
        // The observers are tied to this activity's lifecycle, so LiveData delivers updates only
        // while the screen is active.
        vm.trackers.observe(this, Observer { response ->
            response?.let {
                handleResponse(it)
            }
        })
        vm.countriesLiveData.observe(this, Observer { countries ->
            countries?.let {
                showCountries(it)
            }
        })
        vm.events.observe(this, EventObserver {
            handleNavigation(it)
        })
        setSupportActionBar(binding.baseToolbar.toolbar)
        setupNavigation(resources.getString(R.string.tracker_selection))
        loadingDialog = buildProgressDialog(null, R.string.please_wait)
        setupRecyclerView()
        setupSwipeRefresh()
        binding.containerError.setRetryListener {
            vm.refresh()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow is routed through onBackPressed, so it gets the same exit
            // animation.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> false
        }
    }

    override fun onResume() {
        super.onResume()
        logScreenView(analytics, "enabled_trackers")
    }

    override fun onStart() {
        super.onStart()
        // Tapping the row around the spinner opens the spinner; throttleClicks limits how often
        // repeated taps trigger it.
        addStopDisposable(
                binding.trackersCountryContent.clicks()
                        .throttleClicks()
                        .subscribe { binding.trackersCountry.performClick() }
        )
        // skipInitialValue drops the position that itemSelections emits on subscription, so each
        // onStart does not send the current selection to vm.selectCountry again.
        addStopDisposable(
                binding.trackersCountry.itemSelections()
                        .skipInitialValue()
                        .subscribe { position ->
                            vm.selectCountry(position)
                        })
    }

    /**
     * The input is Unit because the launch needs no data. The output is null when the user leaves
     * without a RESULT_OK result or when no intent comes back.
     */
    class TrackerResultContract : ActivityResultContract<Unit, UserTrackerPresentation?>() {
        override fun createIntent(context: Context, input: Unit): Intent =
                Intent(context, EnabledTrackersActivity::class.java)

        override fun parseResult(resultCode: Int, intent: Intent?): UserTrackerPresentation? {
            return if (resultCode == Activity.RESULT_OK && intent != null) {
                intent.getParcelableExtra(USER_TRACKER)
            } else null
        }
    }

    companion object {
        /**
         * The same key is used to write the result in handleNavigation and to read it in
         * parseResult.
         */
        private const val USER_TRACKER = "user_tracker"
    }
}

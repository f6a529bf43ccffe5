/*
 * Shows one agreement's details for a given month, either from a parcelable agreement with a list
 * position or by loading affiliation statistics from an id. onCreate reads the intent extras and
 * hands them to the view model, whose LiveData streams then drive every screen update. User input
 * (the public switch and the position row) goes back to the view model, which answers through
 * one-shot events that open a number-picker dialog or trigger back navigation. Results leave only
 * through positionLiveData, which sets RESULT_OK and finishes. All observers are registered before
 * the intent is applied, so the first values the view model publishes are rendered.
 */
package com.raltalor.android.bookies.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.NumberPicker
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.raltalor.android.bank.presentation.model.CurrencyPresentation
import com.raltalor.android.tracker.viewmodel.UserTrackerViewModel
import com.raltalor.android.bookies.presentation.model.TrackerAffiliationPresentation
import com.raltalor.android.bookies.presentation.model.UserTrackerPresentation
import com.raltalor.android.bookies.presentation.navigator.AgreementDetailNavigator
import com.raltalor.android.bookies.state.IntegerState
import com.raltalor.android.bookies.presentation.navigator.UserTrackerState
import com.raltalor.android.binding.AgreementDetailBinding
import com.raltalor.android.common.presentation.PagedItemsState
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.ViewResultBase
import com.raltalor.android.common.presentation.observer.EventObserver
import com.raltalor.android.common.view.activity.MainActivity
import com.raltalor.android.common.view.base.BaseActivity
import com.raltalor.android.common.view.extensions.animateOnFinish
import com.raltalor.android.common.view.extensions.animateOnStart
import com.raltalor.android.common.view.extensions.formatCurrency
import com.raltalor.android.common.view.extensions.integerToString
import com.raltalor.android.common.view.extensions.logScreenView
import com.raltalor.android.common.view.extensions.showMDialog
import com.raltalor.android.common.view.extensions.throttleClicks
import com.raltalor.android.R
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.checkedChanges
import dagger.android.AndroidInjection
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class AgreementDetailActivity : BaseActivity() {

    /**
     * LazyThreadSafetyMode.NONE skips synchronization; the binding is first created by
     * setContentView in onCreate and reused by every later view update.
     */
    private val binding: AgreementDetailBinding by lazy(LazyThreadSafetyMode.NONE) {
        AgreementDetailBinding.inflate(layoutInflater)
    }

    /**
     * Formats the header as the full month name followed by a four-digit year, using the default
     * locale.
     */
    private val dateFormat = SimpleDateFormat("MMMM yyyy")

    @Inject
    lateinit var vm: UserTrackerViewModel

    /**
     * Only ValueState responses update the view; any other ViewAction is ignored. If the value is
     * not a TrackerAffiliationPresentation, earning and revenue get null text and the four
     * counters pass null to integerToString.
     */
    private fun showAffiliationStats(response: ViewAction) {
        if (response is ValueState<*>) {
            val affiliation = response.value as? TrackerAffiliationPresentation
            binding.earning.text = affiliation?.earning?.formatCurrency(CurrencyPresentation.EUR)
            binding.revenue.text = affiliation?.revenue?.formatCurrency(CurrencyPresentation.EUR)
            binding.registered.text = affiliation?.registered.integerToString()
            binding.deposited.text = affiliation?.deposited.integerToString()
            binding.cpa.text = affiliation?.cpa.integerToString()
            binding.clicks.text = affiliation?.clicks.integerToString()
        }
    }

    /**
     * Receives one-shot events through EventObserver, so a dialog is not reopened when observers
     * are reattached.
     */
    private fun handleAgreementNavigator(navigator: AgreementDetailNavigator) {
        when (navigator) {
            is IntegerState -> {
                // On accept, the picked number is shown in the position field at once and then
                // sent to the view model.
                val dialogBuilder = MaterialDialog.Builder(this).apply {
                    title(R.string.select_position)
                    customView(R.layout.number_picker_layout, false)
                    positiveText(R.string.accept)
                    negativeText(R.string.cancel)
                    onPositive(object : MaterialDialog.SingleButtonCallback {
                        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                            dialog.customView?.findViewById<NumberPicker>(R.id.numberPicker)?.value?.let {
                                binding.position.text = it.toString()
                                vm.updatePosition(it)
                            }
                        }
                    })
                }.build()
                // The picker is configured after build(), because only the built dialog exposes
                // its custom view. The range is 0 to 25 with wrapping, and a null navigator value
                // starts the wheel at 0.
                dialogBuilder.customView?.findViewById<NumberPicker>(R.id.numberPicker)?.apply {
                    minValue = 0
                    maxValue = 25
                    wrapSelectorWheel = true
                    value = navigator.value ?: 0
                }
                showMDialog(dialogBuilder)
            }
            // Reuses onBackPressed, so this event follows the same branch as a hardware back
            // press.
            UserTrackerState -> onBackPressed()
            else -> Unit
        }
    }

    private fun showAgreement(agreement: UserTrackerPresentation) {
        binding.logo.setBettingHouse(agreement.tracker.bookmaker)
        binding.agreement.text = agreement.tracker.description
        binding.summary.text = agreement.tracker.summary
        binding.legalBase.text = agreement.tracker.legalBase

        // Only an ENABLED agreement lets the user change the position or toggle visibility; any
        // other status makes both read-only.
        val clickable = agreement.status == UserTrackerPresentation.Status.ENABLED

        binding.positionChange.isClickable = clickable

        binding.position.text = agreement.position.integerToString()
        binding.publicSwitch.isEnabled = clickable
        // A null public flag is shown as unchecked.
        binding.publicSwitch.isChecked = agreement.public == true
    }

    /**
     * The agreement extra is added only when non-null, but the position is always included.
     * RESULT_OK makes AgreementDetailContract.parseResult return this intent.
     */
    private fun finishWithResult(value: Pair<UserTrackerPresentation?, Int>) {
        val intent = Intent()
        value.first?.let { intent.putExtra("agreement", it) }
        intent.putExtra("agreement_position", value.second)
        setResult(Activity.RESULT_OK, intent)
        finish()
        animateOnFinish()
    }

    /**
     * Only a PagedItemsState shows the generic error snackbar; other states and null are ignored.
     */
    private fun showResponseError(responseForward: ViewResultBase?) {
        if (responseForward is PagedItemsState<*>) {
            Snackbar.make(binding.contentLayout, R.string.msg_error_generic, Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun onNetworkStateChanged(available: Boolean, previousNetworkAvailable: Boolean) {
        handleNetworkChange(available, false)
    }

    /**
     * When another screen is below, this does not finish; the activity finishes only when the view
     * model then publishes to positionLiveData. As the task root it opens MainActivity instead, so
     * back never leaves an empty task.
     */
    override fun onBackPressed() {
        if (!isTaskRoot) {
            vm.emitPosition()
        } else {
            MainActivity.launchMainActivity(this)
            finish()
            animateOnFinish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate so vm is assigned before anything can use it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setObserveNetwork(false)
        // Null emissions are skipped on every stream below.
        vm.userTrackerLiveData.observe(this) { agreement ->
            agreement?.let(this::showAgreement)
        }
        vm.affiliationLiveData.observe(this) { affiliation ->
            affiliation?.let(this::showAffiliationStats)
        }
        vm.stateLiveData.observe(this) { state ->
            state?.let(this::showResponseError)
        }
        vm.eventLiveData.observe(this, EventObserver(this::handleAgreementNavigator))
        vm.positionLiveData.observe(this) { position ->
            position?.let(this::finishWithResult)
        }

        setSupportActionBar(binding.toolbar.toolbar)

        setupNavigation(resources.getString(R.string.agreement_detail))

        // The intent is applied only on first creation, not after recreation.
        if (savedInstanceState == null) {
            if (intent.hasExtra("calendar")) {
                val calendar = Calendar.getInstance().apply {
                    // The calendar extra holds epoch milliseconds, written by the launchers below;
                    // hasExtra was checked, so the current-time default is not used.
                    time = Date(intent.getLongExtra("calendar", Date().time))
                }
                // Matches the two launch forms: agreement plus position (startFromFragment and the
                // contract) or agreement_id (startFromActivity). Any other combination navigates
                // back immediately.
                if (intent.hasExtra("agreement") && intent.hasExtra("agreement_position")) {
                    val agreement = intent.getParcelableExtra<UserTrackerPresentation>("agreement")
                    val position = intent.getIntExtra("agreement_position", -1)
                    vm.setUserTracker(agreement!!, calendar, position)
                    binding.date.text = dateFormat.format(calendar.time)
                } else if (intent.hasExtra("agreement_id")) {
                    val agreementId = intent.getLongExtra("agreement_id", -1)
                    vm.loadAffiliation(agreementId, calendar)
                    binding.date.text = dateFormat.format(calendar.time)
                } else onBackPressed()
            } else onBackPressed()
        }
    }

    /**
     * The toolbar home arrow behaves exactly like back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> false
    }

    override fun onResume() {
        super.onResume()
        logScreenView(analytics, "agreement_detail")
    }

    /**
     * Subscriptions are made in onStart and handed to addStopDisposable, so they are set up again
     * on each start.
     */
    override fun onStart() {
        super.onStart()
        // Only user-initiated toggles are forwarded, not programmatic ones
        addStopDisposable(binding.publicSwitch.checkedChanges().subscribe {
            if (binding.publicSwitch.isPressed) vm.updatePublic(it)
        })
        // The picker dialog appears only after the view model answers openPosition with an
        // IntegerState event.
        addStopDisposable(binding.positionChange.clicks().throttleClicks().subscribe {
            vm.openPosition()
        })
    }

    /**
     * Launches with an agreement, month and position; a cancelled or non-OK result yields null
     * instead of the returned intent.
     */
    class AgreementDetailContract : androidx.activity.result.contract.ActivityResultContract<AgreementDetailInput, Intent?>() {

        override fun createIntent(context: Context, input: AgreementDetailInput): Intent {
            val intent = Intent(context, AgreementDetailActivity::class.java)
            intent.putExtra("agreement", input.agreement)
            // Sends the month as epoch milliseconds, the form onCreate reads back.
            intent.putExtra("calendar", input.calendar.time.time)
            intent.putExtra("agreement_position", input.position)
            return intent
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Intent? {
            return if (resultCode != Activity.RESULT_OK) null else intent
        }
    }

    /**
     * Carries the three values createIntent writes as extras.
     */
    class AgreementDetailInput(
        val agreement: UserTrackerPresentation,
        val calendar: Calendar,
        val position: Int
    )

    companion object {
        /**
         * Because the request code is negative, Activity.startActivityForResult returns no result
         * to the caller.
         */
        fun startFromActivity(activity: Activity, agreement: Long, calendar: Calendar) {
            val intent = Intent(activity, AgreementDetailActivity::class.java)
            intent.putExtra("agreement_id", agreement)
            intent.putExtra("calendar", calendar.time.time)
            activity.startActivityForResult(intent, -1)
            activity.animateOnStart()
        }

        fun startFromFragment(fragment: Fragment, agreement: UserTrackerPresentation, calendar: Calendar, position: Int) {
            // If the fragment has no context, for example when it is detached, nothing is
            // launched.
            fragment.context?.let {
                val intent = Intent(it, AgreementDetailActivity::class.java)
                intent.putExtra("agreement", agreement)
                intent.putExtra("calendar", calendar.time.time)
                intent.putExtra("agreement_position", position)
                fragment.startActivityForResult(intent, -1)
                fragment.activity?.animateOnStart()
            }
        }
    }
}

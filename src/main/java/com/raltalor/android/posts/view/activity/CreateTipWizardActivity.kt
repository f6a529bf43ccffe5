/*
 * Runs a multi-step wizard that builds a tip and hands it back to the caller as an activity
 * result. On a fresh launch, onCreate reads the launch extras once and passes them to
 * TipSelectionViewModel. From then on the activity only reacts to the view model's LiveData: it
 * swaps the step fragment in one container, enables the Next and Prev buttons, shows the publish
 * menu item and finishes with the built tip. Step fragments send user input back through the
 * listener interfaces, and each callback forwards it to a vm setter. Choosing a start time opens a
 * date dialog and then a time dialog, and the result is pushed into the start-time fragment. Two
 * nested ActivityResultContracts write the launch extras and read the "tip" extra back.
 */
package com.raltalor.android.posts.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.Observer
import com.raltalor.android.R
import com.raltalor.android.binding.TipWizardBinding
import com.raltalor.android.common.presentation.model.FixtureSelectionPresentation
import com.raltalor.android.common.presentation.model.MarketSelectionPresentation
import com.raltalor.android.common.presentation.model.SportPresentation
import com.raltalor.android.common.presentation.model.StepBookParams
import com.raltalor.android.common.presentation.model.StepEventParams
import com.raltalor.android.common.presentation.model.StepMarketParams
import com.raltalor.android.common.view.base.BaseActivity
import com.raltalor.android.common.view.extensions.animateOnFinish
import com.raltalor.android.common.view.extensions.getDrawable
import com.raltalor.android.common.view.extensions.hideKeyboard
import com.raltalor.android.common.view.extensions.logCreateTip
import com.raltalor.android.common.view.extensions.logCreateTipClicks
import com.raltalor.android.common.view.extensions.logScreenView
import com.raltalor.android.common.view.extensions.makeVisible
import com.raltalor.android.common.view.extensions.replaceFragmentSafely
import com.raltalor.android.common.view.extensions.throttleClicks
import com.raltalor.android.competitions.presentation.model.CreatePostForCompetitionConfig
import com.raltalor.android.posts.presentation.TipSelectionViewModel
import com.raltalor.android.posts.presentation.model.ShowCreateTipWizard
import com.raltalor.android.posts.presentation.model.TipSelectionCreatePresentation
import com.raltalor.android.posts.presentation.options.ContentState
import com.raltalor.android.posts.presentation.options.DualFlags
import com.raltalor.android.posts.presentation.options.SlipField
import com.raltalor.android.posts.presentation.options.StepState
import com.raltalor.android.posts.view.fragment.StepBookMakerFragment
import com.raltalor.android.posts.view.fragment.StepFixtureFragment
import com.raltalor.android.posts.view.fragment.StepMarketFragment
import com.raltalor.android.posts.view.fragment.StepOddsFragment
import com.raltalor.android.posts.view.fragment.StepPickFragment
import com.raltalor.android.posts.view.fragment.StepSportFragment
import com.raltalor.android.posts.view.fragment.StepStakeFragment
import com.raltalor.android.posts.view.fragment.StepStartTimeFragment
import com.raltalor.android.posts.view.fragment.StepTournamentFragment
import com.jakewharton.rxbinding3.view.clicks
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import dagger.android.AndroidInjection
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

/**
 * Implements every step fragment's listener so the fragments in the container can call the
 * activity directly; each callback forwards to vm, except onTimeRangeRequested, which opens the
 * date dialog.
 */
class CreateTipWizardActivity : BaseActivity(),
    StepFixtureFragment.OnStepFixtureListener,
    StepPickFragment.StepPickListener,
    StepStartTimeFragment.OnStepStartTimeFragmentListener,
    StepOddsFragment.StepOddsListener,
    StepStakeFragment.StepStakeListener,
    StepSportFragment.StepSportListener,
    StepTournamentFragment.OnStepTournamentFragmentListener,
    StepBookMakerFragment.OnStepBookMakerFragmentListener,
    StepMarketFragment.StepMarketListener {

    /**
     * Set by AndroidInjection.inject at the top of onCreate, so it must not be touched before that
     * call.
     */
    @Inject
    lateinit var vm: TipSelectionViewModel

    /**
     * Built on the main thread the first time it is accessed, which is setContentView in onCreate;
     * NONE skips locking because only the UI thread touches it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { TipWizardBinding.inflate(layoutInflater) }

    /**
     * Mirror of vm.canSubmit that onPrepareOptionsMenu reads; starting false keeps the publish
     * item hidden until the view model reports it can submit.
     */
    private var canPublish = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, the order dagger.android uses for activities, so
        // vm is ready before any observer below is registered.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        observeNetwork = true
        setupToolbar(binding.baseToolbar.toolbar)
        setupNavigation(resources.getString(R.string.create_tip))
        // The indicators must exist before the step observer fires, because showStep recolours
        // them by index.
        addStepIndicators()

        // A null step is ignored; each non-null StepState swaps the fragment and updates the
        // indicators.
        vm.step.observe(this, Observer { state ->
            state?.let { showStep(it) }
        })

        // Next is enabled only while bookmakerValid is true, and a null value counts as false.
        vm.bookmakerValid.observe(this, Observer(::setPrimaryButtonEnabled))
        // Prev follows eventValid in the same way, with null counting as disabled.
        vm.eventValid.observe(this, Observer(::setSecondaryButtonEnabled))
        // Drives the visibility of the publish menu item through canPublish and
        // invalidateOptionsMenu.
        vm.canSubmit.observe(this, Observer(::onCanPublishChanged))
        // A non-null presentation is the finished tip from buildTipSelection, and receiving it
        // ends the activity with RESULT_OK.
        vm.presentation.observe(this, Observer { presentation ->
            presentation?.let { finishWithTip(it) }
        })
        // Shows or hides the trailing step indicators when the view model reports which steps
        // apply.
        vm.selectionState.observe(this, Observer { state ->
            state?.let { updateStepsVisibility(it) }
        })
        // Extras are applied only on a first launch; after recreation they are not sent to vm
        // again.
        if (savedInstanceState == null) {
            val sports = intent.getParcelableArrayListExtra<SportPresentation>("sports")
            vm.setSports(sports)
            // -1 marks a missing value: with no "stake" extra, getDoubleExtra returns -1.0, takeIf
            // turns that into null, and vm receives null. A real stake of exactly -1.0 would also
            // become null.
            val stake = intent.getDoubleExtra("stake", -1.0).takeIf { it != -1.0 }
            val bookId = intent.getIntExtra("book_id", -1).takeIf { it != -1 }
            val bookName = intent.getStringExtra("book_name")
            val config = intent.getParcelableExtra<CreatePostForCompetitionConfig>("competition_config")
            val isChannel = intent.getBooleanExtra("isChannel", false)
            // A missing list, as with ChannelTipWizardContract, becomes an empty list rather than
            // null.
            val currentEvents = intent.getStringArrayListExtra("current_events")?.toList().orEmpty()
            val hasUnverifiedTips = intent.getBooleanExtra("has_create_unverified", false)
            vm.updateFromConfig(stake, bookId, bookName, isChannel, config, currentEvents, hasUnverifiedTips)
        }
    }

    /**
     * Adds eight grey circles, because 0..7 is inclusive. Clearing the container first keeps the
     * count at eight if this runs again.
     */
    private fun addStepIndicators() {
        binding.tipWizardStepIndicators.removeAllViews()
        for (i in 0..7) {
            binding.tipWizardStepIndicators.addView(ImageView(this).apply {
                setImageDrawable(getDrawable(R.drawable.ico_circle_grey, this@CreateTipWizardActivity))
            })
        }
    }

    /**
     * Seeds the dialog with startTime, or with the current moment when it is null. minDate and
     * maxDate, when given, limit which days can be picked. Picking a day opens the time dialog
     * next.
     */
    private fun showDatePicker(startTime: Date?, minDate: Calendar?, maxDate: Calendar?) {
        val calendar = Calendar.getInstance()
        startTime?.let { calendar.time = it }

        val datePickerDialog = DatePickerDialog.newInstance(
            object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(
                    dialog: DatePickerDialog,
                    year: Int,
                    monthOfYear: Int,
                    dayOfMonth: Int
                ) {
                    // The chosen day starts at midnight with zero milliseconds, so only the hour
                    // and minute from the time dialog are added to it.
                    val newStartTime = Calendar.getInstance().apply {
                        set(year, monthOfYear, dayOfMonth, 0, 0, 0)
                        set(Calendar.MILLISECOND, 0)
                    }
                    // The old calendar is passed along only to preset the hour and minute of the
                    // time dialog; the new value is built in newStartTime.
                    showTimePicker(calendar, newStartTime, minDate, maxDate)
                }
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1)
        minDate?.let { datePickerDialog.setMinDate(it) }
        maxDate?.let { datePickerDialog.setMaxDate(it) }

        datePickerDialog.show(supportFragmentManager, "DatePicker")
    }

    /**
     * Uses a 24-hour dialog (the true argument) preset to startCalendar's hour and minute.
     * Confirming writes the time into pickedCalendar and sends the result to applyStartTime.
     */
    private fun showTimePicker(
        startCalendar: Calendar,
        pickedCalendar: Calendar,
        minDateCalendar: Calendar?,
        maxDateCalendar: Calendar?
    ) {
        val timePickerDialog = TimePickerDialog.newInstance(
            object : TimePickerDialog.OnTimeSetListener {
                override fun onTimeSet(
                    view: TimePickerDialog,
                    hourOfDay: Int,
                    minute: Int,
                    second: Int
                ) {
                    pickedCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    pickedCalendar.set(Calendar.MINUTE, minute)
                    // Seconds are always zeroed, whatever the dialog returns.
                    pickedCalendar.set(Calendar.SECOND, 0)
                    applyStartTime(pickedCalendar.time)
                }
            },
            startCalendar.get(Calendar.HOUR_OF_DAY),
            startCalendar.get(Calendar.MINUTE),
            true
        )

        timePickerDialog.setVersion(TimePickerDialog.Version.VERSION_1)

        // Time limits only apply when the picked day is the same day as the limit
        minDateCalendar?.let {
            // Example: if minDate is today at 14:30:00 and the picked day is today, the dialog
            // gets a minimum of 14:30:00; if the picked day is tomorrow, no minimum is set.
            if (it.get(Calendar.YEAR) == pickedCalendar.get(Calendar.YEAR) &&
                it.get(Calendar.MONTH) == pickedCalendar.get(Calendar.MONTH) &&
                it.get(Calendar.DAY_OF_MONTH) == pickedCalendar.get(Calendar.DAY_OF_MONTH)) {
                timePickerDialog.setMinTime(
                    it.get(Calendar.HOUR_OF_DAY),
                    it.get(Calendar.MINUTE),
                    it.get(Calendar.SECOND)
                )
            }
        }

        maxDateCalendar?.let {
            // Works the same way for the upper limit: a maximum time is set only when the picked
            // day is the same calendar day as maxDate.
            if (it.get(Calendar.YEAR) == pickedCalendar.get(Calendar.YEAR) &&
                it.get(Calendar.MONTH) == pickedCalendar.get(Calendar.MONTH) &&
                it.get(Calendar.DAY_OF_MONTH) == pickedCalendar.get(Calendar.DAY_OF_MONTH)) {
                timePickerDialog.setMaxTime(
                    it.get(Calendar.HOUR_OF_DAY),
                    it.get(Calendar.MINUTE),
                    it.get(Calendar.SECOND)
                )
            }
        }

        timePickerDialog.show(supportFragmentManager, "TimePicker")
    }

    /**
     * Only inflates the menu; the publish item's visibility is decided in onPrepareOptionsMenu.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.create_tip, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Toolbar up goes through onBackPressed, so leaving this way is also logged as a
            // cancel.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.action_create_tip -> {
                // The keyboard is hidden before building. The result does not come back here; it
                // arrives later through the vm.presentation observer.
                this.hideKeyboard()
                vm.buildTipSelection()
                true
            }
            else -> false
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Only the first menu item is toggled, and invalidateOptionsMenu in onCanPublishChanged
        // causes this method to run again.
        if (menu.size() > 0) {
            menu.getItem(0).isVisible = canPublish
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // Logs the step in view again each time the screen comes back to the foreground.
        trackCurrentStep()
    }

    private fun trackCurrentStep() {
        // Maps the fragment now in the container to its screen name; an empty container or any
        // other fragment logs nothing.
        when (val current = supportFragmentManager.findFragmentById(R.id.tipWizardStepContainer)) {
            is StepTournamentFragment -> trackSection("create_tip_tournament")
            is StepSportFragment -> trackSection("create_tip_sport")
            is StepStakeFragment -> trackSection("create_tip_stake")
            is StepOddsFragment -> trackSection("create_tip_odds")
            is StepStartTimeFragment -> trackSection("create_tip_time")
            is StepPickFragment -> trackSection("create_tip_pick")
            is StepMarketFragment -> trackSection("create_tip_market")
            is StepFixtureFragment -> trackSection("create_tip_fixture")
            is StepBookMakerFragment -> trackSection("create_tip_bookie")
        }
    }

    // Moving forward marks every step up to the current one blue; moving back greys out the step after it
    private fun updateStepIndicators(stepPosition: Int, isNext: Boolean) {
        // Example: moving forward with stepPosition 3 turns indices 0 to 3 blue. Moving back with
        // stepPosition 2 turns 0 and 1 blue, turns 3 grey, and leaves 2 unchanged. showStep passes
        // step.isComplete as isNext.
        if (binding.tipWizardStepIndicators.childCount > 0) {
            for (i in 0..binding.tipWizardStepIndicators.childCount) {
                if (isNext) {
                    if (i <= stepPosition) {
                        val step = binding.tipWizardStepIndicators.getChildAt(i) as? ImageView
                        step?.setImageDrawable(getDrawable(R.drawable.ico_circle_blue, this))
                    }
                } else {
                    if (i < stepPosition) {
                        val step = binding.tipWizardStepIndicators.getChildAt(i) as? ImageView
                        step?.setImageDrawable(getDrawable(R.drawable.ico_circle_blue, this))
                    } else if (i == stepPosition + 1) {
                        val step = binding.tipWizardStepIndicators.getChildAt(i) as? ImageView
                        step?.setImageDrawable(getDrawable(R.drawable.ico_circle_grey, this))
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The Next and Prev click streams are throttled and subscribed again on each start, and
        // each subscription is handed to addStopDisposable.
        addStopDisposable(binding.stepWizardNext.clicks().throttleClicks().subscribe {
            vm.advanceStep()
        })

        addStopDisposable(binding.stepWizardPrev.clicks().throttleClicks().subscribe {
            vm.goBackStep()
        })
    }

    override fun onBackPressed() {
        // The cancel click is logged and the finish animation applied after the default back
        // handling.
        super.onBackPressed()
        analytics?.logCreateTipClicks("cancel")
        this.animateOnFinish()
    }

    override fun onNetworkStateChanged(connected: Boolean, lastState: Boolean) {
        // Every connectivity change is handed to handleNetworkChange with false as the second
        // argument, and lastState is not used.
        this.handleNetworkChange(connected, false)
    }

    /**
     * The step fragments report their input from here on, and each callback hands it unchanged to
     * the matching vm setter.
     */
    override fun onTipSelected(selection: ContentState) {
        vm.onSelection(selection)
    }

    override fun onPickChanged(pick: String?) {
        vm.setPick(pick)
    }

    override fun onSportChanged(sport: SportPresentation?) {
        vm.setSport(sport)
    }

    /**
     * The start-time fragment asks for the date dialog through this callback. The dialog's result
     * does not come back here; it goes to applyStartTime.
     */
    override fun onTimeRangeRequested(
        startCalendar: Date?,
        minDate: Calendar,
        maxDate: Calendar?
    ) {
        showDatePicker(startCalendar, minDate, maxDate)
    }

    override fun onStartTimeSet(startCalendar: Date?) {
        vm.setStartDateTime(startCalendar)
    }

    override fun onStakeChanged(stake: Double?) {
        vm.setStake(stake)
    }

    override fun onTournamentSet(text: String?) {
        vm.setTournament(text)
    }

    override fun onSaveFixture(fixture: FixtureSelectionPresentation?) {
        vm.setFixtureSelection(fixture)
    }

    override fun onOddsSelected(odds: Double?) {
        vm.setOdds(odds)
    }

    override fun onMarketSelected(markets: MarketSelectionPresentation?) {
        vm.setMarketSelection(markets)
    }

    private fun onCanPublishChanged(canPublish: Boolean?) {
        // A null value counts as false; invalidating the menu makes onPrepareOptionsMenu apply the
        // new value.
        this@CreateTipWizardActivity.canPublish = canPublish == true
        invalidateOptionsMenu()
    }

    /**
     * Null is treated as disabled.
     */
    private fun setPrimaryButtonEnabled(enable: Boolean?) {
        binding.stepWizardNext.isEnabled = enable == true
    }

    private fun setSecondaryButtonEnabled(enable: Boolean?) {
        binding.stepWizardPrev.isEnabled = enable == true
    }

    private fun updateStepsVisibility(hideStepsInfo: DualFlags) {
        // When the second flag is set, the range begins one indicator before the START_TIME
        // position; otherwise it begins at START_TIME.
        var position = if (hideStepsInfo.second) {
            SlipField.START_TIME.position - 1
        } else SlipField.START_TIME.position
        // Every indicator from that index to the end is shown when the first flag is false and
        // hidden when it is true; earlier indicators are not changed.
        for (i in position..binding.tipWizardStepIndicators.childCount) {
            val view = binding.tipWizardStepIndicators.getChildAt(i)
            view?.makeVisible(!hideStepsInfo.first)
        }
    }

    private fun finishWithTip(it: TipSelectionCreatePresentation) {
        // Inside apply, this refers to the Intent, so setResult receives the Intent carrying the
        // "tip" extra before finish is called.
        Intent().apply {
            putExtra("tip", it)
            setResult(Activity.RESULT_OK, this)
            // Logs the created tip with its bookmaker id and name and a count of 1.
            analytics.logCreateTip("create_tip", it.bookId, it.bookName, 1)
            analytics.logCreateTipClicks("create")
            finish()
            animateOnFinish()
        }
    }

    /**
     * Writes launch extras for the regular flow. Optional fields are written only when non-null,
     * so the -1 defaults in onCreate read a missing one back as null.
     */
    class TipWizardContract : ActivityResultContract<ShowCreateTipWizard,
            TipSelectionCreatePresentation>() {

        override fun createIntent(context: Context, input: ShowCreateTipWizard): Intent {
            val intent = Intent(context, CreateTipWizardActivity::class.java)
            intent.putParcelableArrayListExtra("sports", ArrayList(input.sports))
            // The stake is written as a Double and the id as an Int to match getDoubleExtra and
            // getIntExtra in onCreate; a Bundle getter returns its default when the stored type
            // differs.
            input.stake?.let { intent.putExtra("stake", it.toDouble()) }
            intent.putExtra("isChannel", false)
            input.bookId?.let { intent.putExtra("book_id", it.toInt()) }
            input.bookName?.let { intent.putExtra("book_name", it) }
            input.competitionConfig?.let { intent.putExtra("competition_config", it) }
            intent.putStringArrayListExtra("current_events", ArrayList(input.currentSelectedEvents))
            intent.putExtra("has_create_unverified", input.hasCreateUnverifiedTips)
            return intent
        }

        /**
         * Returns null when the user backs out or when no result Intent comes back; otherwise
         * returns the "tip" extra.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): TipSelectionCreatePresentation? {
            return if (resultCode == Activity.RESULT_OK && intent != null) {
                intent.getParcelableExtra("tip")
            } else null
        }
    }

    /**
     * Writes only sports, a true isChannel flag and the unverified flag, so onCreate sees a null
     * stake, book and config and an empty event list.
     */
    class ChannelTipWizardContract : ActivityResultContract<ShowCreateTipWizard,
            TipSelectionCreatePresentation>() {

        override fun createIntent(context: Context, input: ShowCreateTipWizard): Intent {
            val intent = Intent(context, CreateTipWizardActivity::class.java)
            intent.putParcelableArrayListExtra("sports", ArrayList(input.sports))
            intent.putExtra("isChannel", true)
            intent.putExtra("has_create_unverified", input.hasCreateUnverifiedTips)
            return intent
        }

        /**
         * Reads the result the same way as TipWizardContract.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): TipSelectionCreatePresentation? {
            return if (resultCode == Activity.RESULT_OK && intent != null) {
                intent.getParcelableExtra("tip")
            } else null
        }
    }

    private fun showStep(step: StepState<*>) {
        // The title is one-based: a step at position 0 is shown as step 1.
        binding.tipWizardTitle.text = resources.getString(R.string.step_number, step.step.position + 1)
        val current = supportFragmentManager.findFragmentById(R.id.tipWizardStepContainer)
        // A fragment is replaced only when the container does not already hold that step's type,
        // so the same step emitted again keeps the fragment and its input.
        when (step.step) {
            SlipField.SPORT -> {
                if (current !is StepSportFragment) {
                    this.replaceFragmentSafely(
                        StepSportFragment.newInstance(
                            step.value as? SportPresentation, step.sports
                        ),
                        R.id.tipWizardStepContainer, animate = step.animate
                    )
                    // Screen views are logged here only when a new fragment is created; onResume
                    // covers a step that is already in place.
                    trackSection("create_tip_sport")
                }
            }
            SlipField.EVENT -> {
                if (current !is StepFixtureFragment) {
                    this.replaceFragmentSafely(
                        StepFixtureFragment.newInstance(step.value as StepEventParams),
                        R.id.tipWizardStepContainer, animate = step.animate
                    )
                    trackSection("create_tip_fixture")
                }
            }
            SlipField.MARKET -> {
                if (current !is StepMarketFragment) {
                    this.replaceFragmentSafely(
                        StepMarketFragment.newInstance(step.value as StepMarketParams),
                        R.id.tipWizardStepContainer, animate = step.animate
                    )
                    trackSection("create_tip_market")
                }
            }
            SlipField.STAKE -> {
                if (current !is StepStakeFragment) {
                    this.replaceFragmentSafely(
                        StepStakeFragment.newInstance((step.value as? Double)),
                        R.id.tipWizardStepContainer, animate = step.animate
                    )
                    trackSection("create_tip_stake")
                }
            }
            SlipField.PICK -> {
                if (current !is StepPickFragment) {
                    this.replaceFragmentSafely(
                        StepPickFragment.newInstance((step.value as? String)),
                        R.id.tipWizardStepContainer, animate = step.animate
                    )
                    trackSection("create_tip_pick")
                }
            }
            SlipField.BOOKMAKER -> {
                if (current !is StepBookMakerFragment) {
                    this.replaceFragmentSafely(
                        StepBookMakerFragment.newInstance(step.value as StepBookParams),
                        R.id.tipWizardStepContainer, animate = step.animate
                    )
                    trackSection("create_tip_bookie")
                }
            }
            SlipField.ODDS -> {
                if (current !is StepOddsFragment) {
                    this.replaceFragmentSafely(
                        StepOddsFragment.newInstance((step.value as? Double)),
                        R.id.tipWizardStepContainer, animate = step.animate
                    )
                    trackSection("create_tip_odds")
                }
            }
            SlipField.TOURNAMENT -> {
                if (current !is StepTournamentFragment) {
                    this.replaceFragmentSafely(
                        StepTournamentFragment.newInstance((step.value as? String)),
                        R.id.tipWizardStepContainer, animate = step.animate
                    )
                    trackSection("create_tip_tournament")
                }
            }
            SlipField.START_TIME -> {
                if (current !is StepStartTimeFragment) {
                    this.replaceFragmentSafely(
                        StepStartTimeFragment.newInstance((step.value as? Date)),
                        R.id.tipWizardStepContainer, animate = step.animate
                    )
                    trackSection("create_tip_time")
                }
            }
            else -> {
            }
        }
        // The indicators update even when no fragment was replaced.
        updateStepIndicators(step.step.position, step.isComplete)
    }

    private fun trackSection(section: String) {
        analytics.logScreenView(section)
    }

    private fun applyStartTime(time: Date?) {
        // The time is applied only if the start-time fragment is still in the container; otherwise
        // it is dropped, and a null time is ignored.
        val fragment = supportFragmentManager.findFragmentById(R.id.tipWizardStepContainer)
        if (fragment != null) {
            time?.let { (fragment as? StepStartTimeFragment)?.updateStartTime(it) }
        }
    }

    companion object
}

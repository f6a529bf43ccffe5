/*
 * Runs the screen where a user writes a new post, edits an existing one or retries a failed one,
 * and keeps the draft itself in CreatePostViewModel. User input is turned into view model calls:
 * text, switches, attach buttons, dialogs, picked media, and results from the tracker and tip
 * wizard screens. The view model's LiveData streams then drive what is drawn: media previews,
 * tracker, tips, poll, price, mention suggestions, and whether the publish action shows. onCreate
 * reads the launch extras, but edit and retry data are only parked in fields and applied in
 * onStart after the Rx input streams are subscribed, then cleared so they apply once. Publishing
 * hands the whole view model state to PublishPostService and closes the screen at once.
 */
package com.raltalor.android.posts.view.activity

import io.reactivex.android.schedulers.AndroidSchedulers
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.NumberPicker
import android.widget.Switch
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.raltalor.android.R
import com.raltalor.android.binding.CreatePostActivityBinding
import com.raltalor.android.bookies.presentation.model.UserTrackerPresentation
import com.raltalor.android.bookies.view.activity.EnabledTrackersActivity
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.presentation.model.PriceWithGuaranteedPostPresentation
import com.raltalor.android.common.presentation.model.Video
import com.raltalor.android.common.presentation.model.VideoPresentation
import com.raltalor.android.common.view.activity.MainActivity
import com.raltalor.android.common.view.activity.WebViewActivity
import com.raltalor.android.common.view.customviews.pickmedia.PickMediaActivity
import com.raltalor.android.common.view.customviews.media.*
import com.raltalor.android.common.view.extensions.*
import com.raltalor.android.competitions.presentation.model.CreatePostForCompetitionConfig
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.presentation.observer.EventObserver
import com.raltalor.android.adapters.SimpleListAdapter
import com.raltalor.android.competitions.di.getActivityOptionsAnimateStart
import com.raltalor.android.feed.holders.UserViewHolder
import com.raltalor.android.posts.androidservice.PublishPostService
import com.raltalor.android.posts.presentation.CreatePostViewModel
import com.raltalor.android.posts.presentation.CreationPostViewModelState
import com.raltalor.android.posts.presentation.mapper.mapToCreatePresentation
import com.raltalor.android.posts.presentation.model.CreatePollDuration
import com.raltalor.android.posts.presentation.model.CreatePollOptionCaption
import com.raltalor.android.posts.presentation.model.MultipleTipCreatePresentation
import com.raltalor.android.posts.presentation.model.PollCreatePresentation
import com.raltalor.android.posts.presentation.model.PostPresentation
import com.raltalor.android.posts.presentation.model.ShowCreateTipWizard
import com.raltalor.android.posts.presentation.model.TipSelectionPresentation
import com.raltalor.android.posts.presentation.options.EditMode
import com.raltalor.android.posts.presentation.options.EmptyState
import com.raltalor.android.posts.presentation.options.ErrorState
import com.raltalor.android.posts.presentation.options.EventState
import com.raltalor.android.posts.presentation.options.FilePathState
import com.raltalor.android.posts.presentation.options.LinkPathState
import com.raltalor.android.posts.presentation.options.LoadingState
import com.raltalor.android.posts.presentation.options.MediaPathState
import com.raltalor.android.posts.presentation.options.RefreshState
import com.raltalor.android.posts.presentation.options.RetryState
import com.raltalor.android.posts.presentation.options.SuccessState
import com.raltalor.android.posts.view.customviews.WidgetAttachToPost
import com.raltalor.android.posts.view.customviews.WidgetMultipleTip
import com.raltalor.android.posts.view.customviews.WidgetPoll
import com.raltalor.android.user.presentation.model.UserSimplePresentation
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.checkedChanges
import com.jakewharton.rxbinding3.widget.textChanges
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Acts as the listener for the attach widget and for rows in the mention suggestion list, so those
 * widgets call back into the overrides below.
 */
class CreatePostActivity : PickMediaActivity(), WidgetAttachToPost.WidgetAttachToPostListener,
    UserViewHolder.UserClickListener {

    /**
     * Set by AndroidInjection.inject at the top of onCreate, so nothing may read it before that,
     * such as a field initializer.
     */
    @Inject lateinit var vm: CreatePostViewModel

    /**
     * Inflated on first use without locking, which holds only because every access is on the main
     * thread; setContentView in onCreate is the first use.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { CreatePostActivityBinding.inflate(layoutInflater) }

    override fun onNetworkStateChanged(available: Boolean, previousNetworkAvailable: Boolean) {
        // Do nothing
    }

    /**
     * Backs the mention suggestion list; this activity is passed as the row click listener, so a
     * tapped user ends in onUserClicked.
     */
    private val adapter by lazyNoSync {
        SimpleListAdapter<UserViewHolder, UserSimplePresentation, UserViewHolder.UserClickListener>(
                this,
                UserRowHolderFactory,
                UserRowBinder)
    }

    /**
     * Both launchers are assigned in onCreate, as the Activity Result API requires registration
     * before the activity starts; launching before onCreate would fail on the unset lateinit.
     */
    private lateinit var enabledTrackersResult: ActivityResultLauncher<Unit>
    private lateinit var createTipWizardResult: ActivityResultLauncher<ShowCreateTipWizard>

    /**
     * Last non-null value from getCanPublish; onPrepareOptionsMenu reads it after
     * invalidateOptionsMenu to show or hide the publish item.
     */
    private var isPublishVisible: Boolean = false
    /**
     * Retry data from the launch intent, applied and cleared by restoreState in the next onStart.
     */
    private var state: CreationPostViewModelState? = null
    /**
     * Post to edit, held from onCreate until onStart passes it to fillFromPost, which sets it back
     * to null so a later onStart does not refill the form over the user's changes.
     */
    private var editPost: PostPresentation? = null

    /**
     * Copies a saved post into the form and into the view model. Switch states set here are not
     * forwarded by the onStart listeners, which only react to presses, so the private setting is
     * also pushed with vm.setPublic.
     */
    private fun fillFromPost(post: PostPresentation) {
        // Fill message
        binding.text.setText("${post.message} ")
        binding.commentsSwitch.isChecked = !post.commentsDisabled
        // Fill setting values
        binding.privateSwitch.isChecked = !post.public
        binding.unHideSwitch.isChecked = post.unhideMessage
        // vm.setPublic takes the private switch's checked value, the same value the switch
        // listener sends, so a public post passes false here.
        vm.setPublic(!post.public)
        // Fill photo
        post.image?.let {
            vm.setPhotoFromUrl(it.getUrl(ImagePresentation.Size.PREVIEW), it.id)
        }
        // Fill video
        post.video?.let {
            if (it.audioOnly) null else it
        }?.let {
            vm.setVideoFromUrl(it.mapToCustomVideo().resolvePreviewUrl(), it.id)
        }
        // Fill Audio data
        post.video?.let {
            if (it.audioOnly) it else null
        }?.let {
            vm.setAudioFromUrl(it.mapToCustomVideo().resolvePreviewUrl(), it.id)
        }
        // Fill Tracker
        post.tracker?.let {
            vm.setTracker(it)
        }
        // Fill Tip
        post.tip?.let {
            // The competition config is set before the tip, so the tip reaches the view model
            // after its competition limits.
            val tipCompetition = it.competition
            if (tipCompetition != null) {
                vm.setCompetitionConfig(CreatePostForCompetitionConfig(
                        tipCompetition.id,
                        tipCompetition.logo,
                        tipCompetition.title,
                        tipCompetition.minOdds,
                        tipCompetition.maxOdds
                ))
            }
            // A multiple tip keeps its selection list, copied into a mutable list or empty when
            // null, and takes its book id from the first selection.
            if (it.multiple) {
                vm.setMultipleTip(MultipleTipCreatePresentation(
                        true,
                        it.stake,
                        it.selections?.toMutableList() ?: mutableListOf(),
                        it.selections?.firstOrNull()?.bookId,
                        it.competition?.id,
                        it.competition?.logo,
                        it.competition?.title,
                        it.competition?.minOdds,
                        it.competition?.maxOdds,
                        it.odds,
                        null
                ))
            } else {
                // A single tip is wrapped as a one-item selection list built from the tip's own
                // event, market and pick fields, so both kinds reach the view model as the same
                // MultipleTipCreatePresentation.
                vm.setMultipleTip(MultipleTipCreatePresentation(
                        false,
                        it.stake,
                        mutableListOf(TipSelectionPresentation(
                                id = it.id,
                                startTime = it.startTime,
                                sport = it.sport,
                                tournament = it.tournament,
                                fixture = it.fixture,
                                pick = it.pick,
                                bookId = it.bookId,
                                bookEventId = it.bookEventId,
                                bookMarketId = it.bookMarketId,
                                bookSelectionId = it.bookSelectionId,
                                competitionId = it.competition?.id,
                                odds = it.odds
                        )),
                        it.bookId,
                        it.competition?.id,
                        it.competition?.logo,
                        it.competition?.title,
                        it.competition?.minOdds,
                        it.competition?.maxOdds,
                        null,
                        null
                ))
            }
        }
        // Fill Price
        post.price?.let {
            // The guaranteed flag comes from the post itself, not from the price object.
            vm.setPrice(it.amount, post.guaranteed)
        }
        // Fill Poll
        post.poll?.let {
            vm.setPoll(it.mapToCreatePresentation())
        }
        editPost = null
    }

    /**
     * Picks the preview URL for a media item. BETMEDIA media that is ready uses its full preview
     * URL, or a wave drawable when audio only; media still processing gets a transcoding drawable,
     * one for audio and one for video. Other providers always use the full preview URL, and a
     * missing URL gives an empty string.
     */
    private fun Video.resolvePreviewUrl(): String {
        return if (provider == VideoPresentation.VideoProvider.BETMEDIA) {
            if (status == VideoPresentation.VideoStatus.READY) {
                if (audioOnly) {
                    // Drawables are referenced as a res-scheme URI whose path is the resource id,
                    // so they travel through the same string URL setters as remote previews.
                    Uri.Builder().scheme("res").path(R.drawable.wave.toString()).build().toString()
                } else {
                    fullPreviewUrl ?: ""
                }
            } else {
                if (audioOnly) {
                    Uri.Builder().scheme("res").path(R.drawable.wave_transcoding.toString()).build().toString()
                } else {
                    Uri.Builder().scheme("res").path(R.drawable.transcoding.toString()).build().toString()
                }
            }
        } else {
            fullPreviewUrl ?: ""
        }
    }

    private fun showMultipleTip(multipleTip: MultipleTipCreatePresentation?) {
        // A null tip and a tip with an empty selection list both hide the block.
        if (multipleTip == null || multipleTip.selections.isEmpty()) {
            binding.multipleTip.gone()
        } else {
            // Height is 200dp per selection, capped at 70% of screen height; below the cap the
            // view wraps its content (-2 is the Android wrap-content height). Example at 3 px per
            // dp: three selections give 1800 px, and on a 2400 px screen the cap is 1680 px, so
            // the height is 1680; two selections give 1200 px and wrap. If the screen height
            // lookup returns null, the height stays at one item's 200dp whatever the count.
            var itemSize = dpToPx(200, this)
            val layoutParams = binding.multipleTip.layoutParams
            val visibleHeight = getScreenHeightFactorSize(this, 0.7f)?.toInt()
            if (visibleHeight != null) {
                val totalSize = itemSize * multipleTip.selections.size
                itemSize = if (totalSize > visibleHeight) {
                    visibleHeight
                } else {
                    -2
                }
            }
            layoutParams.height = itemSize
            binding.multipleTip.setTipCreation(multipleTip)
            binding.multipleTip.visible()
        }
    }

    private fun showPollCreate(poll: PollCreatePresentation?) {
        with(binding) {
            if (poll == null) {
                this.poll.gone()
            } else {
                this.poll.pollCreate = poll
                this.poll.visible()
            }
        }
    }

    private fun showAudioAttachment(setAudio: FilePathState) {
        with(binding) {
            // Media code 2 is the audio code, the same one onMediaPicked and pickMedia use.
            audioPreview.setMedia(setAudio.path, 2, setAudio.isCached)
            audioPreview.visible()
        }
    }

    /**
     * Each state type in the set toggles one attach control with its boolean value. EmptyState
     * toggles the tracker icon, SuccessState the image icon, RetryState the video icon,
     * LoadingState the audio icon, RefreshState the tip background, and ErrorState the poll icon.
     */
    private fun handleEnableAttach(options: Set<EventState>) {
        with(binding) {
            options.forEach {
                when (it) {
                    is EmptyState -> attachWidget.icTrackerVisible = it.value
                    is SuccessState -> attachWidget.icImageVisible = it.value
                    is RetryState -> attachWidget.icVideoVisible = it.value
                    is LoadingState -> attachWidget.icAudioVisible = it.value
                    is RefreshState -> addTipBackground.makeVisible(it.value)
                    is ErrorState -> attachWidget.icPollVisible = it.value
                }
            }
        }
    }

    /**
     * Called with true before every attach, price and tip action and from back handling, and also
     * driven by getMentionDismissed.
     */
    private fun handleHideSuggestedMentions(hide: Boolean) {
        binding.mentionsSuggestions.makeVisible(!hide)
    }

    private fun showImageAttachment(setImage: MediaPathState) {
        with(binding) {
            // Media code 0 is the image code; the logo warning is shown here and hidden with the
            // preview by the remove handler in bindListeners.
            imagePreview.setMedia(setImage.path, 0, setImage.isCached)
            imagePreview.visible()
            imageLogoWarning.visible()
        }
    }

    /**
     * Renders the mention search state: Idle shows the list reset, a value shows the users or the
     * empty view, and a wrapped state shows the content area as is.
     */
    private fun handleMentionsResponse(response: ViewAction) {
        when (response) {
            Idle -> {
                binding.mentionsSuggestions.visible()
                binding.mentionsSuggestions.resetState()
            }
            is ValueState<*> -> {
                // The cast is unchecked and assumes the value is a list of users; the adapter is
                // cleared and refilled inside the block given to showDataOrEmpty.
                @Suppress("UNCHECKED_CAST")
                val users = response.value as List<UserSimplePresentation>
                binding.mentionsSuggestions.showDataOrEmpty(users.isEmpty()) {
                    adapter.clear()
                    adapter.addItems(users)
                }
            }
            is WrappedState -> binding.mentionsSuggestions.showContent()
        }
    }

    /**
     * Styles the price button from the current price. No price gives normal-weight default text
     * and no warning; a guaranteed price gives the guaranteed background, white text and the
     * warning; any other price gives blue text. Set prices show in bold, formatted as currency.
     * The background is reset first so dropping a guarantee also drops its background. The
     * returned view is not used by the Observer that calls this.
     */
    private fun handlePostPrice(data: PriceWithGuaranteedPostPresentation?): TextView {
        return with(binding) {
            addPriceBackground.background = getDrawable(R.drawable.rounded_button_no_background, this@CreatePostActivity)
            val textView = addPriceText

            if (data != null) {
                if (data.guaranteedPost) {
                    addPriceBackground.background = getDrawable(R.drawable.rounded_button_guaranteed, this@CreatePostActivity)
                    textView.setTextColor(getColor(android.R.color.white, this@CreatePostActivity))
                    guaranteedWarning.visible()
                } else {
                    textView.setTextColor(getColor(R.color.colorBasicBlue, this@CreatePostActivity))
                    guaranteedWarning.gone()
                }
                textView.typeface = Typeface.DEFAULT_BOLD
                textView.text = formatCurrency(data.price.amount, data.price.currency)
            } else {
                guaranteedWarning.gone()
                textView.typeface = Typeface.DEFAULT
                textView.text = textView.resources.getString(R.string.add_post_price)
            }
            textView
        }
    }

    /**
     * Enables the price button and the unhide switch only when the flag is true; null counts as
     * false. The background is the same either way, and only the text colour changes. The addPrice
     * click handler in onStart checks addPriceBackground.isEnabled, so disabling here also blocks
     * the price dialog.
     */
    private fun setPrivateOptionsEnabled(showPrivateOptions: Boolean?) {
        with(binding) {
            if (showPrivateOptions == true) {
                addPriceBackground.background = getDrawable(R.drawable.rounded_button_no_background, this@CreatePostActivity)
                addPriceBackground.isEnabled = true
                addPriceText.setTextColor(getColor(R.color.colorBasicBlue, this@CreatePostActivity))
                unHideSwitch.isEnabled = true
            } else {
                addPriceBackground.background = getDrawable(R.drawable.rounded_button_no_background, this@CreatePostActivity)
                addPriceBackground.isEnabled = false
                addPriceText.setTextColor(getColor(R.color.colorBasicLightGray, this@CreatePostActivity))
                unHideSwitch.isEnabled = false
            }
        }
    }

    /**
     * Shows or hides the private switch, unhide switch and price button together, following
     * getCanSellSubscriptions.
     */
    private fun setPrivateOptionsVisible(showPrivateOptions: Boolean) {
        with(binding) {
            if (showPrivateOptions) {
                privateSwitch.visible()
                unHideSwitch.visible()
                addPriceBackground.visible()
            } else {
                privateSwitch.gone()
                unHideSwitch.gone()
                addPriceBackground.gone()
            }
        }
    }

    /**
     * The chosen selection comes back through createTipWizardResult, registered in onCreate, and
     * goes to vm.addTipSelection.
     */
    private fun handleShowCreateTip(params: ShowCreateTipWizard) {
        createTipWizardResult.launch(params, this.getActivityOptionsAnimateStart())
    }

    /**
     * Dialog for the poll length in days, hours and minutes. Auto-dismiss is off, so both buttons
     * dismiss the sheet themselves.
     */
    private fun handleShowPollDurationDialog(pollDuration: CreatePollDuration) {
        val dialogBuilder = MaterialDialog.Builder(this)
        dialogBuilder.customView(R.layout.dialog_poll_duration, false)
        dialogBuilder.cancelable(true)
        dialogBuilder.autoDismiss(false)
        dialogBuilder.positiveText(R.string.accept)
        dialogBuilder.negativeText(R.string.cancel)
        dialogBuilder.onPositive { sheet, _ ->
            sheet.dismiss()
            // A picker that cannot be found counts as 0.
            val daysValue = sheet.customView?.findViewById<NumberPicker>(R.id.numberPickerDays)?.value ?: 0
            val hours = sheet.customView?.findViewById<NumberPicker>(R.id.numberPickerHours)?.value ?: 0
            val minutesValue = sheet.customView?.findViewById<NumberPicker>(R.id.numberPickerMinutes)?.value ?: 0
            vm.setPollDuration(daysValue, hours, minutesValue)
        }
        dialogBuilder.onNegative { sheet, _ -> sheet.dismiss() }

        val dialog = dialogBuilder.build()
        val inputDialog = dialog.customView
        val daysPicker: NumberPicker?
        val hourPicker: NumberPicker?
        val minutesPicker: NumberPicker?
        if (inputDialog != null) {
            daysPicker = inputDialog.findViewById(R.id.numberPickerDays)
            hourPicker = inputDialog.findViewById(R.id.numberPickerHours)
            minutesPicker = inputDialog.findViewById(R.id.numberPickerMinutes)
        } else {
            daysPicker = null
            hourPicker = null
            minutesPicker = null
        }

        // The pickers are set up and the dialog shown only when the custom view exists; otherwise
        // nothing appears.
        inputDialog?.let {
            // Only allow accepting a duration longer than zero
            val listener = NumberPicker.OnValueChangeListener { _, _, _ ->
                val total = (daysPicker?.value ?: 0) + (hourPicker?.value ?: 0) + (minutesPicker?.value ?: 0)
                // Runs on every value change of any picker; the button's starting state is not set
                // here, so it changes only once a picker moves.
                dialog.getActionButton(DialogAction.POSITIVE).isEnabled = total > 0
            }

            // Ranges: days 0 to 7, hours 0 to 23, minutes 0 to 59.
            daysPicker?.let { _daysPicker ->
                _daysPicker.minValue = 0
                _daysPicker.maxValue = 7
                _daysPicker.value = pollDuration.days
                _daysPicker.setOnValueChangedListener(listener)
            }

            hourPicker?.let { _hourPicker ->
                _hourPicker.minValue = 0
                _hourPicker.maxValue = 23
                // An all-zero duration opens as 1 hour, so accepting the defaults gives a non-zero
                // length; example: 0d 0h 0m shows as 0, 1, 0, while 2d 0h 30m shows as is.
                _hourPicker.value = if (pollDuration.days == 0 && pollDuration.hours == 0 && pollDuration.minutes == 0) 1 else pollDuration.hours
                _hourPicker.setOnValueChangedListener(listener)
            }

            minutesPicker?.let { _minutesPicker ->
                _minutesPicker.minValue = 0
                _minutesPicker.maxValue = 59
                _minutesPicker.value = pollDuration.minutes
                _minutesPicker.setOnValueChangedListener(listener)
            }
            showMDialog(dialog)
        }
    }

    /**
     * Dialog for the post price and, when permitted, the guaranteed flag. Accept parses the text
     * as a Double and sends it with the switch state, Clear removes the price, and cancel changes
     * nothing.
     */
    private fun handleShowInputPostPrice(data: PriceWithGuaranteedPostPresentation) {
        val dialogBuilder = MaterialDialog.Builder(this)
        dialogBuilder.title(R.string.post_price_input_title)
        dialogBuilder.customView(R.layout.post_price_input_layout, false)
        dialogBuilder.positiveText(R.string.accept)
        dialogBuilder.negativeText(R.string.cancel)
        dialogBuilder.neutralText(R.string.clear)
        dialogBuilder.onPositive { sheet, _ ->
            val priceStr = sheet.customView?.findViewById<TextInputEditText>(R.id.inputEditTextPostPrice)?.text?.toString() ?: ""
            val guaranteed = sheet.customView?.findViewById<Switch>(R.id.switchGuaranteedPost)?.isChecked ?: false
            // Text that still fails to parse is only logged, and the price stays as it was.
            try {
                val num = priceStr.toDouble()
                vm.setPrice(num, guaranteed)
            } catch (e: NumberFormatException) {
                Log.e("CreatePostActivity", e.message ?: "")
            }
        }
        dialogBuilder.onNeutral { _, _ ->
            vm.clearPrice()
        }

        val dialog = dialogBuilder.build()
        val positiveAction = dialog.getActionButton(DialogAction.POSITIVE)
        // Accept starts disabled even when a price is pre-filled below, because that setText runs
        // before the watcher is attached.
        positiveAction.isEnabled = false
        val inputDialog = dialog.customView
        inputDialog?.let {
            val guaranteedPostSwitch = inputDialog.findViewById<Switch>(R.id.switchGuaranteedPost)
            guaranteedPostSwitch?.let { switch ->
                switch.isChecked = data.guaranteedPost
                // The switch shows only with the guaranteed permission, but its checked state,
                // preset from the current data, is read on accept either way.
                switch.makeVisible(data.hasGuaranteedPermission)
            }
            val contentTextPostPrice = inputDialog.findViewById<TextView>(R.id.contentTextPostPrice)
            contentTextPostPrice?.let {
                // The description text is filled with 1.5 and 50.0, each formatted in the price's
                // currency.
                it.text = inputDialog.resources.getString(R.string.post_price_input_description,
                        formatCurrency(1.5, data.price.currency),
                        formatCurrency(50.0, data.price.currency))
            }
            val inputEditTextPostPrice = inputDialog.findViewById<TextInputEditText>(R.id.inputEditTextPostPrice)
            inputEditTextPostPrice?.let {
                // A zero or negative amount leaves the field empty; otherwise the amount is
                // written with 2 decimals.
                if (data.price.amount > 0.0) {
                    it.setText(formatWithDecimals(data.price.amount, 2))
                }
                // Enable accepting only when the input is a number
                it.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable?) {
                        dialog.getActionButton(DialogAction.POSITIVE).isEnabled = s?.toString()?.toDoubleOrNull() != null
                    }
                })
            }
        }

        showMDialog(dialog)
    }

    /**
     * Asks for one poll option's text, 1 to 25 characters, pre-filled with the old text. The hint
     * shows a 1-based number, so optionIndex 0 reads as option 1, while the view model gets the
     * 0-based index back.
     */
    private fun handleShowInputPollOption(caption: CreatePollOptionCaption) {
        val dialog = MaterialDialog.Builder(this)
        dialog.inputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
        dialog.inputRange(1, 25, R.color.colorError)
        dialog.input(resources.getString(R.string.hint_input_poll_option, caption.optionIndex + 1), caption.oldText) { sheet, input ->
            vm.setPollOption(input.toString(), caption.optionIndex)
            sheet.dismiss()
        }
        showMDialog(dialog.build())
    }

    /**
     * Shows the tracker row with its bookmaker logo; the remove button set in bindListeners hides
     * it again.
     */
    private fun showTracker(userTracker: UserTrackerPresentation) {
        with(binding) {
            tracker.visible()
            trackerLogo.setBettingHouse(userTracker.tracker.bookmaker, true)
        }
    }

    /**
     * Internal, so code outside this class in the same module can also collapse or expand the
     * attach widget.
     */
    internal fun setAttachCollapsed(collapse: Boolean) {
        binding.attachWidget.collapse = collapse
    }

    /**
     * Replaces the whole message with the view model's text that now holds the mention, moves the
     * cursor to its end and reopens the keyboard.
     */
    private fun handleUpdateMessageAfterSelectMention(text: String) {
        with(binding) {
            this.text.setText(text)
            this.text.setSelection(text.length)
        }
        this.showKeyboard()
    }

    private fun handleVideoPermission(hasPermission: Boolean?) {
        // A null permission counts as no permission.
        binding.attachWidget.hasVideoPermission = hasPermission == true
    }

    private fun showVideoAttachment(setVideo: LinkPathState) {
        with(binding) {
            videoPreview.setMedia(setVideo.path, 1, setVideo.isCached)
            videoPreview.visible()
        }
    }

    /**
     * Type codes: 0 photo, 1 video, 2 audio, matching the codes passed to pickMedia; any other
     * code is ignored.
     */
    override fun onMediaPicked(path: String, type: Byte) {
        when (type.toInt()) {
            0 -> vm.setPhotoPath(path)
            1 -> vm.setVideoPath(path)
            2 -> vm.setAudioPath(path)
        }
    }

    override fun onPickCancelled() {
    }

    override fun onPickError() {
        // A failed pick only shows a generic error; the draft is not changed.
        binding.scrollView.showSnackBar(R.string.msg_error_generic) {}
    }

    /**
     * Calls the base back handling directly, skipping the checks in this class's onBackPressed,
     * then runs the finish animation.
     */
    private fun leaveWithoutConfirm() {
        super.onBackPressed()
        animateOnFinish(this)
    }

    override fun imageClicked() {
        handleHideSuggestedMentions(true)
        analytics?.let { logCreatePostClicks(it, "add_photo") }
        pickMedia(0)
    }

    /**
     * Video and audio share the same permission; without it the advanced dialog opens instead of
     * the picker.
     */
    override fun videoClicked(hasVideoPermission: Boolean) {
        handleHideSuggestedMentions(true)
        if (hasVideoPermission) {
            analytics?.let { logCreatePostClicks(it, "add_video") }
            pickMedia(1)
        } else {
            showAdvancedDialog()
        }
    }

    override fun audioClicked(hasVideoPermission: Boolean) {
        handleHideSuggestedMentions(true)
        if (hasVideoPermission) {
            analytics?.let { logCreatePostClicks(it, "add_audio") }
            pickMedia(2)
        } else {
            showAdvancedDialog()
        }
    }

    /**
     * The chosen tracker comes back through enabledTrackersResult and goes to vm.setTracker; a
     * null result changes nothing.
     */
    override fun trackerClicked() {
        handleHideSuggestedMentions(true)
        analytics?.let { logCreatePostClicks(it, "add_tracker") }
        enabledTrackersResult.launch(Unit, this.getActivityOptionsAnimateStart())
    }

    override fun pollClicked() {
        handleHideSuggestedMentions(true)
        analytics?.let { logCreatePostClicks(it, "add_poll") }
        vm.addPoll()
    }

    /**
     * Expanding the widget hides the keyboard; collapsing leaves it as it is.
     */
    override fun collapseChanged(collapsed: Boolean) {
        if (!collapsed) {
            this.hideKeyboard()
        }
    }

    /**
     * The mention is inserted at the cursor position; the updated text comes back through
     * getMessageWithMention to handleUpdateMessageAfterSelectMention.
     */
    override fun onUserClicked(user: UserSimplePresentation) {
        vm.insertMention(user, binding.text.selectionStart)
    }

    /**
     * Starts a fresh draft under the creation title; the default null config gives a post not tied
     * to a competition.
     */
    private fun showCompetitionMode(competitionConfig: CreatePostForCompetitionConfig? = null) {
        setupNavigation(resources.getString(R.string.creation_post))
        vm.newPost(competitionConfig)
    }

    /**
     * Opened when video or audio is tapped without permission; accepting opens the advanced web
     * page.
     */
    private fun showAdvancedDialog() {
        val dialog = MaterialDialog
                .Builder(this)
                .title(R.string.raltalor_advanced)
                .content(R.string.raltalor_advanced_dialog_warning)
                .positiveText(R.string.buy)
                .negativeText(R.string.cancel)
                .onPositive { sheet, _ ->
                    sheet.dismiss()
                    WebViewActivity.openAdvanced(this, 1L)
                }
                .build()
        showMDialog(dialog)
    }

    /**
     * Each press handles only the first case that applies, so with suggestions showing and the
     * widget expanded it takes three presses to leave. At task root,
     * MainActivity.launchMainActivity is called instead of leaveWithoutConfirm.
     */
    override fun onBackPressed() {
        /**
         * If mention suggestions are visible, we hide them
         */
        if (binding.mentionsSuggestions.visibility == View.VISIBLE) {
            handleHideSuggestedMentions(true)
        } else if (!binding.attachWidget.collapse) {
            setAttachCollapsed(true)
        }
        /**
         * We verify if the actual activity is the root and act in consequence
         */
        else if (isTaskRoot) {
            MainActivity.launchMainActivity(this)
        }
        // Otherwise leave
        else {
            leaveWithoutConfirm()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, as dagger-android expects, so vm is set for
        // everything below.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.toolbar)
        val safeBundle = savedInstanceState
        if (safeBundle != null) {
            // Restores the toolbar title saved in onSaveInstanceState; the launch mode branch
            // below can set the title again.
            setupNavigation(safeBundle.getString("KEY_TITLE"))
        }
        enabledTrackersResult = registerForActivityResult(EnabledTrackersActivity.TrackerResultContract()) { tracker ->
            if (tracker != null) {
                vm.setTracker(tracker)
            }
        }
        createTipWizardResult = registerForActivityResult(CreateTipWizardActivity.TipWizardContract()) { tip ->
            if (tip != null) {
                vm.addTipSelection(tip)
            }
        }
        binding.multipleTip.compatVersion = false
        val mentionsSuggestions = binding.mentionsSuggestions
        mentionsSuggestions.setAdapter { recyclerView ->
            recyclerView.adapter = adapter
        }
        mentionsSuggestions.enableDecoration = true

        // Only non-null values update the flag; invalidateOptionsMenu then leads to
        // onPrepareOptionsMenu.
        vm.getCanPublish().observe(this) { isPublishVisible ->
            isPublishVisible?.let {
                this.isPublishVisible = it
                invalidateOptionsMenu()
            }
        }
        vm.getCanUploadVideos().observe(this, Observer(::handleVideoPermission))
        vm.getAvailableActions().observe(this, EventObserver(::handleEnableAttach))
        vm.getPhotoEvent().observe(this) {
            it?.let(::showImageAttachment)
        }
        vm.getVideoEvent().observe(this) {
            it?.let(::showVideoAttachment)
        }
        vm.getAudioEvent().observe(this) {
            it?.let(::showAudioAttachment)
        }
        vm.getTrackerEvent().observe(this) {
            it?.let(::showTracker)
        }
        vm.getTipWizardEvent().observe(this, EventObserver(::handleShowCreateTip))
        vm.getMultipleTipEvent().observe(this) { multipleTip ->
            showMultipleTip(multipleTip)
        }
        vm.getCanSellSubscriptions().observe(this) {
            it?.let { enable -> setPrivateOptionsVisible(enable) }
        }
        vm.getPriceEvent().observe(this, EventObserver(::handleShowInputPostPrice))
        vm.getPublicState().observe(this) {
            setPrivateOptionsEnabled(it)
        }
        vm.getPriceGuaranteedEvent().observe(this, Observer(::handlePostPrice))
        vm.getPollEvent().observe(this) {
            showPollCreate(it)
        }
        vm.getPollOptionCaptionEvent().observe(this, EventObserver(::handleShowInputPollOption))
        vm.getPollDurationEvent().observe(this, EventObserver(::handleShowPollDurationDialog))
        vm.getUserSearchResults().observe(this, Observer {
            it?.let(::handleMentionsResponse)
        })
        vm.getMentionDismissed().observe(this, Observer(::handleHideSuggestedMentions))
        vm.getMessageWithMention().observe(this, EventObserver(::handleUpdateMessageAfterSelectMention))
        // The launch mode comes from the extras: CREATION_MODE for new or edit, else RETRY_MODE,
        // else a plain new post. A null mode string counts as NEW.
        if (intent.hasExtra("CREATION_MODE")) {
            val mode = intent.getStringExtra("CREATION_MODE")
            when (if (mode != null) EditMode.valueOf(mode) else EditMode.NEW) {
                EditMode.NEW -> showCompetitionMode(intent.getParcelableExtra("KEY_COMP_CONFIG"))
                EditMode.EDIT -> {
                    // Editing needs both the post and a position other than -1; with either
                    // missing, a new post is started instead.
                    if (!intent.hasExtra("KEY_POST") || !intent.hasExtra("KEY_POSITION")) {
                        showCompetitionMode()
                    } else {
                        setupNavigation(resources.getString(R.string.edition_post))
                        val post: PostPresentation? = intent.getParcelableExtra("KEY_POST")
                        val position = intent.getIntExtra("KEY_POSITION", -1)
                        if (post != null && position != -1) {
                            // Only vm.editPost runs now; the form is filled from editPost in
                            // onStart.
                            editPost = post
                            vm.editPost(position, post.id)
                        } else {
                            showCompetitionMode()
                        }
                    }
                }
                else -> {
                }
            }
        } else if (intent.hasExtra("RETRY_MODE")) {
            // Only the presence of RETRY_MODE is checked; restoreState later uses the mode stored
            // inside the state.
            if (intent.hasExtra("STATE_DATA")) {
                state = intent.getParcelableExtra<CreationPostViewModelState>("STATE_DATA")
            } else {
                showCompetitionMode()
            }
        } else {
            showCompetitionMode()
        }
        // Callers can ask for the attach widget to start collapsed.
        if (intent.getBooleanExtra("attach_view_collapsed", false)) {
            setAttachCollapsed(true)
        }
        // These handlers are set once per activity, unlike the input streams that onStart
        // subscribes on every start.
        bindListeners()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindListeners() {
        with(binding) {
            // Releasing a touch on the text collapses the attach widget; returning false lets the
            // text field still handle the touch for focus and cursor.
            text.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    setAttachCollapsed(true)
                }
                false
            }
            attachWidget.setWidgetAttachToPostListener(this@CreatePostActivity)
            // Each remove handler hides its view first and then tells the view model; the image
            // also hides its logo warning.
            imagePreview.setOnClickRemoveMedia {
                imagePreview.gone()
                imageLogoWarning.gone()
                vm.removePhoto()
            }
            videoPreview.setOnClickRemoveMedia {
                videoPreview.gone()
                vm.removeVideo()
            }
            audioPreview.setOnClickRemoveMedia {
                audioPreview.gone()
                vm.removeAudio()
            }
            trackerRemove.setOnClickListener {
                tracker.gone()
                vm.removeTracker()
            }
            multipleTip.setListener(object : WidgetMultipleTip.TipActionListener {
                override fun onCompetitionClicked(id: Long) {
                    //DO NOTHING
                }

                override fun onTipClicked() {
                    //DO NOTHING
                }

                // Tapping a selection removes it from the tip; the other tip callbacks do nothing
                // here.
                override fun onSelectionTapped(index: Int) {
                    vm.removeTipSelection(index)
                }

                override fun onSelectionRemoved(index: Int, competitionId: Long, matchId: Long) {
                    //DO NOTHING
                }

                override fun onViewMoreClicked() {
                    //DO NOTHING
                }

            })
            // Poll callbacks become view model calls; option edits and duration taps come back as
            // events that open the dialogs above.
            poll.createListener = object : WidgetPoll.CreateListener {
                override fun onOptionEdited(index: Int) {
                    vm.emitPollOptionCaption(index)
                }

                override fun onAddOptionClick() {
                    vm.removePoll()
                }

                override fun onDurationClick() {
                    vm.emitPollDuration()
                }

                override fun onOptionRemoved(index: Int) {
                    vm.removePollOption(index)
                }

            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.create_post, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Publishing is handed to PublishPostService with the full view model state under
            // "DATA", and the screen closes without waiting for the upload.
            R.id.action_publish -> {
                this.hideKeyboard()
                val viewModelState = vm.getState()
                // The kind is chosen in order: guarantee, then any price (purchase), then not
                // public (premium), else free. Example: a private post with a non-guaranteed price
                // logs purchase, not premium. The count is the number of tip selections, 0 with no
                // tip.
                logPublish(analytics, "create_post", viewModelState.dataFromView.multipleTip?.selections?.size ?: 0, if (viewModelState.dataFromView.guaranteePost) {
                    "guarantee"
                } else if (viewModelState.dataFromView.price != null) {
                    "purchase"
                } else if (!viewModelState.dataFromView.public) {
                    "premium"
                } else {
                    "free"
                }, viewModelState.dataFromView.multipleTip?.competitionId, viewModelState.dataFromView.multipleTip?.competitionTitle)
                startService(Intent(applicationContext, PublishPostService::class.java).apply {
                    putExtra("DATA", viewModelState)
                })
                leaveWithoutConfirm()
                true
            }
            android.R.id.home -> {
                leaveWithoutConfirm()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Only the first menu item is toggled; any other items keep the visibility from the menu
        // resource.
        if (menu.size() > 0) {
            menu.getItem(0).isVisible = isPublishVisible
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        logScreenView(analytics, "create_post")
    }

    /**
     * Saves the toolbar title so onCreate can restore it after recreation; with no action bar or
     * no title, nothing is saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        supportActionBar?.let {
            it.title?.let { title ->
                outState.putString("KEY_TITLE", title.toString())
            }
        }
    }

    override fun onStart() {
        // skip(1) drops the current text that textChanges emits on subscribe, so a restart does
        // not resend an unchanged message; the cursor position is read when a change arrives.
        addStopDisposable(binding.text.textChanges()
                .skip(1)
                .filterRapidTextChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { text ->
                    vm.setMessage(text.toString(), binding.text.selectionStart)
                }
        )

        // Each switch forwards only changes made while it is pressed, so setChecked calls from
        // fillFromPost and restoreState do not echo back to the view model.
        addStopDisposable(binding.privateSwitch.checkedChanges()
                .subscribe {
                    if (binding.privateSwitch.isPressed) {
                        vm.setPublic(it)
                    }
                }
        )

        addStopDisposable(binding.addPrice.clicks()
                .throttleClicks()
                .subscribe {
                    // Clicks are ignored while the price button is disabled, a state set by
                    // setPrivateOptionsEnabled.
                    if (binding.addPriceBackground.isEnabled) {
                        setAttachCollapsed(true)
                        handleHideSuggestedMentions(true)
                        vm.emitPriceState()
                    }
                }
        )

        addStopDisposable(binding.unHideSwitch.checkedChanges()
                .subscribe {
                    if (binding.unHideSwitch.isPressed) {
                        vm.setUnhideMessage(it)
                    }
                }
        )

        addStopDisposable(binding.commentsSwitch.checkedChanges()
            .subscribe {
                if (binding.commentsSwitch.isPressed) {
                    vm.setCommentsEnabled(it)
                }
            }
        )

        addStopDisposable(binding.addTip.clicks()
                .throttleClicks()
                .subscribe {
                    setAttachCollapsed(true)
                    handleHideSuggestedMentions(true)
                    vm.openTipWizard()
                    analytics?.let { logCreatePostClicks(it, "add_tip_selection") }
                }
        )

        // Pending retry or edit data is applied after the streams above exist, and each method
        // clears its field so this runs once; super.onStart comes last.
        state?.let {
            restoreState(it)
        }

        editPost?.let {
            fillFromPost(it)
        }

        super.onStart()
    }

    /**
     * Rebuilds a draft from a retry state. In EDIT mode postPosition and postId must both be set,
     * or the !! throws.
     */
    private fun restoreState(state: CreationPostViewModelState) {
        when (state.mode) {
            EditMode.NEW -> showCompetitionMode(state.competitionConfig)
            EditMode.EDIT -> {
                vm.editPost(state.postPosition!!, state.postId!!)
            }
            else -> {
            }
        }
        val dataFromView = state.dataFromView
        binding.privateSwitch.isChecked = !dataFromView.public
        binding.commentsSwitch.isChecked = !dataFromView.commentsDisabled
        binding.unHideSwitch.isChecked = dataFromView.unhideMessage
        binding.text.setText("${dataFromView.message} ")
        vm.setPublic(!dataFromView.public)
        // For each media kind a local file path wins; otherwise an uploaded id is used only when
        // both id and URL exist. Example: photoPath null, photoId set and photoIdUrl null give no
        // photo.
        val photoPath = dataFromView.photoPath
        if (photoPath != null) {
            vm.setPhotoPath(photoPath)
        } else if (dataFromView.photoId != null && dataFromView.photoIdUrl != null) {
            vm.setPhotoFromUrl(dataFromView.photoIdUrl!!, dataFromView.photoId!!)
        }
        val videoPath = dataFromView.videoPath
        if (videoPath != null) {
            vm.setVideoPath(videoPath)
        } else if (dataFromView.videoId != null && dataFromView.videoIdUrl != null) {
            vm.setVideoFromUrl(dataFromView.videoIdUrl!!, dataFromView.videoId!!)
        }
        val audioPath = dataFromView.audioPath
        if (audioPath != null) {
            vm.setAudioPath(audioPath)
        } else if (dataFromView.audioId != null && dataFromView.audioIdUrl != null) {
            vm.setAudioFromUrl(dataFromView.audioIdUrl!!, dataFromView.audioId!!)
        }
        val tracker = dataFromView.tracker
        if (tracker != null) {
            vm.setTracker(tracker)
        }
        val multipleTip = dataFromView.multipleTip
        if (multipleTip != null) {
            vm.setMultipleTip(multipleTip)
        }
        val price = dataFromView.price
        if (price != null) {
            vm.setPrice(price.amount, dataFromView.guaranteePost)
        }
        dataFromView.poll?.let {
            vm.setPoll(it)
        }
        this.state = null
    }

    /**
     * Entry points that build the extras onCreate reads. Each starts with request code -1, and a
     * negative request code means no result is delivered back.
     */
    companion object Launcher {

        fun startNew(activity: AppCompatActivity) {
            val intent = Intent(activity, CreatePostActivity::class.java)
            intent.putExtra("CREATION_MODE", EditMode.NEW.name)
            activity.startActivityForResult(intent, -1, null)
            animateOnStart(activity)
        }

        fun startForCompetition(activity: AppCompatActivity, configuration: CreatePostForCompetitionConfig) {
            val intent = Intent(activity, CreatePostActivity::class.java)
            intent.putExtra("CREATION_MODE", EditMode.NEW.name)
            intent.putExtra("KEY_COMP_CONFIG", configuration)
            activity.startActivityForResult(intent, -1, null)
            animateOnStart(activity)
        }

        fun startEdit(activity: AppCompatActivity, post: PostPresentation, position: Int) {
            val intent = Intent(activity, CreatePostActivity::class.java)
            intent.putExtra("CREATION_MODE", EditMode.EDIT.name)
            intent.putExtra("KEY_POST", post)
            intent.putExtra("KEY_POSITION", position)
            activity.startActivityForResult(intent, -1, null)
            animateOnStart(activity)
        }

        /**
         * The mode name is put in as RETRY_MODE, but onCreate only checks that this extra exists.
         */
        fun startRetry(activity: Activity, state: CreationPostViewModelState) {
            val intent = Intent(activity, CreatePostActivity::class.java)
            intent.putExtra("RETRY_MODE", state.mode.name)
            intent.putExtra("STATE_DATA", state)
            activity.startActivityForResult(intent, -1, null)
            animateOnStart(activity)
        }

        /**
         * Builds the retry intent without starting it; only EDIT mode adds the position.
         */
        fun createRetryIntent(context: Context, createState: CreationPostViewModelState, mode: EditMode, position: Int?): Intent {
            val intent = Intent(context, CreatePostActivity::class.java)
            intent.putExtra("RETRY_MODE", mode.name)
            intent.putExtra("STATE_DATA", createState)
            if (mode == EditMode.EDIT) {
                intent.putExtra("KEY_POSITION", position)
            }
            return intent
        }
    }
}

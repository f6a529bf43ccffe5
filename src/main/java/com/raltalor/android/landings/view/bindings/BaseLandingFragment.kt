/*
 * Base fragment for landing pages: it builds views from page blocks, keeps the video and audio
 * widgets it creates so they can be paused, and collects form answers through dialogs that report
 * back via the result lambdas FormView passes in. Finished forms and follow requests go to
 * viewModel. Its replies come back on the streams observed in onActivityCreated, which share a
 * single progress dialog for busy, success and error states. The nested classes adapt dialog, date
 * picker, image picker and block-click callbacks to those lambdas or to analytics and navigation
 * calls, so each holds only what it was constructed with.
 */
package com.raltalor.android.landings.view.bindings

import android.app.Activity
import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import com.raltalor.android.R
import com.raltalor.android.competitions.di.createImageCropOptions
import com.raltalor.android.common.view.extensions.AnalyticsEvents
import com.raltalor.android.common.presentation.ContactFormState
import com.raltalor.android.common.presentation.ErrorAction
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.Response
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.presentation.model.Video
import com.raltalor.android.common.presentation.observer.EventObserver
import com.raltalor.android.common.view.activity.FullScreenActivity
import com.raltalor.android.common.view.base.BaseFragment
import com.raltalor.android.common.view.customviews.media.WidgetAudio
import com.raltalor.android.common.view.customviews.media.WidgetVideo
import com.raltalor.android.common.view.extensions.buildProgressDialog
import com.raltalor.android.common.view.extensions.checkCameraHardware
import com.raltalor.android.common.view.extensions.getColor
import com.raltalor.android.common.view.extensions.getUrl
import com.raltalor.android.common.view.extensions.hideDialog
import com.raltalor.android.common.view.extensions.logClickLanding
import com.raltalor.android.common.view.extensions.logClickSeeProfile
import com.raltalor.android.common.view.extensions.logErrorForm
import com.raltalor.android.common.view.extensions.logFollow
import com.raltalor.android.common.view.extensions.logFormSendOk
import com.raltalor.android.common.view.extensions.logPromoFormSent
import com.raltalor.android.common.view.extensions.logServerError
import com.raltalor.android.common.view.extensions.openUrl
import com.raltalor.android.common.view.extensions.showMDialog
import com.raltalor.android.form.submission.FormSubmitPresenter
import com.raltalor.android.landings.presentation.model.FormSelectOptionPresentation
import com.raltalor.android.landings.presentation.model.PageBlockPresentation
import com.raltalor.android.landings.view.FormView
import com.raltalor.android.landings.view.PageContentKind
import com.raltalor.android.landings.view.createViewBlock
import com.raltalor.android.user.presentation.model.UserSimplePresentation
import com.raltalor.android.user.view.activity.ProfileActivity
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import java.util.Calendar
import java.util.Date

abstract class BaseLandingFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId),
        FormView.FormListener {

    /**
     * Created once in onActivityCreated and null before that or when no activity is attached. It
     * is shared by the form-submit and follow handlers, so a follow reply can hide a dialog shown
     * for a submit.
     */
    private var progressDialog: MaterialDialog? = null

    /**
     * Refilled by renderPageBlocks and drained by releaseMedia. Only widgets built for the current
     * blocks are kept.
     */
    private val videoWidgets: MutableList<WidgetVideo> = ArrayList()

    /**
     * Same lifecycle as videoWidgets, but entries are reset rather than paused in releaseMedia.
     */
    private val audioWidgets: MutableList<WidgetAudio> = ArrayList()

    /**
     * Supplied by the subclass. It receives form submissions and follow requests and exposes the
     * streams observed below.
     */
    abstract val viewModel: FormSubmitPresenter

    /**
     * Supplied by the subclass as the anchor for every snackbar shown here.
     */
    abstract val parentView: View

    // Braces keep the parser from taking the next line's override as the companion's name.
    companion object {}

    /**
     * Observers are bound to viewLifecycleOwner, so they stop with the view, and each handler is
     * wrapped in EventObserver before being registered.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        progressDialog = activity?.buildProgressDialog(null, R.string.please_wait)

        viewModel.getFormSubmitState()
                .observe(viewLifecycleOwner, EventObserver(::handleUpdateFormResponsesStatus))

        viewModel.errors
                .observe(viewLifecycleOwner, EventObserver(::handleAnalyticsEvents))

        viewModel.getFollowState()
                .observe(viewLifecycleOwner, EventObserver(::handleFollowUser))
    }

    /**
     * Media is released before the superclass pause so playback stops while the views are still
     * attached.
     */
    override fun onPause() {
        releaseMedia()
        super.onPause()
    }

    /**
     * A null formName is logged as an empty string, always with the "generic" reason.
     */
    override fun onIncompleteForm(formName: String?) {
        parentView.showSnackBar(R.string.msg_error_fill_all_values) {}

        analytics?.logErrorForm(formName.orEmpty(), "generic")
    }

    // FormView puts only non-null answers and image paths into the maps it hands over.
    @Suppress("UNCHECKED_CAST")
    override fun onSubmit(formId: Long, responses: Map<Long, Any?>,
                          imagesToUpload: Map<Long, String?>,
                          source: String?, formName: String?) {
        // A null formName is sent to the presenter as an empty string.
        viewModel.submitFormResponses(formId, responses as Map<Long, Any>, imagesToUpload as Map<Long, String>, source, formName.orEmpty())
    }

    /**
     * Rebuilds the page. Old widgets are paused or reset before their references are cleared, init
     * runs next, and then each block is turned into a view. If no activity is attached, init still
     * runs but no view is added. A block for which createViewBlock returns null is skipped.
     */
    protected fun renderPageBlocks(blocks: List<PageBlockPresentation>,
                                   init: () -> Unit,
                                   addViewToContainer: (View) -> Unit) {

        releaseMedia()
        videoWidgets.clear()
        audioWidgets.clear()

        init()

        activity?.let {
            // Every block gets new action objects that hold this activity, this fragment and the
            // full block list.
            blocks.forEach { block ->
                val item = createViewBlock(block, it,
                        OpenProfileAction(it, this, blocks, addViewToContainer),
                        OpenUrlAction(it, this, blocks, addViewToContainer),
                        OpenVideoAction(it, this, blocks, addViewToContainer),
                        this,
                        FollowUserAction(it, this, blocks, addViewToContainer),
                        ItemClickAnalyticsAction(it, this, blocks, addViewToContainer))

                // Media widgets are recorded before being added so that releaseMedia reaches them
                // on the next pause or re-render.
                item?.let { view ->
                    if (view is WidgetVideo) {
                        videoWidgets.add(view)
                    } else if (view is WidgetAudio) {
                        audioWidgets.add(view)
                    }
                    addViewToContainer(view)
                }
            }
        }
    }

    /**
     * Called from ImagePickedConsumer with the picked file. It passes on the file's path, not its
     * content.
     */
    private fun onImageSelected(image: com.miguelbcr.ui.rx_paparazzo2.entities.FileData, callback: (String) -> Unit) {
        Log.d("LandingFragment", image.file.path)
        callback(image.file.path)
    }

    /**
     * mutableSetOf keeps insertion order, so the gallery is always item 0 and the camera, added
     * only when camera hardware exists, is item 1. Picking item 0 calls pickImage(2), which uses
     * the gallery, and item 1 calls pickImage(1), which uses the camera.
     */
    private fun showImageSourceDialog(callback: (String) -> Unit) {
        activity?.let { act ->
            val set = mutableSetOf(getString(R.string.gallery))
            if (act.checkCameraHardware()) {
                set.add(getString(R.string.camera))
            }

            act.showMDialog(MaterialDialog.Builder(act)
                    .title(R.string.source_photo_picker_title)
                    .items(set)
                    .itemsCallback(object : MaterialDialog.ListCallback {
                        override fun onSelection(dialog: MaterialDialog, view: View, which: Int, text: CharSequence?) {
                            when (which) {
                                0 -> pickImage(2, callback)
                                1 -> pickImage(1, callback)
                            }
                        }
                    })
                    .build())
        }
    }

    /**
     * Builds a single-image request at original size with crop options. The picker runs on the io
     * scheduler and its result is delivered on the main thread. The subscription is handed to
     * addDisposable. A failure logs the message and shows an invalid-image snackbar instead of
     * calling the callback.
     */
    private fun pickImage(imageSourceType: Int, callback: (String) -> Unit) {
        val pickImage = com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo.single(this)
                .size(com.miguelbcr.ui.rx_paparazzo2.entities.size.OriginalSize())
                .crop(createImageCropOptions(context, -1))

        // 1 picks from the camera, any other value from the gallery
        (if (imageSourceType != 1) pickImage.usingGallery() else pickImage.usingCamera())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        ImagePickedConsumer(callback),
                        io.reactivex.functions.Consumer<Throwable> {
                            Log.e("LandingFragment", "Invalid image: ${it.message}")
                            parentView.showSnackBar(R.string.invalid_image) {}
                        })
                .let { addDisposable(it) }
    }

    /**
     * The form's result lambda is only called when an image is actually picked. A cancelled pick
     * leaves it uncalled.
     */
    override fun onImageSelectRequest(setResultFun: (String?) -> Unit) {
        showImageSourceDialog(setResultFun)
    }

    /**
     * With a pattern set, the validator runs while typing. Without one it has nothing to reject,
     * because a null pattern counts as valid. The third input argument makes empty input allowed
     * only when the field is not required.
     */
    override fun onInputField(params: FormView.InputFieldState, setResultFun: (String?) -> Unit) {
        activity?.let { act ->
            act.showMDialog(MaterialDialog.Builder(act)
                    .title(params.label)
                    .negativeText(R.string.cancel)
                    .positiveText(R.string.accept)
                    .inputType(InputType.TYPE_TEXT_VARIATION_LONG_MESSAGE)
                    .let { builder ->
                        if (params.pattern != null) {
                            // Enabled only when a pattern exists, since that is the only case in
                            // which PatternInputValidator can disable the accept button.
                            builder.alwaysCallInputCallback()
                        }
                        builder
                    }
                    .inputRange(params.minLength, params.maxLength)
                    .input(params.placeholder, params.value,
                            !params.required,
                            PatternInputValidator(act, params, setResultFun))
                    .onPositive(PlainInputConfirmListener(act, params, setResultFun))
                    .build())
        }
    }

    /**
     * Same flow as onInputField but multi-line, using RegexInputValidator and
     * TextInputConfirmListener.
     */
    override fun onTextAreaChanged(params: FormView.TextAreaState, setResultFun: (String?) -> Unit) {
        activity?.let { act ->
            act.showMDialog(MaterialDialog.Builder(act)
                    .title(params.label)
                    .negativeText(R.string.cancel)
                    .positiveText(R.string.accept)
                    .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                    .let { builder ->
                        if (params.pattern != null) {
                            builder.alwaysCallInputCallback()
                        }
                        builder
                    }
                    .inputRange(params.minLength, params.maxLength)
                    .input(params.placeholder, params.value,
                            !params.required,
                            RegexInputValidator(act, params, setResultFun))
                    .onPositive(TextInputConfirmListener(act, params, setResultFun))
                    .build())
        }
    }

    /**
     * The numeric keyboard allows decimals and a sign. Live validation is switched on only when a
     * min or max bound exists.
     */
    override fun onNumberChanged(params: FormView.NumberFieldState, setResultFun: (Double?) -> Unit) {
        activity?.let { act ->
            act.showMDialog(MaterialDialog.Builder(act)
                    .title(params.label)
                    .negativeText(R.string.cancel)
                    .positiveText(R.string.accept)
                    .inputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED)
                    .let { builder ->
                        if (params.min != null || params.max != null) {
                            builder.alwaysCallInputCallback()
                        }
                        builder
                    }
                    .input(params.placeholder, params.value,
                            !params.required,
                            NumberRangeValidator(act, params, setResultFun))
                    .onPositive(NumberInputConfirmListener(act, params, setResultFun))
                    .build())
        }
    }

    /**
     * Accepts digits only. IntegerInputValidator is attached without alwaysCallInputCallback,
     * unlike the other text dialogs.
     */
    override fun onPlaceholderChanged(params: FormView.PlaceholderTextState, setResultFun: (String?) -> Unit) {
        activity?.let { act ->
            act.showMDialog(MaterialDialog.Builder(act)
                    .title(params.label)
                    .negativeText(R.string.cancel)
                    .positiveText(R.string.accept)
                    .inputType(InputType.TYPE_CLASS_NUMBER)
                    .input(params.placeholder, params.value, !params.required,
                            IntegerInputValidator(act, params, setResultFun))
                    .onPositive(ValueInputConfirmListener(act, params, setResultFun))
                    .build())
        }
    }

    /**
     * With no date in params, the picker opens on the current day. Otherwise it opens on
     * params.date.
     */
    override fun onDatePicked(params: FormView.DatePickerState, setResultFun: (Date?) -> Unit) {
        val calendar = Calendar.getInstance()

        params.date?.let { calendar.time = it }

        // Calendar.MONTH is zero-based and is passed unchanged. DatePickedCallback feeds the same
        // zero-based month back into Calendar.set.
        val datePickerDialog = DatePickerDialog.newInstance(
                DatePickedCallback(setResultFun),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH))
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1)
        datePickerDialog.show(parentFragmentManager, "DatePicker")
    }

    /**
     * Unlike the other dialogs, this one has no title. params.selectedIndex preselects the
     * matching option.
     */
    override fun onDropdownClick(type: PageContentKind, params: FormView.DropdownState,
                                 setResultFun: (FormSelectOptionPresentation?) -> Unit) {
        activity?.let { act ->
            val builder = MaterialDialog.Builder(act)
                    .negativeText(R.string.cancel)
                    .positiveText(R.string.accept)

            // Labels are listed in the order of params.options, so a list position maps straight
            // back to an option index in SingleChoiceListener.
            builder.items(params.options.map { it.label })
                    .itemsCallbackSingleChoice(params.selectedIndex, SingleChoiceListener(params, setResultFun))

            act.showMDialog(builder.build())
        }
    }

    /**
     * params.checked() supplies the indices preselected in the multi-choice list.
     * MultiChoiceListener maps the final indices back to options.
     */
    override fun onCheckboxGroupChanged(type: PageContentKind, params: FormView.CheckboxGroupState,
                                        setResultFun: (List<FormSelectOptionPresentation>?) -> Unit) {
        activity?.let { act ->
            val builder = MaterialDialog.Builder(act)
                    .title(params.label)
                    .negativeText(R.string.cancel)
                    .positiveText(R.string.accept)
                    .items(params.options.map { it.label })
                    .itemsCallbackMultiChoice(params.checked().toTypedArray(), MultiChoiceListener(params, setResultFun))

            act.showMDialog(builder.build())
        }
    }

    /**
     * Opens the full-size URL of the image in FullScreenActivity. Nothing happens if no activity
     * is attached.
     */
    override fun onImageClicked(image: ImagePresentation) {
        activity?.let {
            FullScreenActivity.startWithImage(it, image.getUrl(ImagePresentation.Size.FULL))
        }
    }

    /**
     * Pauses video and resets audio players but keeps the lists. renderPageBlocks clears the lists
     * after calling this.
     */
    protected fun releaseMedia() {
        videoWidgets.forEach { it.pause() }
        audioWidgets.forEach { it.resetPlayer() }
    }

    /**
     * Idle is treated as in-progress and shows the dialog. A ValueState means the submit
     * succeeded, and a WrappedState means it failed.
     */
    private fun handleUpdateFormResponsesStatus(action: Response) {
        when (action) {
            Idle -> {
                activity?.showMDialog(progressDialog)
            }

            is ValueState<*> -> {
                progressDialog?.hideDialog()

                // The value is read as a Pair: the first part goes to logFormSendOk, and a
                // non-null second part is also logged as a promo form sent. For example, a
                // Pair("signup", 42L) logs both events, while Pair("signup", null) logs only the
                // first.
                val resultMap = action.value as Pair<String, Long?>
                analytics?.logFormSendOk(resultMap.first)

                resultMap.second?.let { context?.logPromoFormSent(it) }
            }

            is WrappedState -> {
                progressDialog?.hideDialog()
                parentView.showSnackBar(R.string.msg_error_generic) {}

                (action.cause as? ContactFormState)?.let {
                    analytics?.logErrorForm(it.formName, "generic")
                }
            }
        }
    }

    /**
     * Reports the outcome of calls made by FollowUserAction. Success only hides the dialog, and
     * failure also shows a generic error snackbar.
     */
    private fun handleFollowUser(action: Response) {
        when (action) {
            is Idle -> {
                activity?.showMDialog(progressDialog)
            }

            is ValueState<*> -> {
                progressDialog?.hideDialog()
            }

            is WrappedState -> {
                progressDialog?.hideDialog()
                parentView.showSnackBar(R.string.msg_error_generic) {}
            }
        }
    }

    /**
     * Only ErrorAction events are logged. Any other AnalyticsEvents value is ignored.
     */
    private fun handleAnalyticsEvents(event: AnalyticsEvents) {
        when (event) {
            is ErrorAction -> {
                analytics?.logServerError(event.message, event.code, event.errorName)
            }
        }
    }

    /**
     * A result code other than RESULT_OK, such as a cancelled pick, is dropped without calling the
     * callback. targetUI is the fragment passed to RxPaparazzo.single.
     */
    class ImagePickedConsumer(private val callback: (String) -> Unit)
        : io.reactivex.functions.Consumer<com.miguelbcr.ui.rx_paparazzo2.entities.Response<BaseLandingFragment, com.miguelbcr.ui.rx_paparazzo2.entities.FileData>> {
        override fun accept(result: com.miguelbcr.ui.rx_paparazzo2.entities.Response<BaseLandingFragment, com.miguelbcr.ui.rx_paparazzo2.entities.FileData>) {
            if (result.resultCode() == Activity.RESULT_OK) {
                result.targetUI().onImageSelected(result.data(), callback)
            }
        }
    }

    /**
     * Validates single-line input against params.pattern. The accept button follows the result,
     * and the dialog's content view shows the error message in the error colour only while the
     * input fails.
     */
    class PatternInputValidator(private val activity: FragmentActivity,
                                private val params: FormView.InputFieldState,
                                private val callback: (String?) -> Unit)
        : MaterialDialog.InputCallback {
        override fun onInput(dialog: MaterialDialog, text: CharSequence) {
            val regex = params.pattern
            // find matches anywhere in the text, so an unanchored pattern such as "[0-9]" accepts
            // "ab1". A null pattern accepts everything.
            val valid = regex == null
                    || regex.toRegex().find(text.toString()) != null
            dialog.getActionButton(DialogAction.POSITIVE).isEnabled = valid

            if (!valid) {
                val errorMessage = params.validationErrorMessage ?: ""
                // An empty or missing message leaves the content view as it was, so the button is
                // disabled with no text shown.
                if (errorMessage.isNotEmpty()) {
                    val spannedErrorMessage = SpannableString(errorMessage)
                    spannedErrorMessage.setSpan(ForegroundColorSpan(
                            getColor(R.color.colorError, activity)), 0,
                            errorMessage.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    dialog.contentView?.apply {
                        this.text = spannedErrorMessage
                        visibility = View.VISIBLE
                    }
                }
            } else {
                dialog.contentView?.visibility = View.GONE
            }
        }
    }

    /**
     * Returns the raw text on accept without trimming or re-validating it, then dismisses the
     * dialog itself.
     */
    class PlainInputConfirmListener(private val activity: FragmentActivity,
                                    private val params: FormView.InputFieldState,
                                    private val callback: (String?) -> Unit)
        : MaterialDialog.SingleButtonCallback {
        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
            val editText = dialog.inputEditText
            callback(editText?.text.toString())
            dialog.dismiss()
        }
    }

    /**
     * Accepts only text that Kotlin parses as an Int. Empty text and values beyond Int range, such
     * as "2147483648", are invalid, while "007" is valid as 7.
     */
    class IntegerInputValidator(private val activity: FragmentActivity,
                                private val params: FormView.PlaceholderTextState,
                                private val callback: (String?) -> Unit)
        : MaterialDialog.InputCallback {
        override fun onInput(dialog: MaterialDialog, text: CharSequence) {
            val valid = text.toString().toIntOrNull() != null
            dialog.getActionButton(DialogAction.POSITIVE).isEnabled = valid

            if (!valid) {
                val errorMessage = params.validationErrorMessage ?: ""
                if (errorMessage.isNotEmpty()) {
                    val spannedErrorMessage = SpannableString(errorMessage)
                    spannedErrorMessage.setSpan(ForegroundColorSpan(
                            getColor(R.color.colorError, activity)), 0,
                            errorMessage.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    dialog.contentView?.apply {
                        this.text = spannedErrorMessage
                        visibility = View.VISIBLE
                    }
                }
            } else {
                dialog.contentView?.visibility = View.GONE
            }
        }
    }

    /**
     * Same check as PatternInputValidator, applied to the text-area dialog's pattern and error
     * message.
     */
    class RegexInputValidator(private val activity: FragmentActivity,
                              private val params: FormView.TextAreaState,
                              private val callback: (String?) -> Unit)
        : MaterialDialog.InputCallback {
        override fun onInput(dialog: MaterialDialog, text: CharSequence) {
            val regex = params.pattern
            val valid = regex == null
                    || regex.toRegex().find(text.toString()) != null
            dialog.getActionButton(DialogAction.POSITIVE).isEnabled = valid

            if (!valid) {
                val errorMessage = params.validationErrorMessage ?: ""
                if (errorMessage.isNotEmpty()) {
                    val spannedErrorMessage = SpannableString(errorMessage)
                    spannedErrorMessage.setSpan(ForegroundColorSpan(
                            getColor(R.color.colorError, activity)), 0,
                            errorMessage.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    dialog.contentView?.apply {
                        this.text = spannedErrorMessage
                        visibility = View.VISIBLE
                    }
                }
            } else {
                dialog.contentView?.visibility = View.GONE
            }
        }
    }

    /**
     * Returns the raw multi-line text on accept and dismisses the dialog.
     */
    class TextInputConfirmListener(private val activity: FragmentActivity,
                                   private val params: FormView.TextAreaState,
                                   private val callback: (String?) -> Unit)
        : MaterialDialog.SingleButtonCallback {
        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
            val editText = dialog.inputEditText
            callback(editText?.text.toString())
            dialog.dismiss()
        }
    }

    /**
     * Returns the text as a String, not as an Int, even though IntegerInputValidator checked it as
     * one.
     */
    class ValueInputConfirmListener(private val activity: FragmentActivity,
                                    private val params: FormView.PlaceholderTextState,
                                    private val callback: (String?) -> Unit)
        : MaterialDialog.SingleButtonCallback {
        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
            val editText = dialog.inputEditText
            callback(editText?.text.toString())
            dialog.dismiss()
        }
    }

    class NumberInputConfirmListener(private val activity: FragmentActivity,
                                     private val params: FormView.NumberFieldState,
                                     private val callback: (Double?) -> Unit)
        : MaterialDialog.SingleButtonCallback {
        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
            val editText = dialog.inputEditText
            val text = editText?.text.toString()
            callback(text.toDoubleOrNull())
            dialog.dismiss()
        }
    }

    /**
     * Text must parse as a Double and lie within the inclusive bounds, and a missing bound is not
     * checked. With min 1 and max 10, "12" parses to 12.0 and fails because 10 >= 12 is false,
     * while "10" passes and "abc" fails before either bound is read.
     */
    class NumberRangeValidator(private val activity: FragmentActivity,
                               private val params: FormView.NumberFieldState,
                               private val callback: (Double?) -> Unit)
        : MaterialDialog.InputCallback {
        override fun onInput(dialog: MaterialDialog, text: CharSequence) {
            val number = text.toString().toDoubleOrNull()

            val valid = number != null
                    && params.min?.toDouble()?.let { it <= number } ?: true
                    && params.max?.toDouble()?.let { it >= number } ?: true

            // The result of getActionButton(POSITIVE) is enabled only while the text passes the range check.
            dialog.getActionButton(DialogAction.POSITIVE).isEnabled = valid

            if (!valid) {
                val errorMessage = params.validationErrorMessage ?: ""
                if (errorMessage.isNotEmpty()) {
                    val spannedErrorMessage = SpannableString(errorMessage)
                    spannedErrorMessage.setSpan(ForegroundColorSpan(
                            getColor(R.color.colorError, activity)), 0,
                            errorMessage.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    dialog.contentView?.apply {
                        this.text = spannedErrorMessage
                        visibility = View.VISIBLE
                    }
                }
            } else {
                dialog.contentView?.visibility = View.GONE
            }
        }
    }

    /**
     * Maps each selected index back to its option in the order the dialog reports them. Returning
     * true lets the dialog accept the selection.
     */
    class MultiChoiceListener(private val params: FormView.CheckboxGroupState,
                              private val callback: (List<FormSelectOptionPresentation>) -> Unit)
        : MaterialDialog.ListCallbackMultiChoice {
        override fun onSelection(dialog: MaterialDialog, which: Array<Int>, text: Array<CharSequence>): Boolean {
            callback(which.map { params.options[it] })
            return true
        }
    }

    /**
     * A position outside 0..lastIndex, such as -1, leaves the result untouched. Returning true
     * lets the dialog accept the selection.
     */
    class SingleChoiceListener(private val params: FormView.DropdownState,
                               private val callback: (FormSelectOptionPresentation) -> Unit)
        : MaterialDialog.ListCallbackSingleChoice {
        override fun onSelection(dialog: MaterialDialog, itemView: View,
                       itemPosition: Int, itemText: CharSequence?): Boolean {
            if (params.options.isNotEmpty()
                    && itemPosition in 0..params.options.lastIndex) {
                callback(params.options[itemPosition])
            }
            return true
        }
    }

    /**
     * Builds the date at local midnight with milliseconds zeroed, so two picks of the same day
     * produce equal Date values.
     */
    class DatePickedCallback(private val callback: (Date?) -> Unit)
        : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(view: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            val calendar = Calendar.getInstance()
            calendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            callback(calendar.time)
        }
    }

    /**
     * Logs the profile click with the "landing" source and then opens the profile for user.id.
     */
    class OpenProfileAction(private val activity: FragmentActivity,
                            private val fragment: BaseLandingFragment,
                            private val items: List<PageBlockPresentation>,
                            private val addViewToContainer: (View) -> Unit)
        : (UserSimplePresentation) -> Unit {
        override fun invoke(user: UserSimplePresentation) {
            fragment.analytics?.logClickSeeProfile("landing",
                    user.id, user.username)
            ProfileActivity.launchProfileActivity(activity, user.id)
        }
    }

    /**
     * Passes the URL to openUrl with the activity. The other constructor arguments are only
     * stored.
     */
    class OpenUrlAction(private val activity: FragmentActivity,
                        private val fragment: BaseLandingFragment,
                        private val items: List<PageBlockPresentation>,
                        private val addViewToContainer: (View) -> Unit)
        : (String) -> Unit {
        override fun invoke(url: String) {
            openUrl(url, activity)
        }
    }

    /**
     * Opens the video full screen, starting at the offset reported by the widget.
     */
    class OpenVideoAction(private val activity: FragmentActivity,
                          private val fragment: BaseLandingFragment,
                          private val items: List<PageBlockPresentation>,
                          private val addViewToContainer: (View) -> Unit)
        : (Video, Long) -> Unit {
        override fun invoke(video: Video, offsetMillis: Long) {
            FullScreenActivity.startWithVideo(activity, video, offsetMillis)
        }
    }

    /**
     * Logs the follow with the "landing" source and then asks viewModel to follow or unfollow. The
     * outcome arrives later in handleFollowUser.
     */
    class FollowUserAction(private val activity: FragmentActivity,
                           private val fragment: BaseLandingFragment,
                           private val items: List<PageBlockPresentation>,
                           private val addViewToContainer: (View) -> Unit)
        : (Boolean, Int, String) -> Unit {
        override fun invoke(follow: Boolean, userId: Int, userName: String) {
            fragment.analytics?.logFollow("landing", userId, userName)
            fragment.viewModel.followUser(follow, userId)
        }
    }

    /**
     * Only records the click, with the block type and item id, and has no other effect.
     */
    class ItemClickAnalyticsAction(private val activity: FragmentActivity,
                                   private val fragment: BaseLandingFragment,
                                   private val items: List<PageBlockPresentation>,
                                   private val addViewToContainer: (View) -> Unit)
        : (String, String) -> Unit {
        override fun invoke(type: String, itemId: String) {
            fragment.analytics?.logClickLanding(type, itemId)
        }
    }

}

/*
 * Lets the user report a post by typing a subject and a body, which are checked as they are typed,
 * and sending them through ReportViewModel. onCreate subscribes to four LiveData streams on the
 * view model, then, on first creation only, reads the postId and ownerName extras that start()
 * puts into the Intent, and leaves if either is missing. Each onStart wires text changes and
 * throttled clicks back into the view model. The observers turn the view model's output into field
 * errors, the submit button's enabled state, a progress dialog, a success dialog or an error
 * snackbar. Dismissing the success dialog closes the screen.
 */
package com.raltalor.android.posts.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.raltalor.android.R
import com.raltalor.android.binding.ReportPostBinding
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.length.Legacy
import com.raltalor.android.length.Empty as ValidationEmpty
import com.raltalor.android.length.ValidationError
import com.raltalor.android.length.ValidationFail
import com.raltalor.android.length.None as ValidationOk
import com.raltalor.android.length.ValidationResult
import com.raltalor.android.common.view.base.BaseActivity
import com.raltalor.android.common.view.extensions.animateOnFinish
import com.raltalor.android.common.view.extensions.animateOnStart
import com.raltalor.android.common.view.extensions.buildProgressDialog
import com.raltalor.android.common.view.extensions.hideDialog
import com.raltalor.android.common.view.extensions.logScreenView
import com.raltalor.android.common.view.extensions.onTextChange
import com.raltalor.android.common.view.extensions.showMDialog
import com.raltalor.android.common.view.extensions.throttleClicks
import com.raltalor.android.posts.presentation.ReportViewModel
import com.jakewharton.rxbinding3.view.clicks
import com.afollestad.materialdialogs.MaterialDialog
import dagger.android.AndroidInjection

class ReportPostActivity : BaseActivity() {

    /**
     * Must be assigned before onCreate observes it, because reading a lateinit property before
     * that throws.
     */
    lateinit var vm: ReportViewModel

    /**
     * Built in onCreate and null until then, which is why every use goes through a safe call.
     */
    private var progressDialog: MaterialDialog? = null

    /**
     * Uses no locking because it is only touched on the main thread; the first access, in
     * setContentView, inflates the layout.
     */
    private val binding: ReportPostBinding by lazy(LazyThreadSafetyMode.NONE) {
        ReportPostBinding.inflate(layoutInflater)
    }

    /**
     * Also closes the screen when the required extras are missing and after the success dialog is
     * dismissed, so the exit animation runs in every case.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        animateOnFinish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that vm is set before anything below uses it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setObserveNetwork(true)

        // Null values from any of these streams are skipped by the let calls, not passed to the
        // handlers.
        vm.sendResult.observe(this) {
            it?.let { handleResponse(it) }
        }
        vm.canReport.observe(this) {
            it?.let { setSubmitEnabled(it) }
        }
        vm.subjectValidation.observe(this) {
            it?.let { handleSubjectValidation(it) }
        }
        vm.bodyValidation.observe(this) {
            it?.let { handleBodyValidation(it) }
        }

        setSupportActionBar(binding.baseToolbar.toolbar)
        progressDialog = buildProgressDialog(null, R.string.please_wait)

        //If the activity is being created for the first time then:
        if (savedInstanceState == null) {
            //Validate required extras and set up the report if they're present, otherwise leave.
            if (intent.hasExtra("ownerName") && intent.hasExtra("postId")) {
                // This runs only when savedInstanceState is null, so a recreated activity does not
                // set the title or the reported id again here. hasExtra only checks that the key
                // exists, so the -1 fallback is returned only when postId is not stored as a Long.
                setupNavigation(resources.getString(R.string.report_post_of, intent.getStringExtra("ownerName")))
                vm.setReportedId(intent.getLongExtra("postId", -1L))
            } else
                onBackPressed()
        }
    }

    override fun onNetworkStateChanged(networkAvailable: Boolean, previousNetworkAvailable: Boolean) {
        handleNetworkChange(networkAvailable, false)
    }

    /**
     * Returns true only for the toolbar's home item, marking it as handled. Every other item
     * returns false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var shouldShowBackButton = false
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                shouldShowBackButton = true
            }
        }
        return shouldShowBackButton
    }

    override fun onResume() {
        super.onResume()
        analytics.logScreenView("report_post")
    }

    override fun onStart() {
        super.onStart()

        // These subscriptions are handed to addStopDisposable and are created again on every
        // onStart, so each keystroke revalidates its field.
        addStopDisposable(binding.inputEditTextSubject.onTextChange { vm.validateSubject(it.toString()) })
        addStopDisposable(binding.inputEditTextBody.onTextChange { vm.validateBody(it.toString()) })
        // The text is read when the click happens, so the report sends whatever the fields hold at
        // that moment, whatever the last validation result was.
        addStopDisposable(binding.buttonSendReport.clicks().throttleClicks().subscribe {
            vm.submitReport(binding.inputEditTextSubject.text.toString(), binding.inputEditTextBody.text.toString())
        })
    }

    private fun handleBodyValidation(validationResult: ValidationResult) {
        // Both the ok result and the empty result clear the error, so an empty field shows no
        // message.
        when (validationResult) {
            is ValidationFail -> showBodyError(validationResult.validationError)
            ValidationOk -> clearBodyError()
            ValidationEmpty -> clearBodyError()
        }
    }

    private fun handleResponse(viewAction: ViewAction) {
        when (viewAction) {
            // Idle is treated as "request in flight", so it shows the progress dialog.
            Idle -> showMDialog(progressDialog)
            is ValueState<*> -> showSuccessDialog()
            is WrappedState -> {
                progressDialog?.hideDialog()
                binding.container.showSnackBar(R.string.msg_error_generic) {}
            }
        }
    }

    private fun handleSubjectValidation(validationResult: ValidationResult) {
        when (validationResult) {
            is ValidationFail -> showSubjectError(validationResult.validationError)
            ValidationOk -> clearSubjectError()
            ValidationEmpty -> clearSubjectError()
        }
    }

    private fun setSubmitEnabled(enable: Boolean) {
        binding.buttonSendReport.isEnabled = enable
    }

    private fun showBodyError(validationError: ValidationError) {
        when (validationError) {
            // Only the Legacy error is shown. For any other ValidationError the field is left as
            // it was.
            Legacy -> with(binding.inputLayoutBody) {
                isErrorEnabled = true
                // The 500 only fills in the message text.
                error = resources.getString(R.string.msg_error_report_body_length, 500)
            }
        }
    }

    private fun showSubjectError(validationError: ValidationError) {
        when (validationError) {
            Legacy -> with(binding.inputLayoutSubject) {
                isErrorEnabled = true
                // The 50 here likewise only fills in the message text.
                error = resources.getString(R.string.msg_error_report_subject_length, 50)
            }
        }
    }

    private fun clearSubjectError() {
        with(binding.inputLayoutSubject) {
            // Disabling the error after clearing it removes the space that the layout reserves for
            // the message.
            error = null
            isErrorEnabled = false
        }
    }

    private fun clearBodyError() {
        with(binding.inputLayoutBody) {
            error = null
            isErrorEnabled = false
        }
    }

    private fun showSuccessDialog() {
        progressDialog?.hideDialog()
        with(MaterialDialog.Builder(this)) {
            title(R.string.report_post)
            content(R.string.successful_send_report)
            positiveText(R.string.accept)
            // Runs on any dismissal, including the positive button, so every way of closing the
            // dialog also closes the screen.
            dismissListener {
                onBackPressed()
            }
            showMDialog(build())
        }
    }

    companion object {

        fun start(activity: Activity, postId: Long, ownerName: String) {
            val intent = Intent(activity, ReportPostActivity::class.java).apply {
                putExtra("postId", postId)
                putExtra("ownerName", ownerName)
            }
            // A negative request code makes this behave like startActivity, so no result is
            // delivered back to the caller.
            activity.startActivityForResult(intent, -1, null)
            activity.animateOnStart()
        }
    }
}

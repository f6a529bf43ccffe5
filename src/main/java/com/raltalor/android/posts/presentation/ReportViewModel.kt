/*
 * Validates a report's subject and body as they change, publishes each field's result plus a
 * combined `canReport` flag, and sends the report. The id to report comes from `setReportedId`;
 * without it `submitReport` does nothing. Sending reports progress on `sendResult` as loading,
 * then success or error.
 */
package com.raltalor.android.posts.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postError
import com.raltalor.android.common.presentation.extensions.postLoading
import com.raltalor.android.common.presentation.extensions.postSuccess
import com.raltalor.android.common.presentation.extensions.validateReportBody
import com.raltalor.android.common.presentation.extensions.validateReportSubject
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.length.Empty
import com.raltalor.android.length.None
import com.raltalor.android.length.ValidationResult
import com.raltalor.android.posts.usecase.ReportPostUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class ReportViewModel(
    private val sendReport: ReportPostUseCase
) : BaseViewModel() {

    /**
     * Null until `setReportedId`; `submitReport` silently skips while it is null.
     */
    private var reportedId: Long? = null
    private val mutableSubjectValidation = MutableLiveData<ValidationResult>()
    private val mutableBodyValidation = MutableLiveData<ValidationResult>()
    private val mutableCanReport = MutableLiveData<Boolean>()
    private val mutableSendResult = MutableLiveData<ViewAction>()

    val subjectValidation: LiveData<ValidationResult>
        get() = mutableSubjectValidation

    val bodyValidation: LiveData<ValidationResult>
        get() = mutableBodyValidation

    val canReport: LiveData<Boolean>
        get() = mutableCanReport

    val sendResult: LiveData<ViewAction>
        get() = mutableSendResult

    /**
     * Both fields start as `Empty` and reporting starts disabled, so observers get values before
     * any input.
     */
    init {
        mutableSubjectValidation.value = Empty
        mutableBodyValidation.value = Empty
        mutableCanReport.value = false
    }

    // A missing argument falls back to the last validation result stored for that field.
    private fun canReportValidation(subjectValid: Boolean? = null, bodyValid: Boolean? = null) {
        // Example: `validateBody` passes bodyValid = true while the stored subject is `Empty`, so
        // subjectC is false and canReport becomes false.
        val subjectC = subjectValid ?: mutableSubjectValidation.value?.let {
            it == None
        }
        // Comparing with `== true` turns a missing stored value (null) into false.
        val canReport = subjectC == true && (bodyValid ?: mutableBodyValidation.value?.let {
            it == None
        }) == true

        // Set directly rather than posted, so validation must be called on the main thread.
        mutableCanReport.value = canReport
    }

    private fun sendReportRequest(reportedId: Long, subject: String, body: String) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            handleExceptions(throwable)
            mutableSendResult.postError(Submit)
        }
        viewModelScope.launch(exceptionHandler) {
            // Loading is posted from inside the coroutine, so it precedes the request and the
            // success or error that follows.
            mutableSendResult.postLoading()
            sendReport.execute(ReportPostUseCase.Params(reportedId, subject, body))
            // Reached only if `execute` returned normally; any throw goes to the handler, which
            // posts `Submit` as the error.
            mutableSendResult.postSuccess(null)
        }
    }

    fun submitReport(subject: String, body: String) {
        // `canReport` is not consulted here; enabling submission is left to whoever observes it.
        reportedId?.let {
            sendReportRequest(it, subject, body)
        }
    }

    fun setReportedId(reportId: Long) {
        reportedId = reportId
    }

    fun validateBody(message: String) {
        val result = message.validateReportBody()
        // The stored result is what `validateSubject` later reads back through
        // `canReportValidation`.
        mutableBodyValidation.value = result
        canReportValidation(bodyValid = result == None)
    }

    fun validateSubject(subject: String) {
        val result = subject.validateReportSubject()
        // Stored before recomputing so a later body change sees this subject result.
        mutableSubjectValidation.value = result
        canReportValidation(subjectValid = result == None)
    }
}

/*
 * Validates a contact form field by field and sends it through the UpdateContactMe use case. Each
 * onXChanged handler stores that field's ValidationResult in a LiveData and then recomputes
 * canSend, which reads the other fields from their stored states. Whether a userId is set decides
 * the rules. With one, the subject always counts as valid, and message, stuff, book and username
 * must all pass. Without one, only subject and message matter. sendContact runs the request in
 * viewModelScope and reports progress or failure through sendState.
 */
package com.raltalor.android.common.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postError
import com.raltalor.android.common.presentation.extensions.postLoading
import com.raltalor.android.common.presentation.extensions.postSuccess
import com.raltalor.android.common.presentation.extensions.validateContactBook
import com.raltalor.android.common.presentation.extensions.validateContactMessage
import com.raltalor.android.common.presentation.extensions.validateContactSubject
import com.raltalor.android.common.presentation.extensions.validateContactUsername
import com.raltalor.android.length.None
import com.raltalor.android.length.ValidationFail
import com.raltalor.android.length.ValidationResult
import com.raltalor.android.usecase.UpdateContactMe
import com.raltalor.android.user.mapper.toRemoteContactMeBy
import com.raltalor.android.user.presentation.model.ContactMeByPresentation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

open class ContactFormViewModel(
        private val sendContactForm: UpdateContactMe) : BaseViewModel() {

    /**
     * Set by setUserId and cleared by clearUserId; it is sent as contactId and switches which
     * fields updateCanSend requires.
     */
    private var userId: Int? = null

    private val mutableHasUserId = MutableLiveData<Boolean>()
    private val mutableSubjectState = MutableLiveData<ValidationResult>()
    private val mutableMessageState = MutableLiveData<ValidationResult>()
    private val mutableBookState = MutableLiveData<ValidationResult>()
    private val mutableUserNameState = MutableLiveData<ValidationResult>()
    /**
     * Holds only whether the stuff text is non-empty; that text gets no other check.
     */
    private val stuffState = MutableLiveData<Boolean>()
    private val mutableCanSendState = MutableLiveData<Boolean>()
    internal val mutableSendState = MutableLiveData<ViewAction>()

    /**
     * Mapped with toRemoteContactMeBy inside sendContact's coroutine; stays EMAIL until the view
     * assigns another value.
     */
    var contactMethod  = ContactMeByPresentation.EMAIL

    val hasUserId: LiveData<Boolean>
        get() = mutableHasUserId

    val subjectState: LiveData<ValidationResult>
        get() = mutableSubjectState

    val messageState: LiveData<ValidationResult>
        get() = mutableMessageState

    val bookState: LiveData<ValidationResult>
        get() = mutableBookState

    val userNameState: LiveData<ValidationResult>
        get() = mutableUserNameState

    val canSend: LiveData<Boolean>
        get() = mutableCanSendState

    val sendState: LiveData<ViewAction>
        get() = mutableSendState

    // A null argument falls back to the current state of that field.
    private fun updateCanSend(subject: Boolean? = null, message: Boolean? = null,
                              book: Boolean? = null, userName: Boolean? = null,
                              stuff: Boolean? = null) {
        // With a userId the subject argument is ignored and the result walks the chain message,
        // stuff, book, username, where any step that is not true yields false. Message must equal
        // None, while book and username pass on any result that is not a ValidationFail, so a
        // field never edited, whose state is still null, blocks sending.
        val subjectValidated = if (userId != null) {
            val messageValidated = message ?: mutableMessageState.value?.let { it == None }
            if (messageValidated == true) {
                val stuffValidated = stuff ?: stuffState.value
                if (stuffValidated == true) {
                    val bookValidated = book
                            ?: mutableBookState.value?.let { it !is ValidationFail }
                    if (bookValidated == true) {
                        val userNameValidated = userName
                                ?: mutableUserNameState.value?.let { it !is ValidationFail }
                        userNameValidated == true
                    } else false
                } else false
            } else false
        } else subject
        // This elvis only applies without a userId, since with one subjectValidated is never null.
        val canSendValidated = subjectValidated
                ?: mutableSubjectState.value?.let { it == None }
        // Message is checked again here, so both paths need it to be None. Example without userId:
        // a subject state of None with a message ValidationFail gives canSendValidated true, then
        // message false, so canSend becomes false.
        val sendValidated = if (canSendValidated == true) {
            message ?: mutableMessageState.value?.let { it == None }
        } else false
        mutableCanSendState.value = sendValidated == true
    }

    /**
     * Clears the stored userId as well as hasUserId, so validation and sendContact no longer
     * use it.
     */
    open fun clearUserId() {
        userId = null
        mutableHasUserId.value = false
    }

    /**
     * Neither this nor clearUserId recomputes canSend or the subject state; both change only on
     * the next field edit.
     */
    open fun setUserId(id: Int) {
        userId = id
        mutableHasUserId.value = true
    }

    open fun sendContact(subject: String, message: String, book: String, username: String, stuff: String) {
        // Exceptions in this coroutine go to ContactFormExceptionHandler, which posts an error
        // with Submit to sendState in place of postSuccess.
        viewModelScope.launch(ContactFormExceptionHandler(this)) {
            mutableSendState.postLoading()
            // userId and contactMethod are read when the coroutine runs, and the stuff text is
            // passed as number.
            val params = UpdateContactMe.ContactMeParams(contactId = userId, subject = subject, message = message,
                    book = book, username = username, contactMeBy = contactMethod.toRemoteContactMeBy(),
                    number = stuff)
            sendContactForm.execute(params)
            // Reached only if execute returns without throwing.
            mutableSendState.postSuccess(null)
        }
    }

    open fun onBookChanged(book: String) {
        val state = book.validateContactBook()
        mutableBookState.value = state
        // The state is stored before updateCanSend so its fallbacks for other fields see
        // consistent values.
        updateCanSend(book = state !is ValidationFail)
    }

    open fun onMessageChanged(message: String) {
        val state = message.validateContactMessage()
        mutableMessageState.value = state
        updateCanSend(message = state == None)
    }

    open fun onStuffChanged(stuff: String) {
        stuffState.value = stuff.isNotEmpty()
        updateCanSend(stuff = stuff.isNotEmpty())
    }

    open fun onSubjectChanged(subject: String) {
        // With a userId any subject text, even an empty one, becomes None.
        val state = if (userId != null) None else subject.validateContactSubject()
        mutableSubjectState.value = state
        updateCanSend(subject = state == None)
    }

    open fun onUserNameChanged(userName: String) {
        val state = userName.validateContactUsername()
        mutableUserNameState.value = state
        updateCanSend(userName = state !is ValidationFail)
    }

    /**
     * Runs handleExceptions on the thrown error first, then posts the Submit error so the view
     * leaves its loading state.
     */
    class ContactFormExceptionHandler(private val viewModel: ContactFormViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.handleExceptions()
            viewModel.mutableSendState.postError(Submit)
        }
    }
}

/*
 * Builds a contact form screen whose inputs feed a ContactFormViewModel and whose views are
 * redrawn from that model's observable state. Text changes and throttled clicks are subscribed in
 * onViewCreated and pushed into the model. The model's validation, send-enabled and send-result
 * streams are observed in onActivityCreated and routed to the error, button and dialog helpers.
 * The arguments read in onCreate decide whether the model gets a user id or the subject is
 * prefilled from a report text and locked, so onCreate must run before onActivityCreated.
 */
package com.raltalor.android.contact

import android.content.Context
import android.os.Bundle
import android.view.View
import com.raltalor.android.R
import com.raltalor.android.common.view.base.BaseFragment
import com.raltalor.android.common.view.extensions.buildProgressDialog
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.hideDialog
import com.raltalor.android.common.view.extensions.hideKeyboard
import com.raltalor.android.common.view.extensions.onTextChange
import com.raltalor.android.common.view.extensions.showMDialog
import com.raltalor.android.common.view.extensions.throttleClicks
import com.raltalor.android.common.view.extensions.viewBinding
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.databinding.FragmentContactBinding
import com.raltalor.android.common.presentation.ContactFormViewModel
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.length.Empty
import com.raltalor.android.length.Legacy
import com.raltalor.android.length.None
import com.raltalor.android.length.ValidationFail
import com.raltalor.android.length.ValidationResult
import com.raltalor.android.competitions.di.getStringContactMeBy
import com.raltalor.android.user.presentation.model.ContactMeByPresentation
import com.jakewharton.rxbinding3.view.clicks
import com.afollestad.materialdialogs.MaterialDialog
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ContactFragment : BaseFragment(R.layout.fragment_contact) {

    /**
     * View binding for the inflated layout; every helper below reaches views only through it.
     */
    private val binding by viewBinding(FragmentContactBinding::bind)

    @Inject
    lateinit var vm: ContactFormViewModel
    /**
     * Built in onActivityCreated; handleSendResult shows and hides this same instance.
     */
    private var progressDialog: MaterialDialog? = null
    /**
     * Report text from the arguments; when set and no user id is given, it becomes a locked
     * subject.
     */
    private var reportText: String? = null
    /**
     * Sentinel -1 means no user id was passed; onCreate and onActivityCreated both test for it.
     */
    private var userId = -1

    override fun onAttach(context: Context){
        // Injection runs before super so vm is filled before any later lifecycle step uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    // Shows the contact inputs and hides the placeholder when show is set, the reverse otherwise
    private fun setLoadingVisible(show: Boolean) = binding.run {
        // messageContainer is made visible in both branches; only the other inputs and the
        // placeholder swap.
        if (show) {
            placeholderView.gone()
            messageContainer.visible()
            bookInputs.visible()
            usernameContainer.visible()
            channelInputs.visible()
            stuffContainer.visible()
        } else {
            placeholderView.visible()
            messageContainer.visible()
            bookInputs.gone()
            usernameContainer.gone()
            channelInputs.gone()
            stuffContainer.gone()
        }
    }

    /**
     * Empty and None clear the error; a ValidationFail with Legacy shows the 250-character limit.
     * A ValidationFail with any other error leaves whatever error was already shown.
     */
    private fun showSubjectError(validation: ValidationResult) {
        when (validation) {
            Empty, None -> {
                binding.subjectLayout.error = null
                binding.subjectLayout.isErrorEnabled = false
            }
            is ValidationFail -> if (validation.validationError == Legacy) {
                binding.subjectLayout.apply {
                    isErrorEnabled = true
                    error = getString(R.string.msg_error_contact_subject_lenght, 250)
                }
            }
        }
    }

    /**
     * Same pattern as the subject check, with a 500-character limit in the message text.
     */
    private fun showMessageError(validation: ValidationResult) {
        when (validation) {
            Empty, None -> {
                binding.messageLayout.error = null
                binding.messageLayout.isErrorEnabled = false
            }
            is ValidationFail -> if (validation.validationError == Legacy) {
                binding.messageLayout.apply {
                    isErrorEnabled = true
                    error = getString(R.string.msg_error_contact_message_lenght, 500)
                }
            }
        }
    }

    /**
     * Same pattern for the book field, with a 200-character limit.
     */
    private fun showBookError(validation: ValidationResult) {
        when (validation) {
            Empty, None -> {
                binding.bookLayout.error = null
                binding.bookLayout.isErrorEnabled = false
            }
            is ValidationFail -> if (validation.validationError == Legacy) {
                binding.bookLayout.apply {
                    isErrorEnabled = true
                    error = getString(R.string.msg_error_contact_book_lenght, 200)
                }
            }
        }
    }

    /**
     * Same pattern for the username field, also with a 200-character limit.
     */
    private fun showUsernameError(validation: ValidationResult) {
        when (validation) {
            Empty, None -> {
                binding.usernameLayout.error = null
                binding.usernameLayout.isErrorEnabled = false
            }
            is ValidationFail -> if (validation.validationError == Legacy) {
                binding.usernameLayout.apply {
                    isErrorEnabled = true
                    error = getString(R.string.msg_error_contact_username_lenght, 200)
                }
            }
        }
    }

    /**
     * Driven only by the model's canSend stream, so the button follows validation of the whole
     * form.
     */
    private fun setSendEnabled(enable: Boolean) {
        binding.run {
            sendButton.isEnabled = enable
        }
    }

    private fun showChannelPicker(contactMeBy: ContactMeByPresentation) {

        // No dialog is shown while the fragment is not attached to an activity.
        activity?.let { act ->
            val selection = ContactMeByPresentation.values()
            // Index of the current channel, used to preselect it; the items share the enum's
            // order.
            val selectionPosition = selection.indexOf(contactMeBy)

            MaterialDialog.Builder(act).apply {
                title(R.string.contact_channel)

                val items = selection.map { it.getStringContactMeBy(act) }
                items(items)

                // The position indexes back into the same enum array, so the chosen label and the
                // enum value match.
                itemsCallbackSingleChoice(selectionPosition) { _, _, position, text ->
                    selection.getOrNull(position)
                        ?.let { cell ->
                            binding.contactChannel.text = text
                            // Only EMAIL gets email labels on the contact field; every other
                            // channel is labelled as a phone.
                            when (cell) {
                                ContactMeByPresentation.EMAIL -> {
                                    binding.titleStuff.text = act.resources.getString(R.string.email)
                                    binding.stuffInput.hint = act.resources.getString(R.string.email)
                                }
                                else -> {
                                    binding.titleStuff.text = act.resources.getString(R.string.phone)
                                    binding.stuffInput.hint = act.resources.getString(R.string.phone)
                                }
                            }
                            // Stored on the model, so the next picker opening preselects this
                            // channel.
                            vm.contactMethod = cell
                        }
                    // Returning true lets the dialog accept the single-choice selection.
                    true
                }
                positiveText(R.string.accept)

            }.also {
                act.showMDialog(it.build())
            }
        }

    }

    /**
     * Idle shows the progress dialog, WrappedState hides it and shows a generic error snackbar,
     * and a ValueState hides it, shows a success dialog and empties the form.
     */
    private fun handleSendResult(response: ViewAction) {
        when(response) {
            Idle -> {
                activity?.let {
                    it.showMDialog(progressDialog)
                }
            }
            is WrappedState -> {
                progressDialog?.hideDialog()
                binding.scrollView.showSnackBar(R.string.msg_error_generic){}
            }
            is ValueState<*> -> {
                progressDialog?.hideDialog()
                activity?.let {
                    MaterialDialog.Builder(it).apply {
                        title(R.string.contact)
                        content(R.string.successful_send_report)
                        positiveText(R.string.accept)

                    }.also { builder->
                        it.showMDialog(builder.build())
                    }
                }
                // After a successful send, all five inputs are cleared and unfocused, ready for a
                // new message.
                binding.run {
                    subjectInput.text?.clear()
                    subjectInput.clearFocus()
                    messageInput.text?.clear()
                    messageInput.clearFocus()
                    bookInput.text?.clear()
                    bookInput.clearFocus()
                    usernameInput.text?.clear()
                    usernameInput.clearFocus()
                    stuffInput.text?.clear()
                    stuffInput.clearFocus()
                }
            }
        }
    }

    override fun setupViews() {
        //No Action
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            super.onViewCreated(view, savedInstanceState)

            // The initial label comes from the enum name, not from vm.contactMethod: EMAIL becomes
            // "email", then "Email".
            contactChannel.setText(ContactMeByPresentation.EMAIL.name.lowercase(java.util.Locale.getDefault()).capitalize())

            // Each field reports its text to the model on every change, and the model re-emits the
            // validation state observed below.
            addDisposable(onTextChange(subjectInput) {
                vm.onSubjectChanged(it.toString())
            })

            addDisposable(onTextChange(messageInput) {
                vm.onMessageChanged(it.toString())
            })

            addDisposable(onTextChange(bookInput) {
                vm.onBookChanged(it.toString())
            })

            addDisposable(onTextChange(usernameInput) {
                vm.onUserNameChanged(it.toString())
            })

            // Throttled so repeated taps do not stack pickers; the picker opens on the model's
            // current channel.
            addDisposable(throttleClicks(contactChannelContainer.clicks()).subscribe {
                showChannelPicker(vm.contactMethod)
            })

            addDisposable(onTextChange(stuffInput) {
                vm.onStuffChanged(it.toString())
            })

            // The send tap hides the keyboard and passes the current text of all five inputs to
            // the model in a single call.
            addDisposable(throttleClicks(sendButton.clicks()).subscribe {
                hideKeyboard()
                vm.sendContact(subjectInput.text.toString(), messageInput.text.toString(), bookInput.text.toString(),
                    usernameInput.text.toString(), stuffInput.text.toString())
            })

        }
        
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.run{
            // Built before the observers below, so an Idle send state already has a dialog to
            // show.
            progressDialog = activity?.buildProgressDialog(null, R.string.please_wait)

            // Null emissions are skipped by every observer here.
            vm.hasUserId.observe(viewLifecycleOwner) {
                it?.run { setLoadingVisible(it) }
            }
            vm.subjectState.observe(viewLifecycleOwner) {
                it?.run { showSubjectError(it) }
            }
            vm.messageState.observe(viewLifecycleOwner) {
                it?.run { showMessageError(it) }
            }
            vm.bookState.observe(viewLifecycleOwner) {
                it?.run { showBookError(it) }
            }
            vm.userNameState.observe(viewLifecycleOwner) {
                it?.run { showUsernameError(it) }
            }
            vm.canSend.observe(viewLifecycleOwner){
                it?.run { setSendEnabled(it) }
            }
            vm.sendState.observe(viewLifecycleOwner){
                it?.run { handleSendResult(it) }
            }

            // The argument-driven setup only runs on first creation; after recreation the model
            // and the restored views carry the state.
            if (savedInstanceState == null) {
                // A user id goes to the model; without one the model's user id is cleared and any
                // report text fills the subject.
                if (userId != -1) {
                    vm.setUserId(userId)
                } else {
                    vm.clearUserId()
                    reportText?.let {
                        subjectInput.run {
                            setText(it)
                            isEnabled = false
                        }
                    }
                }
            }
            // Runs on every creation, because a view's enabled flag is not restored with its text,
            // so the locked subject is locked again after recreation.
            if (userId == -1 && reportText != null) {
                subjectInput.isEnabled = false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, userId stays -1 and reportText stays null, so the form opens
        // unlocked.
        arguments?.let {
            userId = it.getInt(PARAM_USER_ID, -1)
            reportText = it.getString(PARAM_REPORT)
        }
    }

    companion object Factory {
        const val PARAM_USER_ID = "user_id"
        const val PARAM_REPORT = "report"
        /**
         * Keys are written only for non-null values. For example, newInstance(report = "x") leaves
         * userId at -1, so the subject is filled with "x" and locked.
         */
        fun newInstance(userId: Int? = null, report: String? = null) = ContactFragment().apply {
            arguments = Bundle().apply {
                userId?.run { putInt(PARAM_USER_ID, this) }
                report?.run { putString(PARAM_REPORT, this) }
            }
        }
    }
}

/*
 * Lets the signed-in user view and edit their account and profile fields as tappable rows. Each
 * row opens a dialog or picker, and a confirmed change rewrites the row text at once and is passed
 * to a UserEditViewModel setter. onCreate subscribes to the view model's LiveData streams:
 * handleUserState binds the loaded user, profile or both, and the per-operation handlers drive one
 * shared progress dialog plus generic error snackbars. Avatar and header images go through
 * PickMediaActivity with byte type codes that onMediaPicked routes back to the view model.
 * Injection must run before super.onCreate, and sportsResult and progressDialog must be set in
 * onCreate before any state is bound or handled.
 */
package com.raltalor.android.user.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.raltalor.android.R
import com.raltalor.android.auth.view.activity.LoginActivity
import com.raltalor.android.bank.presentation.model.CurrencyPresentation
import com.raltalor.android.binding.UpdateProfileBinding
import com.raltalor.android.common.presentation.Response
import com.raltalor.android.common.presentation.ViewState
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.Clear
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.extensions.hasPermission
import com.raltalor.android.common.presentation.extensions.validateEmail
import com.raltalor.android.common.presentation.extensions.validatePassword
import com.raltalor.android.common.presentation.extensions.validateUserName
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.presentation.model.SportPresentation
import com.raltalor.android.common.presentation.observer.EventObserver
import com.raltalor.android.length.None
import com.raltalor.android.competitions.di.getActivityOptionsAnimateStart
import com.raltalor.android.competitions.di.getStringGender
import com.raltalor.android.common.view.customviews.pickmedia.PickMediaActivity
import com.raltalor.android.common.view.extensions.animateOnFinish
import com.raltalor.android.common.view.extensions.animateOnStart
import com.raltalor.android.common.view.extensions.buildProgressDialog
import com.raltalor.android.common.view.extensions.formatCurrency
import com.raltalor.android.common.view.extensions.formatDate
import com.raltalor.android.common.view.extensions.getAvatarUrl
import com.raltalor.android.common.view.extensions.getColor
import com.raltalor.android.common.view.extensions.getCountries
import com.raltalor.android.common.view.extensions.getUrl
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.hideDialog
import com.raltalor.android.common.view.extensions.invisible
import com.raltalor.android.common.view.extensions.logClick
import com.raltalor.android.common.view.extensions.logScreenView
import com.raltalor.android.common.view.extensions.makeVisible
import com.raltalor.android.common.view.extensions.showMDialog
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.billing.edit.UserEditViewModel
import com.raltalor.android.settings.view.activity.SportsActivity
import com.raltalor.android.user.presentation.model.UserPresentation
import com.raltalor.android.user.presentation.model.UserProfilePresentation
import com.raltalor.android.user.presentation.model.UserWithProfilePresentation
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import dagger.android.AndroidInjection
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * Updates user and profile details.
 **/
class UpdateProfileActivity : PickMediaActivity() {

    companion object {
        /**
         * Opens this screen from another activity and plays the shared start transition.
         */
        fun start(activity: Activity) {
            activity.apply {
                val intent = Intent(this, UpdateProfileActivity::class.java)
                // Android returns no result for a negative request code, so this launch with -1 is
                // effectively fire-and-forget.
                startActivityForResult(intent, -1, null)
                animateOnStart()
            }
        }
    }

    /**
     * Inflated on first access, which happens in onCreate's setContentView. The NONE lazy mode
     * means it is only ever read on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { UpdateProfileBinding.inflate(layoutInflater) }

    /**
     * Filled by AndroidInjection.inject in onCreate, so it must not be touched before that call.
     */
    @Inject
    lateinit var vm: UserEditViewModel

    /**
     * Shared by every state handler, which show and hide this same dialog. It stays null until
     * onCreate builds it.
     */
    private var progressDialog: MaterialDialog? = null

    /**
     * Registered in onCreate and launched from the sports row's click listener, so that listener
     * only works after onCreate has run.
     */
    private lateinit var sportsResult: ActivityResultLauncher<List<SportPresentation>>

    /**
     * Fills the profile rows and wires their click listeners. It may run more than once, on every
     * loaded state that carries a profile. Each listener reads the current value from
     * vm.getProfile() at click time rather than the user passed here, so each editor opens with
     * the view model's value.
     */
    private fun bindUserProfile(user: UserProfilePresentation) {
        with(binding.widgetGender) {
            textViewTitle.text = resources.getString(R.string.gender)
            root.setOnClickListener { showGenderPicker(vm.getProfile()?.gender) }
            textViewBody.text = user.gender?.getStringGender(this@UpdateProfileActivity)
        }

        with(binding.widgetPhone) {
            textViewTitle.text = resources.getString(R.string.phone)
            root.setOnClickListener { showPhoneEditor(vm.getProfile()?.phone) }
            textViewBody.text = user.phone
        }

        with(binding.widgetBioResume) {
            textViewTitle.text = resources.getString(R.string.bio_resume)
            textViewBody.text = user.bioResume
            root.setOnClickListener { showBioEditor(vm.getProfile()?.bioResume) }
        }

        // The full stake row is shown or hidden by bindUser according to user.verified, and this
        // listener checks that visibility again before opening the editor.
        with(binding.widgetFullStake) {
            textViewTitle.text = resources.getString(R.string.full_stake)
            textViewBody.text = user.fullStake?.formatCurrency(CurrencyPresentation.EUR)
            root.setOnClickListener {
                if (it.visibility == View.VISIBLE)
                    showFullStakeEditor(vm.getProfile()?.fullStake)
            }
        }

        with(binding.widgetSports) {
            textViewTitle.text = resources.getString(R.string.sports)
            root.setOnClickListener {
                // Passes the currently held sports, or an empty list, into SportsActivity. The
                // chosen list comes back through the callback registered in onCreate.
                sportsResult.launch(
                    vm.getProfile()?.sports ?: emptyList(),
                    this@UpdateProfileActivity.getActivityOptionsAnimateStart()
                )
            }
            // joinToString uses its default ", " separator, so two sports named A and B show as
            // "A, B".
            textViewBody.text = user.sports.joinToString { it.name }
        }
    }

    /**
     * Fills the account rows and applies the upload and billing permissions. Because it can run on
     * each loaded state, every permission branch also sets the opposite state, so a permission
     * lost between loads hides its badge and replaces the old listener.
     */
    private fun bindUser(user: UserPresentation) {

        // When the avatar or header is null, the previously loaded image is left as it is.
        user.avatar?.let {
            binding.widgetAvatar.loadUrl(it.getAvatarUrl(ImagePresentation.AvatarSize.PREVIEW))
        }

        user.header?.let {
            binding.widgetHeaderImage
                .setImageURI(it.getUrl(ImagePresentation.Size.PREVIEW))
        }

        with(binding.widgetFirstName) {
            textViewTitle.text = resources.getString(R.string.first_name)
            textViewBody.text = user.firstName
            root.setOnClickListener { showFirstNameEditor(vm.getUser()?.firstName) }
        }

        with(binding.widgetLastName) {
            textViewTitle.text = resources.getString(R.string.last_name)
            textViewBody.text = user.lastName
            root.setOnClickListener { showLastNameEditor(vm.getUser()?.lastName) }
        }

        with(binding.widgetEmail) {
            textViewTitle.text = resources.getString(R.string.email)
            textViewBody.text = user.email
            root.setOnClickListener { showEmailEditor() }
        }

        with(binding.widgetUsername) {
            textViewTitle.text = resources.getString(R.string.username_at_hint)
            textViewBody.setTextColor(R.color.colorBasicGreen.getColor(this@UpdateProfileActivity))
            // The username is always shown with a leading "@", and showUsernameEditor keeps that
            // format when it updates the row.
            textViewBody.text = "@${user.username}"
            root.setOnClickListener { showUsernameEditor(vm.getUser()?.username) }
        }

        with(binding.widgetBirthDate) {
            textViewTitle.text = resources.getString(R.string.birth_date)
            root.setOnClickListener { showBirthDatePicker(vm.getUser()?.birthDate) }
            textViewBody.text = user.birthDate.formatDate()
        }

        with(binding.widgetCountry) {
            textViewTitle.text = resources.getString(R.string.country_region)
            // The two string arrays are read in parallel by index. The user's country code must
            // appear in countries_code, because indexOf returns -1 otherwise and leagues[-1]
            // throws. For example, a code found at index 5 shows the name at index 5.
            val countries =
                resources.getStringArray(R.array.countries_code)
            val leagues =
                resources.getStringArray(R.array.countries)
            textViewBody.text = leagues[countries.indexOf(user.country)]
            root.setOnClickListener { showCountryPicker(vm.getUser()?.country) }
        }

        // Only users with the subscription sales permission see the billing entry, and only they
        // get a click listener that opens BillingInformationActivity.
        val canBeBettingProvider = user.hasPermission(UserPresentation.Permission.SALE_SUBSCRIPTIONS)
        binding.containerBillingInformation.makeVisible(canBeBettingProvider)

        if (canBeBettingProvider)
            binding.containerBillingInformation.setOnClickListener {
                BillingInformationActivity.start(this)
            }

        // 3: avatar image, 4: header image
        if (user.hasPermission(UserPresentation.Permission.UPLOAD_AVATAR)) {
            binding.widgetAvatar.setAvatarListener { pickMedia(3) }
            binding.badgetEditAvatar.visible()
        } else {
            binding.badgetEditAvatar.gone()
            // The empty listener replaces any pickMedia listener set on an earlier bind.
            binding.widgetAvatar.setAvatarListener { }
        }

        if (user.hasPermission(UserPresentation.Permission.UPLOAD_HEADER)) {
            binding.containerHeaderProfile.setOnClickListener {
                pickMedia(4)
            }
            binding.badgetEditHeader.visible()
        } else {
            binding.badgetEditHeader.gone()
            // Rebinding without the header permission replaces an earlier click listener with a
            // no-op one.
            binding.containerHeaderProfile.setOnClickListener { }
        }

        // Ties full stake editing to verified users. The click listener in bindUserProfile depends
        // on this visibility.
        binding.widgetFullStake.root.makeVisible(user.verified)
    }

    /**
     * Maps the main user-loading state to which of the three panels is shown: loading spinner,
     * error panel, or scroll content.
     */
    private fun handleUserState(
        response: Response
    ) = when {
        // Idle marks a load in progress. Both content panels are hidden until a result arrives.
        response == Idle -> {
            binding.containerScrollView.gone()
            binding.containerError.gone()
            binding.progressLoading.visible()
        }
        // A wrapped Clear cause sends the user to the login screen. A wrapped Submit cause shows
        // the error panel, whose retry listener calls vm.loadUser. Any other cause leaves the
        // panels as they are, with only the spinner made invisible.
        response is WrappedState -> {
            binding.progressLoading.invisible()
            when (val cause = response.cause) {
                is Clear -> {
                    LoginActivity.start(this, true)
                }
                is Submit -> {
                    binding.containerScrollView.gone()
                    binding.containerError.visible()
                    binding.progressLoading.gone()
                }
                else -> {}
            }
        }
        response is ValueState<*> -> {
            binding.progressLoading.gone()
            binding.containerError.gone()
            binding.containerScrollView.visible()

            // The loaded value may be the user alone, the profile alone, or both together, and
            // only the matching rows are rebound. Values of any other type are ignored.
            when (val user = response.value) {
                is UserPresentation -> bindUser(user)
                is UserProfilePresentation -> bindUserProfile(user)
                is UserWithProfilePresentation -> {
                    bindUser(user.user)
                    bindUserProfile(user.profile)
                }
                else -> {}
            }

        }
        else -> {
        }
    }

    /**
     * Handles the reset-password request started from the email dialog's neutral button. The
     * progress dialog covers the request, and success shows an informational dialog instead of a
     * snackbar.
     */
    private fun handleResetPasswordState(
        response: Response
    ) = when {

        response == Idle -> {
            showMDialog(progressDialog)
        }
        response is ValueState<*> -> {
            progressDialog?.hideDialog()
            showMDialog(
                MaterialDialog.Builder(this)
                    .title(R.string.msg_title_recover_password)
                    .content(R.string.msg_content_successful_send_email_restore_password)
                    .positiveText(R.string.accept)
                    .build()
            )
        }
        response is WrappedState -> {
            progressDialog?.hideDialog()
            // Unlike the other error paths, this snackbar is shown on rootContainer rather than
            // updateUserParent.
            binding.rootContainer.showSnackBar(R.string.msg_error_generic) { }
        }
        else -> {}
    }

    /**
     * Tracks saving of profile fields. Success only hides the progress dialog, because the row
     * text was already updated when the dialog was confirmed.
     */
    private fun handleUpdateProfileDetails(
        response: Response
    ) = when {

        response == Idle -> {
            showMDialog(progressDialog)
        }
        response is ValueState<*> -> {
            progressDialog?.hideDialog()
        }
        response is WrappedState -> {
            showErrorSnackbar(response.cause)
        }
        else -> {}
    }

    /**
     * Same flow as the profile handler, applied to account field saves started by the user
     * setters.
     */
    private fun handleUpdateUserDetails(
        response: Response
    ) = when {

        response == Idle -> {
            showMDialog(progressDialog)
        }
        response is ValueState<*> -> {
            progressDialog?.hideDialog()
        }
        response is WrappedState -> {
            showErrorSnackbar(response.cause)
        }
        else -> {}
    }

    /**
     * On success the returned value must be an ImagePresentation, because the cast throws for any
     * other type. Its preview avatar URL replaces the image currently shown.
     */
    private fun handleUploadAvatarImage(
        response: Response
    ) = when {

        response == Idle -> {
            showMDialog(progressDialog)
        }
        response is ValueState<*> -> {
            progressDialog?.hideDialog()
            binding.widgetAvatar.loadUrl(
                (response.value as ImagePresentation).getAvatarUrl(ImagePresentation.AvatarSize.PREVIEW))
        }
        response is WrappedState -> {
            progressDialog?.hideDialog()
            binding.updateUserParent.showSnackBar(
                R.string.msg_error_generic
            ) { }
        }
        else -> {}
    }

    /**
     * Mirrors the avatar handler for the header image, using the image preview size instead of the
     * avatar size.
     */
    private fun handleUploadProfileImage(
        response: Response
    ) = when {

        response == Idle -> {
            showMDialog(progressDialog)
        }
        response is ValueState<*> -> {
            progressDialog?.hideDialog()
            binding.widgetHeaderImage
                .setImageURI((response.value as ImagePresentation).getUrl(ImagePresentation.Size.PREVIEW))
        }
        response is WrappedState -> {
            progressDialog?.hideDialog()
            binding.updateUserParent.showSnackBar(
                R.string.msg_error_generic
            ) { }
        }
        else -> {}
    }

    /**
     * Used by both field update handlers. It hides the progress dialog first, so a failed save
     * does not leave the dialog on screen.
     */
    private fun showErrorSnackbar(responseError: ViewState?) {
        progressDialog?.hideDialog()
        binding.updateUserParent.showSnackBar(
            R.string.msg_error_generic
        ) { }
    }

    /**
     * The text passed in prefills the dialog, and inputRange limits the answer to 1–255
     * characters.
     */
    private fun showBioEditor(biography: String?) {
        showMDialog(
            MaterialDialog.Builder(this)
                .title(R.string.bio_resume)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .inputRange(1, 255)
                .input(
                    resources.getString(R.string.bio_resume), biography,
                    object : MaterialDialog.InputCallback {
                        override fun onInput(dialog: MaterialDialog, input: CharSequence) {
                            val bio = input.toString()
                            // inputRange keeps the answer non-empty, so the row and view model are
                            // updated only when the text differs from the prefilled one. An
                            // unchanged bio triggers no save.
                            if (biography.isNullOrEmpty() || biography != bio) {
                                this@UpdateProfileActivity.binding.widgetBioResume.textViewBody.text = bio
                                vm.setBio(bio)
                            }
                        }
                    }
                )
                .build()
        )
    }

    /**
     * Opens the picker on the stored birth date, or on today when there is none.
     */
    private fun showBirthDatePicker(birthDate: Date?) {
        val calendar = Calendar.getInstance()
        birthDate?.let {
            calendar.time = birthDate
        }

        val datePicker = DatePickerDialog.newInstance(
            object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(
                    view: DatePickerDialog?,
                    year: Int,
                    monthOfYear: Int,
                    dayOfMonth: Int
                ) {
                    // The chosen day is set to local midnight with zero milliseconds, so picking
                    // the same day again compares equal to a stored date that is also at midnight.
                    // For example, stored 12 May 1990 00:00:00.000 and picked 12 May 1990 give
                    // compareTo 0, and nothing is saved.
                    val selectedCalendar = Calendar.getInstance().apply {
                        set(year, monthOfYear, dayOfMonth, 0, 0, 0)
                        set(Calendar.MILLISECOND, 0)
                    }

                    val selectedDate = selectedCalendar.time
                    if (birthDate == null || birthDate.compareTo(selectedDate) != 0) {
                        this@UpdateProfileActivity.binding.widgetBirthDate
                            .textViewBody.text = selectedDate.formatDate()
                        vm.setBirthDate(selectedDate)
                    }
                }
            },
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        ).apply { version = DatePickerDialog.Version.VERSION_1 }

        // Shown through the fragment manager because this DatePickerDialog is a dialog fragment,
        // tagged "DatePicker".
        datePicker.show(supportFragmentManager, "DatePicker")
    }

    /**
     * Preselects the current country and, on selection, shows its name and saves its code.
     */
    private fun showCountryPicker(country: String?) {

        val countries = this.getCountries()

        // first throws when no entry has a matching code, for example when country is null. The
        // current code must therefore be one of the listed countries.
        val position = countries.indexOf(countries.first {
            it.countryCode == country
        })

        showMDialog(
            MaterialDialog.Builder(this)
                .title(R.string.country_region)
                .items(countries)
                .itemsCallbackSingleChoice(
                    position,
                    object : MaterialDialog.ListCallbackSingleChoice {
                        override fun onSelection(
                            dialog: MaterialDialog?,
                            view: View?,
                            index: Int,
                            input: CharSequence?
                        ): Boolean {
                            // The same index reads both the display name for the row and the code
                            // for the view model.
                            binding.widgetCountry.textViewBody.text = countries[index].country
                            vm.setCountry(countries[index].countryCode)
                            // Returning true accepts the selection.
                            return true
                        }
                    }
                )
                .build()
        )
    }

    /**
     * Asks for a new email plus the password. The accept button is enabled only while both fields
     * pass validation.
     */
    private fun showEmailEditor() {
        // Slot 0 belongs to the email field and slot 1 to the password field. The watchers write
        // these arrays and the positive callback reads them.
        val emailValidations = booleanArrayOf(false, false)
        // A value is stored only after it validates, and accept is enabled only while both current
        // texts are valid. So when accept is pressed, both slots hold the current field contents.
        val emailValues = arrayOf("", "")
        val dialogBuilder = MaterialDialog.Builder(this)
            .title(R.string.email)
            .customView(R.layout.dialog_email_change, true)
            .positiveText(R.string.accept)
            .negativeText(R.string.cancel)
            .neutralText(R.string.forgot_password)
            .onNeutral(object : MaterialDialog.SingleButtonCallback {
                override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                    // The result comes back through observeResetPassword to
                    // handleResetPasswordState.
                    vm.requestResetPassword()
                }
            })
            .onPositive(object : MaterialDialog.SingleButtonCallback {
                override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                    binding.widgetEmail.textViewBody.text = emailValues[0]
                    // The row shows the new email right away, before the view model reports
                    // whether the change succeeded.
                    vm.setEmail(emailValues[0], emailValues[1])
                }
            })

        val dialog = dialogBuilder.build()
        val positiveAction = dialog.getActionButton(DialogAction.POSITIVE)

        // Accept starts disabled because both inputs start empty and unvalidated.
        positiveAction.setEnabled(false)
        val dialogView = dialog.customView

        dialogView?.apply {
            val emailInput = findViewById<EditText>(R.id.emailInput)
            emailInput?.addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(s: Editable) {
                        // The email counts as valid only when validateEmail returns None.
                        emailValidations[0] = s.toString().validateEmail() == None
                        if (emailValidations[0]) {
                            emailValues[0] = s.toString()
                        }

                        // Re-evaluated on every edit. Clearing either field disables accept again.
                        positiveAction.setEnabled(emailValidations[0] && emailValidations[1])
                    }
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        // no op
                    }
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // no op
                    }
                }
            )

            val passwordInput = findViewById<EditText>(R.id.passwordInput)
            passwordInput!!.addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(s: Editable) {
                        // Same rule as the email field: valid only when validatePassword returns
                        // None.
                        emailValidations[1] = s.toString().validatePassword() == None
                        if (emailValidations[1]) {
                            emailValues[1] = s.toString()
                        }

                        positiveAction.setEnabled(emailValidations[0] && emailValidations[1])
                    }
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        // no op
                    }
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // no op
                    }
                }
            )
        }
        showMDialog(dialog)
    }

    /**
     * Accepts 1–64 characters and saves only when the text differs from the prefilled first name.
     */
    private fun showFirstNameEditor(firstName: String?) {
        showMDialog(
            MaterialDialog.Builder(this)
                .title(R.string.first_name)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .inputRange(1, 64)
                .input(
                    resources.getString(R.string.first_name), firstName,
                    object : MaterialDialog.InputCallback {
                        override fun onInput(dialog: MaterialDialog, input: CharSequence) {
                            if (firstName.isNullOrEmpty() || firstName != input.toString()) {
                                this@UpdateProfileActivity.binding
                                    .widgetFirstName.textViewBody.text = input
                                vm.setFirstName(input)
                            }
                        }
                    }
                )
                .build()
        )
    }

    /**
     * Edits the full stake amount in euros, prefilled with the current value.
     */
    private fun showFullStakeEditor(fullStake: Double?) {
        val dialog = MaterialDialog.Builder(this).apply {
            title(resources.getString(R.string.full_stake))
            content(resources.getString(R.string.in_eur))
            inputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            input(null, fullStake?.toString(),
                object : MaterialDialog.InputCallback {
                    override fun onInput(dialog: MaterialDialog, input: CharSequence) {
                        // Empty, unparsable, or tiny input becomes 0.0. For example, "12.5" stays
                        // 12.5, while "0.005" gives 0.005 - 0.009 < 0 and so becomes 0.0, as does
                        // "".
                        val stake = input.toString()
                            .takeIf { it.isNotEmpty() }
                            ?.toDoubleOrNull()?.let {
                                if (it - 0.009 > 0)
                                    it
                                else 0.0
                            } ?: 0.0

                        // Compares the clamped amount with the original. Re-entering the same
                        // number, or a null original, decides whether the row and view model are
                        // updated.
                        if (fullStake == null || fullStake != stake) {
                            this@UpdateProfileActivity.binding.widgetFullStake.textViewBody.text =
                                stake.formatCurrency(CurrencyPresentation.EUR)
                            // The clamped stake is passed to vm.setHeight.
                            vm.setHeight(stake)
                        }
                    }
                })
        }.build()
        showMDialog(dialog)
    }

    /**
     * Lists every Gender value by its localized label, with the current one preselected.
     */
    private fun showGenderPicker(gender: UserProfilePresentation.Gender?) {
        val options = UserProfilePresentation.Gender.values()
        // With no gender set, -1 is passed as the preselected index.
        val selectedIndex = if (gender == null) -1 else options.indexOf(gender)
        val dialog = MaterialDialog.Builder(this).apply {
            title(R.string.gender)

            items(options.map {
                it.getStringGender(this@UpdateProfileActivity)
            })
            itemsCallbackSingleChoice(
                selectedIndex,
                object : MaterialDialog.ListCallbackSingleChoice {
                    override fun onSelection(
                        dialog: MaterialDialog?,
                        view: View?,
                        index: Int,
                        input: CharSequence?
                    ): Boolean {
                        // getOrNull ignores an index outside the options, such as -1 when nothing
                        // was chosen.
                        options.getOrNull(index)?.let {
                            if (gender != it) {
                                this@UpdateProfileActivity
                                    .binding.widgetGender.textViewBody
                                    .text = input
                                vm.setGender(it)
                            }
                        }
                        // Returning true accepts the choice.
                        return true
                    }
                })

            positiveText(R.string.accept)
        }.build()
        showMDialog(dialog)
    }

    /**
     * Same flow as the first name editor, applied to the last name.
     */
    private fun showLastNameEditor(lastName: String?) {
        showMDialog(
            MaterialDialog.Builder(this)
                .title(R.string.last_name)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .inputRange(1, 64)
                .input(
                    resources.getString(R.string.last_name), lastName,
                    object : MaterialDialog.InputCallback {
                        override fun onInput(dialog: MaterialDialog, input: CharSequence) {
                            if (lastName.isNullOrEmpty() || lastName != input.toString()) {
                                this@UpdateProfileActivity.binding
                                    .widgetLastName.textViewBody.text = input
                                vm.setLastName(input)
                            }
                        }
                    })
                .build()
        )
    }

    /**
     * Uses the phone keyboard, accepts 1–32 characters, and saves only when the number differs
     * from the prefilled value.
     */
    private fun showPhoneEditor(phone: String?) {
        showMDialog(
            MaterialDialog.Builder(this)
                .title(R.string.phone)
                .inputType(InputType.TYPE_CLASS_PHONE)
                .inputRange(1, 32)
                .input(
                    resources.getString(R.string.phone), phone,
                    object : MaterialDialog.InputCallback {
                        override fun onInput(dialog: MaterialDialog, input: CharSequence) {
                            if (phone.isNullOrEmpty() || phone != input.toString()) {
                                this@UpdateProfileActivity.binding.widgetPhone
                                    .textViewBody.text = input
                                vm.setPhone(input)
                            }
                        }
                    })
                .build()
        )
    }

    /**
     * alwaysCallInputCallback runs onInput on every keystroke, so the accept button follows
     * validateUserName live. The value is saved only from the positive callback.
     */
    private fun showUsernameEditor(username: String?) {
        val dialogBuilder = MaterialDialog.Builder(this)
            .title(R.string.username)
            .content("Username can contain letters, numbers and underscore.")
            .inputType(InputType.TYPE_CLASS_TEXT)
            .inputRange(1, 32)
            .alwaysCallInputCallback()
            .input(resources.getString(R.string.username), username,
                object : MaterialDialog.InputCallback {
                    override fun onInput(dialog: MaterialDialog, input: CharSequence) {
                        val email = input.toString()
                        // The accept button is enabled while validateUserName returns None and
                        // disabled otherwise.
                        val positive = dialog.getActionButton(DialogAction.POSITIVE)
                        val enablePositiveButton = email.validateUserName() == None
                        positive.setEnabled(enablePositiveButton)
                    }
                })
            .onPositive(object : MaterialDialog.SingleButtonCallback {
                override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                    // Reads the final text straight from the input field, because onInput only
                    // toggles the button and stores nothing.
                    val newUsername = dialog.inputEditText?.text.toString()
                    if (username.isNullOrEmpty() || username != newUsername) {
                        this@UpdateProfileActivity.binding.widgetUsername
                            .textViewBody.text = "@$newUsername"
                        vm.setUsername(newUsername)
                    }
                    // Dismissed explicitly here, after the change has been applied.
                    dialog.dismiss()
                }
            })

        val dialog = dialogBuilder.build()
        showMDialog(dialog)
    }

    /**
     * Passes every change to handleNetworkChange, and reloads only when the network comes back.
     */
    override fun onNetworkStateChanged(
        hasInternet: Boolean,
        previousNetworkAvailable: Boolean
    ) {
        handleNetworkChange(hasInternet, false)
        // Reloads only on an offline-to-online transition. For example, hasInternet true with
        // previousNetworkAvailable false reloads, while true and true does not.
        if (hasInternet && !previousNetworkAvailable) {
            vm.loadUser()
        }
    }

    // region Override Functions
    override fun onBackPressed() {
        super.onBackPressed()
        // Plays the exit transition that pairs with animateOnStart in start.
        animateOnFinish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dagger's AndroidInjection must run before super.onCreate, so vm is set before anything
        // below uses it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setObserveNetwork(true)
        setupToolbar(binding.baseToolbar.toolbar)
        setupNavigation(resources.getString(R.string.update_profile_title))

        // AndroidX requires launchers to be registered before the activity is started, so this
        // happens in onCreate. A null result, such as a cancelled selection, changes nothing.
        sportsResult = registerForActivityResult(
            SportsActivity.SportsResultContract()
        ) {
            it?.let {
                binding.widgetSports.textViewBody.text = it.joinToString { it.name }
                vm.setSports(it)
                it.forEach {
                    // Logs one analytics event per selected sport, using that sport's id as the
                    // value.
                    analytics.logClick(
                        "edit_profile_sports",
                        it.id.toString()
                    )
                }
            }
        }

        // Built before the observers are attached, because every state handler passes this dialog
        // to showMDialog or hides it.
        progressDialog = this.buildProgressDialog(
            null,
            R.string.please_wait
        )

        // The user stream is observed directly and ignores null values. The other streams are
        // wrapped in EventObserver.
        vm.observeUser().observe(this) {
            it?.let { response -> handleUserState(response) }
        }
        vm.observeAvatarUpload().observe(this, EventObserver(::handleUploadAvatarImage))
        vm.observeHeaderUpload().observe(this, EventObserver(::handleUploadProfileImage))
        vm.observeUserUpdate().observe(this, EventObserver(::handleUpdateUserDetails))
        vm.observeProfileUpdate().observe(this, EventObserver(::handleUpdateProfileDetails))
        vm.observeResetPassword().observe(this, EventObserver(::handleResetPasswordState))

        binding.containerError.setRetryListener {
            // Retrying reloads the user, which passes through Idle again in handleUserState.
            vm.loadUser()
        }
    }

    /**
     * The toolbar's home button takes the same path as the back key, including the exit animation.
     * Any other item is reported as unhandled.
     */
    override fun onOptionsItemSelected(
        item: MenuItem
    ): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> false
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen view on every resume, including returns from the sports or media
        // pickers.
        analytics.logScreenView(
            "edit_profile"
        )
    }
    // endregion Override Functions

    // region PickMediaActivity overrides
    override fun onMediaPicked(path: String, type: Byte) {
        // 3: avatar image, 4: header image
        when (type) {
            // The path goes to the view model, and the upload result arrives through the avatar or
            // header upload handler. Other type values are ignored.
            3.toByte() -> vm.setAvatar(path = path)
            4.toByte() -> vm.setHeader(path = path)
        }
    }

    override fun onPickCancelled() {
        // Nothing to do here
    }

    /**
     * A failed pick shows the same generic error snackbar used for upload failures.
     */
    override fun onPickError() {
        binding.updateUserParent.showSnackBar(R.string.msg_error_generic) { }
    }
    // endregion PickMediaActivity overrides

    class UpdateProfileContract :
        ActivityResultContract<Unit, Unit>() {
        /**
         * Lets callers open this screen through the Activity Result API. It needs no input and
         * produces no result.
         */
        override fun createIntent(context: Context, input: Unit) =
            Intent(context, UpdateProfileActivity::class.java)

        /**
         * Nothing is read back from the screen whatever the result code, so the contract always
         * yields Unit.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Unit {
            // no op
        }
    }
}

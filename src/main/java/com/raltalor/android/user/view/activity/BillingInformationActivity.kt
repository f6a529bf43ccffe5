/*
 * Shows and edits a user's billing details: names, tax ID, employment, payment method and account,
 * address and country, plus uploads of two identity-document images and a tax certificate. The
 * injected view model drives the screen through LiveData. viewInfo carries the loaded details,
 * which are bound into row widgets, while saveResult, imageResult, secondImageResult and
 * documentResult report save and upload progress to handlers that show or hide one shared progress
 * dialog. Tapping a row opens a dialog seeded from vm.oldViewInfo, and a changed value updates the
 * row text at once and is passed to a vm setter. Media picked through the base class comes back to
 * onMediaPicked with the request byte that chooses which upload runs.
 */
package com.raltalor.android.user.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.MenuItem
import androidx.lifecycle.Observer
import com.raltalor.android.R
import com.raltalor.android.auth.view.activity.LoginActivity
import com.raltalor.android.billing.edit.BillingDetailsEditViewModel
import com.raltalor.android.binding.ActivityBillingInformationBinding
import com.raltalor.android.competitions.di.getStringEmployment
import com.raltalor.android.competitions.di.getStringPaymentType
import com.raltalor.android.common.presentation.Clear
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.Response
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.ViewState
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.presentation.model.CountryPresentation
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.presentation.observer.EventObserver
import com.raltalor.android.common.view.customviews.pickmedia.PickMediaActivity
import com.raltalor.android.common.view.extensions.animateOnFinish
import com.raltalor.android.common.view.extensions.animateOnStart
import com.raltalor.android.common.view.extensions.buildProgressDialog
import com.raltalor.android.common.view.extensions.getColor
import com.raltalor.android.common.view.extensions.getCountries
import com.raltalor.android.common.view.extensions.getDrawable
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.hideDialog
import com.raltalor.android.common.view.extensions.invisible
import com.raltalor.android.common.view.extensions.logScreenView
import com.raltalor.android.common.view.extensions.makeInvisibleAndDo
import com.raltalor.android.common.view.extensions.showMDialog
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.user.presentation.model.UserBillingDetailsPresentation
import com.afollestad.materialdialogs.MaterialDialog
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Screen for one user's billing details; relies on PickMediaActivity for file picking and network
 * callbacks, and on BillingDetailsEditViewModel for loading, saving and uploads.
 */
class BillingInformationActivity : PickMediaActivity() {

    /**
     * Set by AndroidInjection.inject in onCreate, so it must not be read before that call.
     */
    @Inject
    lateinit var vm: BillingDetailsEditViewModel

    /**
     * One progress dialog shared by the save flow and all three upload flows; each flow's Idle
     * state shows it, and its result or error hides it.
     */
    private var progressDialog: MaterialDialog? = null
    /**
     * Inflated on first access, which is setContentView in onCreate; NONE skips locking because
     * the binding is read only from activity callbacks and listeners in this class.
     */
    private val binding: ActivityBillingInformationBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityBillingInformationBinding.inflate(layoutInflater)
    }

    /**
     * Chooses which account rows are shown for the payment method: BANK shows IBAN and BIC and
     * hides PayPal, and PAYPAL does the reverse. A null type, or any other enum value, leaves the
     * current visibility untouched. Called both when details are bound and from the payment type
     * dialog, so the rows switch before the view model reports back.
     */
    internal fun updatePaymentFields(paymentType: UserBillingDetailsPresentation.PaymentType?) {
        if (paymentType != null) {
            when (paymentType) {
                UserBillingDetailsPresentation.PaymentType.BANK -> {
                    binding.widgetPaypalAccount.root.gone()
                    binding.widgetBankAccountNumber.root.visible()
                    binding.widgetBankAccountBic.root.visible()
                }
                UserBillingDetailsPresentation.PaymentType.PAYPAL -> {
                    binding.widgetBankAccountNumber.root.gone()
                    binding.widgetBankAccountBic.root.gone()
                    binding.widgetPaypalAccount.root.visible()

                }
                else -> {
                }
            }
        }
    }

    /**
     * The certificate button gets the plain background and blue text once a certificate is
     * uploaded, and the red variants while it is missing; this styling block is handed to
     * makeInvisibleAndDo together with canUploadTaxCertificate as its condition.
     */
    private fun updateFiscalCertificate(uploaded: Boolean, canUploadTaxCertificate: Boolean) {
        binding.widgetCertificate.makeInvisibleAndDo(canUploadTaxCertificate) {
            binding.widgetCertificate.background =
                if (uploaded) getDrawable(R.drawable.rounded_button_no_background, this)
                else getDrawable(R.drawable.rounded_button_no_background_red, this)
            binding.widgetCertificateText.setTextColor(
                if (uploaded) getColor(R.color.colorBasicBlue, this) else getColor(R.color.colorBasicRed, this)
            )
        }
    }

    /**
     * Swaps the front document placeholder for its checked variant; used both on the initial bind
     * and after a successful front upload.
     */
    private fun showObverseImage(uploaded: Boolean) {
        binding.nifObverseImage.setImageDrawable(
            if (uploaded) getDrawable(R.drawable.identif_front_check, this)
            else getDrawable(R.drawable.indentif_front, this)
        )
    }

    /**
     * Back-side counterpart of showObverseImage, called from bindBillingDetails and from
     * onReverseUploaded.
     */
    private fun showReverseImage(uploaded: Boolean) {
        binding.nifReverseImage.setImageDrawable(
            if (uploaded) getDrawable(R.drawable.identif_back_check, this)
            else getDrawable(R.drawable.indetif_back, this)
        )
    }

    /**
     * handleNetworkChange hears about every change, but data is reloaded only on the
     * offline-to-online edge: (true, false) refreshes, while (true, true) or going offline does
     * not.
     */
    override fun onNetworkStateChanged(networkAvailable: Boolean, previousNetworkAvailable: Boolean) {
        handleNetworkChange(networkAvailable, false)
        if (networkAvailable && !previousNetworkAvailable) {
            vm.refresh()
        }
    }

    /**
     * Plays the exit animation after the default back handling; the toolbar home button routes
     * here too.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        animateOnFinish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to run before super.onCreate and before any observer is attached, since vm
        // is read just below.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // First use of the lazy binding, so the layout is inflated here.
        setContentView(binding.rootLayout)
        setObserveNetwork(true)
        setSupportActionBar(binding.baseToolbar.toolbar)
        setupNavigation(resources.getString(R.string.billing_information))

        // Built once here and reused by every save and upload handler below.
        progressDialog = buildProgressDialog(null, R.string.please_wait)

        // Null values from viewInfo are skipped; each non-null Response goes to
        // handleBillingDetailsState, which picks loading, error or content.
        vm.viewInfo.observe(this, Observer { viewAction ->
            viewAction?.let {
                handleBillingDetailsState(it)
            }
        })

        vm.saveResult.observe(this, EventObserver(::handleUpdateUserBillingDetailsState))

        vm.secondImageResult.observe(this, EventObserver(::handleUploadDocumentReverseImageState))

        vm.imageResult.observe(this, EventObserver(::handleUploadDocumentObverseImageState))

        vm.documentResult.observe(this, EventObserver(::handleUploadCertificateState))

        // The error panel's retry reloads through the same vm.refresh used on reconnect.
        binding.containerError.setRetryListener {
            vm.refresh()
        }
    }

    /**
     * Consumes only the toolbar home item, treating it like a back press; any other item returns
     * false so other handlers may take it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var result = true
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            else -> result = false
        }
        return result
    }

    /**
     * Logs a screen view on every resume, not once per creation.
     */
    override fun onResume() {
        super.onResume()
        analytics.logScreenView("billing_info")
    }

    /**
     * Fills every row from freshly loaded details and reinstalls the click listeners. The
     * listeners read vm.oldViewInfo at click time rather than the billingDetails argument, so each
     * dialog opens seeded with whatever the view model holds at that moment. Runs on each
     * ValueState, so a repeated load overwrites the texts and listeners.
     */
    private fun bindBillingDetails(billingDetails: UserBillingDetailsPresentation) {
        binding.widgetFirstName.run {
            textViewTitle.text = getString(R.string.first_name)
            textViewBody.text = billingDetails.firstName
            root.setOnClickListener {
                editFirstName(vm.oldViewInfo.firstName)
            }
        }

        binding.widgetLastName.run {
            textViewTitle.text = getString(R.string.last_name)
            textViewBody.text = billingDetails.lastName
            root.setOnClickListener {
                editLastName(vm.oldViewInfo.lastName)
            }
        }

        binding.widgetDni.run {
            textViewTitle.text = resources.getString(R.string.dni_nif)
            textViewBody.text = billingDetails.nif
            root.setOnClickListener {
                editNif(vm.oldViewInfo.nif)
            }
        }

        showObverseImage(billingDetails.nifDocumentObverseUploaded)
        showReverseImage(billingDetails.nifDocumentReverseUploaded)
        // Status indicators come from the loaded flags; later uploads flip them through the upload
        // handlers without a reload.
        updateFiscalCertificate(billingDetails.fiscalCertificateUploaded, billingDetails.canUploadTaxCertificate)

        // Media request types: 5 = document front, 6 = document back, 7 = tax certificate
        binding.containerNifObverseImage.setOnClickListener {
            pickMedia(5)
        }
        binding.containerNifReverseImage.setOnClickListener {
            pickMedia(6)
        }

        binding.widgetCertificate.setOnClickListener {
            pickMedia(7)
        }

        binding.widgetEmployment.run {
            textViewTitle.text = resources.getString(R.string.employment_situation)
            textViewBody.text = billingDetails.employmentSituation?.getStringEmployment(this@BillingInformationActivity)
            root.setOnClickListener {
                editEmploymentSituation(vm.oldViewInfo.employmentSituation)
            }
        }

        binding.widgetPaymentType.run {
            textViewTitle.text = resources.getString(R.string.payment_type)
            textViewBody.text = billingDetails.paymentType?.getStringPaymentType(this@BillingInformationActivity)
            root.setOnClickListener {
                editPaymentType(vm.oldViewInfo.paymentType)
            }
        }
        // Applied after the payment type row is filled, so only the account rows that match the
        // loaded method stay visible; a null type leaves the layout's default visibility.
        updatePaymentFields(billingDetails.paymentType)

        binding.widgetPaypalAccount.run {
            textViewTitle.text = resources.getString(R.string.paypal_account)
            textViewBody.text = billingDetails.paypalAccount
            root.setOnClickListener {
                editPaypalAccount(vm.oldViewInfo.paypalAccount)
            }
        }

        binding.widgetBankAccountNumber.run {
            textViewTitle.text = resources.getString(R.string.iban)
            textViewBody.text = billingDetails.bankAccountNumber
            root.setOnClickListener {
                editIban(vm.oldViewInfo.bankAccountNumber)
            }
        }

        binding.widgetBankAccountBic.run {
            textViewTitle.text = getString(R.string.bic)
            textViewBody.text = billingDetails.bic
            root.setOnClickListener {
                editBic(vm.oldViewInfo.bic)
            }
        }

        binding.widgetAddressLine1.run {
            textViewTitle.text = resources.getString(R.string.address_line_one)
            textViewBody.text = billingDetails.addressLine1
            root.setOnClickListener {
                editAddressLine1(vm.oldViewInfo.addressLine1)
            }
        }

        binding.widgetAddressLine2.run {
            textViewTitle.text = resources.getString(R.string.address_line_two)
            textViewBody.text = billingDetails.addressLine2
            root.setOnClickListener {
                editAddressLine2(vm.oldViewInfo.addressLine2)
            }
        }

        binding.widgetCity.run {
            textViewTitle.text = resources.getString(R.string.city)
            textViewBody.text = billingDetails.city
            root.setOnClickListener {
                editCity(vm.oldViewInfo.city)
            }
        }

        binding.widgetProvince.run {
            textViewTitle.text = resources.getString(R.string.province)
            textViewBody.text = billingDetails.province
            root.setOnClickListener {
                editProvince(vm.oldViewInfo.province)
            }
        }

        binding.widgetPostalCode.run {
            textViewTitle.text = resources.getString(R.string.postal_code)
            textViewBody.text = billingDetails.postalCode

            root.setOnClickListener {
                editPostalCode(vm.oldViewInfo.postalCode)
            }
        }

        binding.widgetCountry.run {
            textViewTitle.text = resources.getString(R.string.country_region)

            // Country names come from two parallel string arrays: the code's position in
            // countries_code picks the name at the same position in countries, so a code at index
            // 3 shows countries[3]. A null country leaves the text unchanged.
            if (billingDetails.country != null) {
                val codes = resources.getStringArray(R.array.countries_code)
                val countries = resources.getStringArray(R.array.countries)
                textViewBody.text = countries[codes.indexOf(billingDetails.country)]
            }
            root.setOnClickListener {
                editCountry(vm.oldViewInfo.country)
            }
        }

    }


    /**
     * A picker failure shows a generic snackbar; cancellation below does nothing.
     */
    override fun onPickError() {
        binding.updateBillingParent.showSnackBar(R.string.msg_error_generic) {}
    }

    override fun onPickCancelled() {
    }

    /**
     * Routes a picked file to the matching upload by the request byte that was given to pickMedia;
     * any other byte is ignored.
     */
    override fun onMediaPicked(path: String, requestValue: Byte) {
        when (requestValue) {
            5.toByte() -> {
                vm.onImageSelected(path)
            }
            6.toByte() -> {
                vm.onSecondImageSelected(path)
            }
            7.toByte() -> {
                vm.onDocumentSelected(path)
            }
        }
    }

    /**
     * Maps the load Response to a screen: Idle shows the spinner, WrappedState goes to error
     * handling, and ValueState shows the content and binds it. Any other Response is ignored.
     */
    private fun handleBillingDetailsState(it: Response) {
        when (it) {
            Idle -> showLoading()
            is WrappedState -> handleLoadError(it.cause)
            is ValueState<*> -> {
                showContent()
                // Unchecked cast: the ValueState from viewInfo is expected to carry
                // UserBillingDetailsPresentation.
                bindBillingDetails(it.value as UserBillingDetailsPresentation)
            }
            else -> {
            }
        }
    }

    /**
     * Each of the three show helpers sets all three containers, so after any one of them exactly
     * one of spinner, error panel and content is on screen.
     */
    private fun showLoading() {
        binding.run {
            containerScrollView.gone()
            containerError.gone()
            progressLoading.visible()
        }
    }

    private fun handleLoadError(responseError: ViewState?) {
        binding.run {
            progressLoading.invisible()

            // The spinner is hidden first for every cause. A null cause then stops there, Clear
            // opens LoginActivity passing true, and Submit shows the retry panel.
            when (responseError) {
                null -> return
                is Clear -> LoginActivity.LAUNCHER.start(this@BillingInformationActivity, true)
                is Submit -> showRetryError()
            }
        }
    }

    private fun showRetryError() {
        binding.run {
            containerScrollView.gone()
            containerError.visible()
            progressLoading.gone()
        }
    }

    private fun showContent() {
        binding.run {
            progressLoading.gone()
            containerError.gone()
            containerScrollView.visible()
        }
    }

    /**
     * Save progress: Idle shows the shared dialog, ValueState just hides it, and WrappedState
     * hides it and may show an error.
     */
    private fun handleUpdateUserBillingDetailsState(responseError: Response) {
        when (responseError) {
            Idle -> showMDialog(this, progressDialog)
            is ValueState<*> -> progressDialog?.hideDialog()
            is WrappedState -> {
                showUpdateError(responseError.cause)
            }
        }
    }

    private fun showUpdateError(responseError: ViewState?) {
        progressDialog?.hideDialog()

        // A null cause closes the dialog silently; any non-null cause shows the same generic
        // message.
        responseError?.let {
            binding.updateBillingParent.showSnackBar(R.string.msg_error_generic) {}
        }
    }

    /**
     * Back-side upload progress, following the same Idle, ValueState and WrappedState pattern as
     * the save handler; success also flips the back image to its checked drawable.
     */
    private fun handleUploadDocumentReverseImageState(responseError: Response) {
        when (responseError) {
            Idle -> showMDialog(this, progressDialog)
            is ValueState<*> -> onReverseUploaded((responseError.value as ImagePresentation))
            is WrappedState -> {
                showReverseUploadError(responseError.cause)
            }
        }
    }

    private fun showReverseUploadError(responseError: ViewState?) {
        progressDialog?.hideDialog()

        responseError?.let {
            binding.updateBillingParent.showSnackBar(R.string.msg_error_generic) {}
        }
    }

    private fun onReverseUploaded(valueState: ImagePresentation) {
        progressDialog?.hideDialog()

        showReverseImage(true)
    }

    /**
     * Front-side twin of handleUploadDocumentReverseImageState, wired to imageResult and request
     * byte 5.
     */
    private fun handleUploadDocumentObverseImageState(responseError: Response) {
        when (responseError) {
            Idle -> showMDialog(this, progressDialog)
            is ValueState<*> -> onObverseUploaded((responseError.value as ImagePresentation))
            is WrappedState -> {
                showObverseUploadError(responseError.cause)
            }
        }
    }

    private fun showObverseUploadError(responseError: ViewState?) {
        progressDialog?.hideDialog()

        responseError?.let {
            binding.updateBillingParent.showSnackBar(R.string.msg_error_generic) {}
        }
    }

    private fun onObverseUploaded(valueState: ImagePresentation) {
        progressDialog?.hideDialog()

        showObverseImage(true)
    }

    /**
     * On success the certificate button is restyled as uploaded, with the upload flag passed as
     * true because an upload has just gone through. On error the snackbar appears only for a
     * non-null cause.
     */
    private fun handleUploadCertificateState(responseError: Response) {
        when (responseError) {
            Idle -> showMDialog(this, progressDialog)
            is ValueState<*> -> {
                progressDialog?.hideDialog()
                updateFiscalCertificate(true, true)
            }
            is WrappedState -> {
                progressDialog?.hideDialog()
                if (responseError.cause != null) {
                    binding.updateBillingParent.showSnackBar(R.string.msg_error_generic) {}
                }
            }
        }
    }


    /**
     * Single-choice dialog over every EmploymentSituationType in enum order, labelled through
     * getStringEmployment.
     */
    private fun editEmploymentSituation(employmentSituation: UserBillingDetailsPresentation.EmploymentSituationType?) {
        val employmentSituations = UserBillingDetailsPresentation.EmploymentSituationType.values()
        // indexOf returns -1 for a null or unknown current value, so the list opens with nothing
        // preselected.
        val selected: Int = employmentSituations.indexOf(employmentSituation)

        MaterialDialog.Builder(this).run {
            title(R.string.employment_situation)
            items(employmentSituations.map { it.getStringEmployment(this@BillingInformationActivity) })
            // The callback checks position against the array bounds before indexing. It changes
            // the row text and the view model only when the pick differs from the value passed in,
            // and returning true lets the selection stand.
            itemsCallbackSingleChoice(selected) { dialog, view, position, text ->
                if (employmentSituations.isNotEmpty() && position >= 0 && employmentSituations.lastIndex >= position) {
                    val employmentSituationType = employmentSituations[position]
                    if (employmentSituation != employmentSituationType) {
                        binding.widgetEmployment.textViewBody.text = text
                        vm.setEmploymentSituation(employmentSituationType)
                    }
                }
                true
            }
            positiveText(R.string.accept)
            showMDialog(this@BillingInformationActivity, build())
        }
    }

    /**
     * Works like the employment dialog but over PaymentType; a changed pick also calls
     * updatePaymentFields, so the IBAN/BIC or PayPal rows switch immediately.
     */
    private fun editPaymentType(paymentType: UserBillingDetailsPresentation.PaymentType?) {
        val paymentTypes = UserBillingDetailsPresentation.PaymentType.values()
        val selected: Int = paymentTypes.indexOf(paymentType)

        MaterialDialog.Builder(this).run {
            title(R.string.payment_type)
            items(paymentTypes.map { it.getStringPaymentType(this@BillingInformationActivity) })
            itemsCallbackSingleChoice(selected) { dialog, view, position, text ->
                if (paymentTypes.isNotEmpty() && position >= 0 && paymentTypes.lastIndex >= position) {
                    val itemPaymentType = paymentTypes[position]
                    if (paymentType != itemPaymentType) {
                        binding.widgetPaymentType.textViewBody.text = text
                        updatePaymentFields(itemPaymentType)
                        vm.setPaymentType(itemPaymentType)
                    }
                }
                true
            }
            positiveText(R.string.accept)
            showMDialog(this@BillingInformationActivity, build())
        }
    }

    /**
     * Free-text editor pattern shared by the name, tax ID, address, city, province, postal code,
     * BIC, IBAN and PayPal dialogs: the field is prefilled with the current value, inputRange
     * limits its length, and on submit the row and view model are updated only when something
     * changed.
     */
    private fun editFirstName(value: String?) {
        MaterialDialog.Builder(this).run {
            title(R.string.first_name)
            inputType(InputType.TYPE_CLASS_TEXT)
            // Input here must be 1 to 64 characters; the other editors set their own limits, such
            // as 32 for tax ID and postal code, 255 for address lines and PayPal, and 16 for BIC.
            inputRange(1, 64)
            // The update runs when there was no previous value or the text differs. For example,
            // old "Ana" with input "Ana" does nothing, while old null with input "Ana" sets it;
            // the view model receives the CharSequence as entered.
            input(resources.getString(R.string.first_name), value) { _, text ->
                if (value.isNullOrEmpty() || value != text.toString()) {
                    binding.widgetFirstName.textViewBody.text = text
                    vm.setFirstName(text)
                }
            }
            showMDialog(this@BillingInformationActivity, build())
        }
    }

    private fun editLastName(value: String?) {
        MaterialDialog.Builder(this).run {
            title(R.string.last_name)
            inputType(InputType.TYPE_CLASS_TEXT)
            inputRange(1, 64)
            input(resources.getString(R.string.last_name), value) { _, text ->
                if (value.isNullOrEmpty() || value != text.toString()) {
                    binding.widgetLastName.textViewBody.text = text
                    vm.setLastName(text)
                }
            }
            showMDialog(this@BillingInformationActivity, build())
        }
    }

    private fun editNif(value: String?) {
        MaterialDialog.Builder(this).run {
            title(R.string.dni_nif)
            inputType(InputType.TYPE_CLASS_TEXT)
            inputRange(1, 32)
            input(resources.getString(R.string.dni_nif), value) { _, text ->
                if (value.isNullOrEmpty() || value != text.toString()) {
                    binding.widgetDni.textViewBody.text = text
                    vm.setNif(text)
                }
            }
            showMDialog(this@BillingInformationActivity, build())
        }
    }

    private fun editAddressLine1(value: String?) {
        MaterialDialog.Builder(this).run {
            title(R.string.address_line_one)
            inputType(InputType.TYPE_CLASS_TEXT)
            inputRange(1, 255)
            input(resources.getString(R.string.address_line_one), value) { _, text ->
                if (value.isNullOrEmpty() || value != text.toString()) {
                    binding.widgetAddressLine1.textViewBody.text = text
                    vm.setAddressLine1(text)
                }
            }
            showMDialog(this@BillingInformationActivity, build())
        }
    }

    private fun editAddressLine2(value: String?) {
        MaterialDialog.Builder(this).run {
            title(R.string.address_line_two)
            inputType(InputType.TYPE_CLASS_TEXT)
            inputRange(1, 255)
            input(resources.getString(R.string.address_line_two), value) { _, text ->
                if (value.isNullOrEmpty() || value != text.toString()) {
                    binding.widgetAddressLine2.textViewBody.text = text
                    vm.setAddressLine2(text)
                }
            }
            showMDialog(this@BillingInformationActivity, build())
        }
    }

    private fun editCity(value: String?) {
        MaterialDialog.Builder(this).run {
            title(R.string.city)
            inputType(InputType.TYPE_CLASS_TEXT)
            inputRange(1, 64)
            input(resources.getString(R.string.city), value) { _, text ->
                if (value.isNullOrEmpty() || value != text.toString()) {
                    binding.widgetCity.textViewBody.text = text
                    vm.setCity(text)
                }
            }
            showMDialog(this@BillingInformationActivity, build())
        }
    }

    private fun editProvince(value: String?) {
        MaterialDialog.Builder(this).run {
            title(R.string.province)
            inputType(InputType.TYPE_CLASS_TEXT)
            inputRange(1, 64)
            input(resources.getString(R.string.province), value) { _, text ->
                if (value.isNullOrEmpty() || value != text.toString()) {
                    binding.widgetProvince.textViewBody.text = text
                    vm.setProvince(text)
                }
            }
            showMDialog(this@BillingInformationActivity, build())
        }
    }

    private fun editPostalCode(value: String?) {
        MaterialDialog.Builder(this).run {
            title(R.string.postal_code)
            // The postal code is the only editor with a numeric input class, which limits typing
            // to digits.
            inputType(InputType.TYPE_CLASS_NUMBER)
            inputRange(1, 32)
            input(resources.getString(R.string.postal_code), value) { _, text ->
                if (value.isNullOrEmpty() || value != text.toString()) {
                    binding.widgetPostalCode.textViewBody.text = text
                    vm.setPostalCode(text)
                }
            }
            showMDialog(this@BillingInformationActivity, build())
        }
    }

    /**
     * Country picker built from getCountries; preselection looks for the entry whose countryCode
     * equals the stored code.
     */
    private fun editCountry(country: String?) {
        val codes = getCountries(this)
        // first throws NoSuchElementException when no entry matches, including for a null country,
        // and the catch turns that into -1 for no preselection.
        val selected = try {
            val selectedCountry: CountryPresentation =
                codes.first { it.countryCode == country }
            codes.indexOf(selectedCountry)
        } catch (e: NoSuchElementException) {
            -1
        }

        MaterialDialog.Builder(this).run {
            title(R.string.country_region)
            items(codes)
            // The row shows the country name while the view model receives its code. There is no
            // changed-value check here, so picking the same country again still calls setCountry.
            itemsCallbackSingleChoice(selected) { dialog, view, position, text ->
                binding.widgetCountry.textViewBody.text = codes[position].country
                vm.setCountry(codes[position].countryCode)
                true
            }
            showMDialog(this@BillingInformationActivity, build())
        }
    }

    private fun editBic(value: String?) {
        MaterialDialog.Builder(this).run {
            title(R.string.bic)
            inputType(InputType.TYPE_CLASS_TEXT)
            inputRange(1, 16)
            input(getString(R.string.bic), value) { _, text ->
                if (value.isNullOrEmpty() || value != text.toString()) {
                    binding.widgetBankAccountBic.textViewBody.text = text
                    vm.setBic(text)
                }
            }
            showMDialog(this@BillingInformationActivity, build())
        }
    }

    private fun editIban(value: String?) {
        MaterialDialog.Builder(this).run {
            title(R.string.iban)
            inputType(InputType.TYPE_CLASS_TEXT)
            inputRange(1, 64)
            input(resources.getString(R.string.iban), value) { _, text ->
                if (value.isNullOrEmpty() || value != text.toString()) {
                    binding.widgetBankAccountNumber.textViewBody.text = text
                    vm.setIban(text)
                }
            }
            showMDialog(this@BillingInformationActivity, build())
        }
    }

    private fun editPaypalAccount(value: String?) {
        MaterialDialog.Builder(this).run {
            title(R.string.paypal_account)
            inputType(InputType.TYPE_CLASS_TEXT)
            inputRange(1, 255)
            input(resources.getString(R.string.paypal_account), value) { _, text ->
                if (value.isNullOrEmpty() || value != text.toString()) {
                    binding.widgetPaypalAccount.textViewBody.text = text
                    vm.setPaypalAccount(text)
                }
            }
            showMDialog(this@BillingInformationActivity, build())
        }
    }

    /**
     * Opens this screen on top of the given activity and plays the start animation.
     */
    companion object Launcher {
        fun start(activity: Activity) {
            Intent(activity, BillingInformationActivity::class.java)
                .also {
                    // A negative request code makes startActivityForResult behave like
                    // startActivity, so no result is delivered back to the caller.
                    activity.startActivityForResult(it, -1, null)
                    activity.animateOnStart()
                    activity.animateOnStart()
                }
        }
    }
}

/*
 * Loads, shows and edits a user's billing details, saving every change to the server as soon as it
 * is made. On creation it reads the caller's basic info to test the UPLOAD_USER_DOCUMENTS
 * permission, then fetches the billing details into oldViewInfo and posts them on viewInfo. Each
 * setter, and each upload once it finishes, replaces updateInfo with a single-field update and
 * runs one save. A save sends the stored snapshot together with that update, and the response
 * becomes the new snapshot. Uploads report on their own event streams and saves report on
 * saveResult.
 */
package com.raltalor.android.billing.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.user.mapper.UserMapper
import com.raltalor.android.user.usecase.GetUserBillingDetailsUseCase
import com.raltalor.android.user.usecase.UpdateUserBillingDetailsUseCase
import com.raltalor.android.user.usecase.UserBasicUseCase
import com.raltalor.android.common.presentation.extensions.getMimeType
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.hasBasicPermission
import com.raltalor.android.common.presentation.extensions.postError
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.common.presentation.extensions.postEventError
import com.raltalor.android.common.presentation.extensions.postEventLoading
import com.raltalor.android.common.presentation.extensions.postEventSuccess
import com.raltalor.android.common.presentation.extensions.postLoading
import com.raltalor.android.common.presentation.extensions.postSuccess
import com.raltalor.android.common.remote.model.ImageRemote
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.events.mapper.remoteImageToPresentation as toPresentation
import com.raltalor.android.common.presentation.observer.Event
import com.raltalor.android.usecase.UploadDocument
import com.raltalor.android.usecase.UploadImage
import com.raltalor.android.user.presentation.model.UserBillingDetailsPresentation
import com.raltalor.android.user.presentation.model.UserBillingDetailsUpdatePresentation
import com.raltalor.android.user.presentation.model.UserPresentation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import java.io.File

/**
 * Open members allow subclasses to override the setters and entry points. oldViewInfo and
 * updateInfo are state shared by every coroutine this class launches.
 */
open class BillingDetailsEditViewModel(
    private val getUserBillingDetails: GetUserBillingDetailsUseCase,
    private val updateUserBillingEditableDetails: UpdateUserBillingDetailsUseCase,
    private val uploadImage: UploadImage,
    private val uploadDocument: UploadDocument,
    private val getUserBasicInfoUseCase: UserBasicUseCase
) : BaseViewModel() {

    /**
     * Holds plain state rather than an Event, so an observer that subscribes again receives the
     * latest details once more.
     */
    private val viewInfoLiveData = MutableLiveData<ViewAction>()
    val viewInfo: LiveData<ViewAction> get() = viewInfoLiveData

    /**
     * Wrapped in Event, so each save outcome can be consumed once rather than being replayed to
     * every new observer.
     */
    private val saveResultLiveData = MutableLiveData<Event<ViewAction>>()
    val saveResult: LiveData<Event<ViewAction>> get() = saveResultLiveData

    /**
     * Each upload slot has its own stream, so a progress or error state for one picker does not
     * show on the others.
     */
    private val secondImageResultLiveData = MutableLiveData<Event<ViewAction>>()
    private val imageResultLiveData = MutableLiveData<Event<ViewAction>>()
    private val documentResultLiveData = MutableLiveData<Event<ViewAction>>()

    val documentResult: LiveData<Event<ViewAction>> get() = documentResultLiveData
    val imageResult: LiveData<Event<ViewAction>> get() = imageResultLiveData
    val secondImageResult: LiveData<Event<ViewAction>> get() = secondImageResultLiveData

    /**
     * Set only by a successful load or save. A save reads it, so setters and uploads must not run
     * before the first load has succeeded, or the lateinit access throws.
     */
    lateinit var oldViewInfo: UserBillingDetailsPresentation
        private set

    /**
     * Holds only the most recent change: every setter replaces it instead of merging into it, so
     * one save carries one field.
     */
    private var updateInfo = UserBillingDetailsUpdatePresentation()

    /**
     * Loading starts at construction, so the first observer of viewInfo already sees Loading or
     * the result.
     */
    init {
        loadBillingDetails()
    }

    private fun loadBillingDetails() {
        // An exception from either call below ends here, and only viewInfo reports the error.
        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            handleExceptions(exception)
            viewInfoLiveData.postError(Submit.instance)

        }) {
            viewInfoLiveData.postLoading()
            val userBasicDomain = getUserBasicInfoUseCase.execute(false)
            // The permission is resolved before the details are fetched, because the mapper needs
            // it. If the first call fails, the second is never made.
            val callerHasPermission =
                UserMapper.toPresentationUserBasic(userBasicDomain).hasBasicPermission(
                    UserPresentation.Permission.UPLOAD_USER_DOCUMENTS
                )

            val userRemote = getUserBillingDetails.execute(Unit)
            // Assigned before posting, so any save triggered by an observer reacting to Success
            // finds the snapshot already set.
            oldViewInfo =
                UserMapper.toPresentationBillingDetailsFromRemote(userRemote, callerHasPermission)
            viewInfoLiveData.postSuccess(oldViewInfo)
        }
    }

    private fun saveBillingDetails() {
        // Posted before the launch: a save that returns before the launch does (its request
        // finished while this thread waited) would otherwise have its result overwritten by Idle.
        saveResultLiveData.postEvent(Idle.instance, false)
        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            handleExceptions(exception)
            // Clearing the update keeps the failed change from being resent with the next save.
            // Reposting the last saved snapshot lets views bound to viewInfo roll back the edited
            // field.
            updateInfo = UserBillingDetailsUpdatePresentation()
            saveResultLiveData.postEventError(Submit.instance)
            viewInfoLiveData.postSuccess(oldViewInfo)
        }) {
            saveResultLiveData.postEventLoading(false)
            // Both the previous snapshot and the one-field update are sent, so the use case gets
            // the current values alongside the change.
            val userBillingDetails = updateUserBillingEditableDetails.execute(
                UpdateUserBillingDetailsUseCase.UserBillingUpdateParams(
                    billingInfoOld = UserMapper.toRemoteBillingDetails(oldViewInfo),
                    billingInfoUpdate = UserMapper.toRemoteBillingDetailsUpdate(updateInfo)
                )
            )
            // The returned details become the new snapshot. The permission flag is carried over
            // from the old one because saving does not query the user's permissions again.
            oldViewInfo = UserMapper.toPresentationBillingDetailsFromDomain(
                userBillingDetails,
                oldViewInfo.canUploadTaxCertificate
            )
            // Success carries no payload, and viewInfo is not reposted here, so the screen keeps
            // what the user entered. refresh() reloads the full details.
            saveResultLiveData.postEventSuccess(null)
        }
    }

    /**
     * Uploads the chosen file as a document, then saves its id as the fiscal certificate.
     */
    private fun uploadDocumentFile(path: String) {
        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            handleExceptions(exception)
            documentResultLiveData.postEventError(Submit.instance)
        }) {
            documentResultLiveData.postEventLoading(false)
            // A path with no recognised MIME type is uploaded as a PDF.
            val mime = path.getMimeType() ?: "application/pdf"
            val idDocument = uploadDocument.execute(
                UploadDocument.UploadDocumentParams(
                    file = File(path),
                    mime = mime
                )
            )
            // Success is posted before the save starts, so the document indicator finishes even if
            // the save then fails. That outcome appears only on saveResult.
            documentResultLiveData.postEventSuccess(idDocument)
            updateInfo = UserBillingDetailsUpdatePresentation(fiscalCertificate = idDocument.id)
            // The save launches its own coroutine with its own handler, so a save error never
            // reaches documentResult.
            saveBillingDetails()
        }
    }

    private fun uploadImageFile(path: String) {
        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            handleExceptions(exception)
            imageResultLiveData.postEventError(Submit.instance)
        }) {
            imageResultLiveData.postEventLoading(false)
            // A path with no recognised MIME type is uploaded as JPEG.
            val mime = path.getMimeType() ?: "image/jpeg"
            // The image is uploaded with type DOCUMENT, and the result is mapped to its
            // presentation form so its id is available for the update.
            val image = uploadImage.execute(
                UploadImage.UploadImageParams(
                    file = File(path),
                    mime = mime,
                    type = ImageRemote.ImageType.DOCUMENT
                )
            ).toPresentation()
            imageResultLiveData.postEventSuccess(image)
            // The uploaded image's id is saved as nifDocumentObverse.
            updateInfo = UserBillingDetailsUpdatePresentation(nifDocumentObverse = image.id)
            saveBillingDetails()
        }
    }

    /**
     * Same flow as uploadImageFile, but it reports on secondImageResult and stores the id as
     * nifDocumentReverse.
     */
    private fun uploadSecondImageFile(path: String) {
        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            handleExceptions(exception)
            secondImageResultLiveData.postEventError(Submit.instance)
        }) {
            secondImageResultLiveData.postEventLoading(false)
            val mime = path.getMimeType() ?: "image/jpeg"
            val image = uploadImage.execute(
                UploadImage.UploadImageParams(
                    file = File(path),
                    mime = mime,
                    type = ImageRemote.ImageType.DOCUMENT
                )
            ).toPresentation()
            secondImageResultLiveData.postEventSuccess(image)
            updateInfo = UserBillingDetailsUpdatePresentation(nifDocumentReverse = image.id)
            saveBillingDetails()
        }
    }

    /**
     * Reposts Loading and runs both fetches again, replacing oldViewInfo. updateInfo is left as it
     * is.
     */
    open fun refresh() = loadBillingDetails()

    /**
     * Each setter turns the text into a String and saves at once, so the view should call it when
     * an edit is committed. Calling it per keystroke sends one request per call.
     */
    open fun setAddressLine1(addressLine1: CharSequence) {
        updateInfo = UserBillingDetailsUpdatePresentation(addressLine1 = addressLine1.toString())
        saveBillingDetails()
    }

    open fun setAddressLine2(addressLine2: CharSequence) {
        updateInfo = UserBillingDetailsUpdatePresentation(addressLine2 = addressLine2.toString())
        saveBillingDetails()
    }

    open fun setBic(bic: CharSequence) {
        updateInfo = UserBillingDetailsUpdatePresentation(bic = bic.toString())
        saveBillingDetails()
    }

    /**
     * The IBAN is stored in the bankAccountNumber field of the update.
     */
    open fun setIban(iban: CharSequence) {
        updateInfo = UserBillingDetailsUpdatePresentation(bankAccountNumber = iban.toString())
        saveBillingDetails()
    }

    open fun setCity(city: CharSequence) {
        updateInfo = UserBillingDetailsUpdatePresentation(city = city.toString())
        saveBillingDetails()
    }

    /**
     * Unlike the text setters, this one takes a String directly, so no conversion is needed.
     */
    open fun setCountry(country: String) {
        updateInfo = UserBillingDetailsUpdatePresentation(country = country)
        saveBillingDetails()
    }

    open fun setNif(nif: CharSequence) {
        updateInfo = UserBillingDetailsUpdatePresentation(nif = nif.toString())
        saveBillingDetails()
    }

    /**
     * Enum choices follow the same path as text fields: one immediate save each.
     */
    open fun setEmploymentSituation(newEmploymentSituation: UserBillingDetailsPresentation.EmploymentSituationType) {
        updateInfo = UserBillingDetailsUpdatePresentation(employmentSituation = newEmploymentSituation)
        saveBillingDetails()
    }

    open fun setFirstName(firstName: CharSequence) {
        updateInfo = UserBillingDetailsUpdatePresentation(firstName = firstName.toString())
        saveBillingDetails()
    }

    open fun setLastName(lastName: CharSequence) {
        updateInfo = UserBillingDetailsUpdatePresentation(lastName = lastName.toString())
        saveBillingDetails()
    }

    open fun setPaymentType(newPaymentType: UserBillingDetailsPresentation.PaymentType) {
        updateInfo = UserBillingDetailsUpdatePresentation(paymentType = newPaymentType)
        saveBillingDetails()
    }

    open fun setPaypalAccount(paypalAccount: CharSequence) {
        updateInfo = UserBillingDetailsUpdatePresentation(paypalAccount = paypalAccount.toString())
        saveBillingDetails()
    }

    open fun setPostalCode(postalCode: CharSequence) {
        updateInfo = UserBillingDetailsUpdatePresentation(postalCode = postalCode.toString())
        saveBillingDetails()
    }

    open fun setProvince(province: CharSequence) {
        updateInfo = UserBillingDetailsUpdatePresentation(province = province.toString())
        saveBillingDetails()
    }

    /**
     * Entry points for the three pickers. Each path is uploaded, and on success a save of the
     * matching field follows automatically.
     */
    open fun onDocumentSelected(path: String) = uploadDocumentFile(path)

    open fun onImageSelected(path: String) = uploadImageFile(path)

    open fun onSecondImageSelected(path: String) = uploadSecondImageFile(path)
}

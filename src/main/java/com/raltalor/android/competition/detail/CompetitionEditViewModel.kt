/*
 * Holds the form state for creating or editing a competition and runs the network work behind it.
 * Screen callbacks such as template selection, edit start, text changes and image picks replace
 * one CompetitionInfo snapshot through setInfo, which recomputes the submit flag for the current
 * mode. Image changes also republish the image pair and the permission pair. Submit methods check
 * that flag and launch a coroutine in viewModelScope that posts loading and then success through
 * Event-wrapped LiveData, and each launch carries its own exception handler that posts an error
 * instead. Construction starts loading the user and the template list at once.
 */
package com.raltalor.android.competition.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.user.mapper.toPresentationUserBasic
import com.raltalor.android.user.usecase.UserBasicUseCase
import com.raltalor.android.common.presentation.extensions.handleExceptions as exceptionToErrors
import com.raltalor.android.common.presentation.extensions.getMimeType
import com.raltalor.android.common.presentation.extensions.hasBasicPermission
import com.raltalor.android.common.presentation.extensions.postError
import com.raltalor.android.common.presentation.extensions.postEventError
import com.raltalor.android.common.presentation.extensions.postEventLoading
import com.raltalor.android.common.presentation.extensions.postEventSuccess
import com.raltalor.android.common.presentation.extensions.postSuccess
import com.raltalor.android.common.presentation.extensions.validateCompetitionDescription
import com.raltalor.android.common.presentation.extensions.validateCompetitionName
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.remote.model.ImageRemote
import com.raltalor.android.competitions.mapper.toCompetitionPresentation
import com.raltalor.android.competitions.usecase.CompetitionsUseCase
import com.raltalor.android.competitions.usecase.CreateCompetitionUseCase
import com.raltalor.android.competitions.usecase.DeleteCompetitionUseCase
import com.raltalor.android.competitions.usecase.GetCompetitionUseCase
import com.raltalor.android.competitions.usecase.mapper.mapToDomain
import com.raltalor.android.competitions.presentation.model.CompetitionPresentation
import com.raltalor.android.usecase.UploadImage
import com.raltalor.android.common.request.Pagination
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.Success
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.events.mapper.remoteImageToPresentation
import com.raltalor.android.core.presentation.observer.Event
import com.raltalor.android.length.ValidationResult
import com.raltalor.android.user.presentation.model.UserBasicPresentation
import com.raltalor.android.user.presentation.model.UserPresentation
import java.io.File
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * Dependencies are used as wired: the GetCompetitionUseCase instance performs creation and the
 * CreateCompetitionUseCase instance performs updates.
 */
class CompetitionEditViewModel(
        private val getTemplates: CompetitionsUseCase,
        private val createCompetition: GetCompetitionUseCase,
        private val updateCompetition: CreateCompetitionUseCase,
        private val deleteCompetition: DeleteCompetitionUseCase,
        private val getUserBasicInfoUseCase: UserBasicUseCase,
        private val uploadImage: UploadImage

) : BaseViewModel() {

    /**
     * Immutable snapshot of the form; every change goes through copy and setInfo so validity is
     * recomputed. id stays -1 unless startEdit supplies one, and only selectTemplate sets
     * template.
     */
    data class CompetitionInfo(
            val id: Long = -1L,
            val template: CompetitionPresentation? = null,
            val name: String? = null,
            val description: String? = null,
            val logo: ImagePresentation? = null,
            val background: ImagePresentation? = null
    )

    /**
     * Payload of a successful create: the competition returned by the server plus the template
     * read from info when the response arrives.
     */
    class CompetitionPair(val competition: CompetitionPresentation,
                          val template: CompetitionPresentation?)

    /**
     * Null until loadUserInfo succeeds and reset to null on failure; while null, updatePermissions
     * reports false for both images.
     */
    private var userLogged: UserBasicPresentation? = null
    /**
     * Set to true only by startEdit and never cleared, so after that every updateValidity call
     * writes canSubmitEdit instead of canSubmitCreate.
     */
    private var editMode: Boolean = false
    /**
     * Replaced with the first page of templates after a load, and emptied when the load fails.
     */
    private var competitions: List<CompetitionPresentation> = emptyList()
    private var info: CompetitionInfo = CompetitionInfo()

    private val _canSubmitCreate = MutableLiveData<Boolean>()
    private val _canSubmitEdit = MutableLiveData<Boolean>()
    private val _competitionList = MutableLiveData<ViewAction>()
    private val _descriptionError = MutableLiveData<ValidationResult>()
    private val _nameError = MutableLiveData<ValidationResult>()
    private val _createResult = MutableLiveData<Event<ViewAction>>()
    private val _updateResult = MutableLiveData<Event<ViewAction>>()
    /**
     * First is the logo, second the background, matching the order used by updatePermissions.
     */
    private val _images = MutableLiveData<Pair<ImagePresentation?, ImagePresentation?>>()
    /**
     * First tells whether the logo may be uploaded, second the header.
     */
    private val _permissions = MutableLiveData<Pair<Boolean, Boolean>>()
    private val _imageUploadResult = MutableLiveData<Event<ViewAction>>()
    private val _deleteResult = MutableLiveData<Event<ViewAction>>()

    val canSubmitCreate: LiveData<Boolean>
        get() = _canSubmitCreate
    val canSubmitEdit: LiveData<Boolean>
        get() = _canSubmitEdit
    val competitionList: LiveData<ViewAction>
        get() = _competitionList
    val descriptionError: LiveData<ValidationResult>
        get() = _descriptionError
    val nameError: LiveData<ValidationResult>
        get() = _nameError
    val createResult: LiveData<Event<ViewAction>>
        get() = _createResult
    val updateResult: LiveData<Event<ViewAction>>
        get() = _updateResult
    val images: LiveData<Pair<ImagePresentation?, ImagePresentation?>>
        get() = _images
    val permissions: LiveData<Pair<Boolean, Boolean>>
        get() = _permissions
    val imageUploadResult: LiveData<Event<ViewAction>>
        get() = _imageUploadResult
    val deleteResult: LiveData<Event<ViewAction>>
        get() = _deleteResult

    /**
     * The two loads run in coroutines while updateValidity runs at once; with editMode false and
     * no template, canSubmitCreate starts as false.
     */
    init {
        loadUserInfo()
        loadCompetitions()
        updateValidity()
    }

    /**
     * The !! reads rely on this only being reached from submitCreate while canSubmitCreate is
     * true, which requires template and name to be non-null.
     */
    private fun createCompetition() {
        viewModelScope.launch(SaveCompetitionErrorHandler()) {
            _createResult.postEventLoading(false)
            createCompetition.execute(GetCompetitionUseCase.CompetitionRequest(info.template!!.id, info.name!!, info.description, info.logo?.id, info.background?.id))
                    .toCompetitionPresentation().also { competition ->
                        _createResult.postEventSuccess(CompetitionPair(competition, info.template))
                    }
        }
    }

    private fun deleteCompetition() {
        // Sends whatever id info holds, which is -1 unless startEdit has run.
        viewModelScope.launch(DeleteCompetitionErrorHandler()) {
            _deleteResult.postEventLoading(false)
            deleteCompetition.execute(info.id)
            _deleteResult.postEventSuccess(null)
        }
    }

    private fun loadCompetitions() {
        viewModelScope.launch(LoadCompetitionsErrorHandler()) {
            // Requests page 0 only; each item is mapped to the domain model and then to the
            // presentation model.
            val data = getTemplates.execute(Pagination(page = 0)).data.map {
                it.mapToDomain().toCompetitionPresentation()
            }
            competitions = data
            _competitionList.postSuccess(competitions)
            onCompetitionsLoaded()
        }
    }

    private fun loadUserInfo() {
        viewModelScope.launch(LoadUserErrorHandler()) {
            getUserBasicInfoUseCase.execute(false).let { userLogged = it.toPresentationUserBasic() }
            // Recomputed after the user arrives because images may already be set and their
            // permission depends on the user.
            updatePermissions()
        }
    }

    private fun updateCompetition() {
        viewModelScope.launch(UpdateCompetitionErrorHandler()) {
            _updateResult.postEventLoading(false)
            // name!! relies on submitUpdate only calling this while canSubmitEdit is true, which
            // requires a non-null name.
            updateCompetition.execute(CreateCompetitionUseCase.CreateCompetitionRequest(info.id, info.name!!, info.description, info.logo?.id, info.background?.id))
            _updateResult.postEventSuccess(null)
        }
    }

    /**
     * Uploads the file as an avatar, falling back to image/jpeg when getMimeType returns null,
     * then stores the result as the logo and republishes images and permissions.
     */
    private fun uploadAvatar(path: String) {
        viewModelScope.launch(AvatarUploadErrorHandler()) {
            _imageUploadResult.postEventLoading()
            uploadImage.execute(UploadImage.UploadImageParams(File(path), path.getMimeType()
                    ?: "image/jpeg", ImageRemote.ImageType.AVATAR)).let {
                it.remoteImageToPresentation()
            }.also {
                _imageUploadResult.postEventSuccess(null)
                setInfo(info.copy(logo = it))
                emitImages()
            }
        }
    }

    /**
     * Same flow as uploadAvatar with the header image type; the result replaces background instead
     * of logo.
     */
    private fun uploadHeader(path: String) {
        viewModelScope.launch(HeaderUploadErrorHandler()) {
            _imageUploadResult.postEventLoading()
            uploadImage.execute(UploadImage.UploadImageParams(File(path), path.getMimeType()
                    ?: "image/jpeg", ImageRemote.ImageType.HEADER)).let {
                it.remoteImageToPresentation()
            }.also {
                _imageUploadResult.postEventSuccess(null)
                setInfo(info.copy(background = it))
                emitImages()
            }
        }
    }

    /**
     * Single write path for info, so the submit flag never lags behind the form state.
     */
    private fun setInfo(info: CompetitionInfo) {
        this.info = info
        updateValidity()
    }

    /**
     * Uses setValue, which must run on the main thread; callers are screen callbacks or
     * viewModelScope coroutines, which run on the main dispatcher.
     */
    private fun emitImages() {
        _images.value = Pair(info.logo, info.background)
        updatePermissions()
    }

    /**
     * Each flag is true only when the image is set, the user is loaded and the user holds the
     * matching permission; for example, a logo with userLogged still null gives false for the
     * first flag.
     */
    private fun updatePermissions() {
        _permissions.value = Pair(info.logo?.let {
            userLogged?.let { user ->
                user.hasBasicPermission(UserPresentation.Permission.UPLOAD_AVATAR)
            }
        }
                ?: false, info.background?.let {
            userLogged?.let { user ->
                user.hasBasicPermission(UserPresentation.Permission.UPLOAD_HEADER)
            }
        }
                ?: false)
    }

    /**
     * In create mode a template plus a name of "Cup" gives true, and removing the name gives
     * false; edit mode also needs both images but ignores template.
     */
    private fun updateValidity() {
        if (editMode) {
            _canSubmitEdit.value = (info.background != null) && (info.name != null) && (info.logo != null)
        } else {
            _canSubmitCreate.value = (info.template != null) && (info.name != null)
        }
    }

    private fun onCompetitionsLoaded() {

    }

    /**
     * Checks the flag computed from the latest info rather than re-validating here.
     */
    fun submitCreate() {
        if (_canSubmitCreate.value == true) {
            createCompetition()
        }
    }

    /**
     * Not gated by any flag, unlike the other submit methods.
     */
    fun submitDelete() {
        deleteCompetition()
    }

    fun submitUpdate() {
        if (_canSubmitEdit.value == true) {
            updateCompetition()
        }
    }

    /**
     * Reloads user and templates only; info, editMode and the images already chosen stay as they
     * are.
     */
    fun reload() {
        loadUserInfo()
        loadCompetitions()
    }

    /**
     * Takes the template's logo and header as the starting images, replacing any uploaded before.
     */
    fun selectTemplate(template: CompetitionPresentation) {
        setInfo(info.copy(template = template, logo = template.logo, background = template.header))
        emitImages()
    }

    /**
     * Builds a fresh CompetitionInfo, so any template chosen earlier is dropped; editMode is set
     * first so the setInfo call already updates canSubmitEdit.
     */
    fun startEdit(competition: CompetitionPresentation) {
        editMode = true
        setInfo(CompetitionInfo(id = competition.id,
                name = competition.description.title,
                description = competition.description.shortDescription,
                logo = competition.logo,
                background = competition.header))
        emitImages()
        updateValidity()
    }

    /**
     * Input is trimmed and blank text is stored as null; the validation result is computed from
     * the trimmed text.
     */
    fun onNameChanged(s: CharSequence) {
        s.toString().trim().let {
            setInfo(info.copy(description = if (it.isBlank()) null else it))
            _nameError.value = it.validateCompetitionDescription()
        }
    }

    /**
     * Trimmed blank input becomes a null name, which turns the submit flag off in both modes.
     */
    fun onDescriptionChanged(s: CharSequence) {
        s.toString().trim().let {
            setInfo(info.copy(name = if (it.isBlank()) null else it))
            _descriptionError.value = it.validateCompetitionName()
        }
    }

    /**
     * Starts an upload immediately; the logo changes only after the server responds.
     */
    fun onAvatarSelected(path: String) {
        uploadAvatar(path)
    }

    fun onHeaderSelected(path: String) {
        uploadHeader(path)
    }

    /**
     * Installed in the launch context, so any exception thrown by the create coroutine lands here
     * instead of propagating.
     */
    private inner class SaveCompetitionErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // A server error with code 3084 is reported with its own action
            if (exceptionToErrors(exception).any { it.code == 3084 }) {
                _createResult.postEventError(Success)
            } else {
                _createResult.postEventError(Submit)
            }
        }
    }

    private inner class DeleteCompetitionErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Called for its side effects only; its returned list is ignored here, as in the
            // handlers below.
            exceptionToErrors(exception)
            _deleteResult.postEventError(Submit)
        }
    }

    /**
     * Clears the cached list so stale templates are not kept after a failed load.
     */
    private inner class LoadCompetitionsErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exceptionToErrors(exception)
            competitions = emptyList()
            _competitionList.postError(Submit)
        }
    }

    /**
     * Posts nothing to the screen; the user simply stays null, which keeps both permission flags
     * false on the next update.
     */
    private inner class LoadUserErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exceptionToErrors(exception)
            userLogged = null
        }
    }

    private inner class UpdateCompetitionErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exceptionToErrors(exception)
            _updateResult.postEventError(Submit)
        }
    }

    /**
     * Shares imageUploadResult with the header upload, so the screen sees one stream of upload
     * outcomes.
     */
    private inner class AvatarUploadErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exceptionToErrors(exception)
            _imageUploadResult.postEventError(Submit)
        }
    }

    private inner class HeaderUploadErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exceptionToErrors(exception)
            _imageUploadResult.postEventError(Submit)
        }
    }
}

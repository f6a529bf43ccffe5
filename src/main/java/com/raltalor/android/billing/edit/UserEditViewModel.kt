/*
 * Drives a user-editing screen: it loads the user and profile once, then each setter sends one
 * field to the matching update use case and reports progress through LiveData. The loaded object
 * in currentUser is both the base each request is built from and the thing replaced with the
 * server's result on success. Setters fill a pending update object and then launch a coroutine,
 * and each kind of call has its own CoroutineExceptionHandler that posts an error event. Image
 * uploads chain into a user update, so an avatar or header change needs two network calls in
 * order. Until loadUser succeeds, user and profile edits and password reset are silently skipped.
 */
package com.raltalor.android.billing.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.auth.usecase.PasswordResetUseCase
import com.raltalor.android.user.mapper.UserMapper
import com.raltalor.android.user.usecase.GetUserWithProfileUseCase
import com.raltalor.android.user.usecase.UpdateUserUseCase
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.extensions.getMimeType
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.hasSameContent
import com.raltalor.android.common.presentation.extensions.postError
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.common.presentation.extensions.postEventError
import com.raltalor.android.common.presentation.extensions.postEventLoading
import com.raltalor.android.common.presentation.extensions.postEventSuccess
import com.raltalor.android.common.presentation.extensions.postLoading
import com.raltalor.android.common.presentation.extensions.postSuccess
import com.raltalor.android.events.mapper.remoteImageToPresentation
import com.raltalor.android.common.presentation.model.SportPresentation
import com.raltalor.android.common.presentation.observer.Event
import com.raltalor.android.common.remote.model.ImageRemote
import com.raltalor.android.settings.factory.UpdateProfileUseCase
import com.raltalor.android.usecase.UploadImage
import com.raltalor.android.user.presentation.model.UserPresentation
import com.raltalor.android.user.presentation.model.UserProfilePresentation
import com.raltalor.android.user.presentation.model.UserProfileUpdatePresentation
import com.raltalor.android.user.presentation.model.UserUpdatePresentation
import com.raltalor.android.user.presentation.model.UserWithProfilePresentation
import java.io.File
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * ViewModel para tela de edição de Usuário, tem foco na gestão de seus principais dados:
 * - Nome
 * - Apelido
 * - Telefone
 * - Sexo
 * - Imagens
 * - Altura
 * - Data Nascimento
 *
 * Além disso outra função é dar suporte para que usuário possa pedir
 * reset de senha
 */
open class UserEditViewModel(
    private val getUserEditableDetailsUseCase: GetUserWithProfileUseCase,
    private val uploadImageUseCase: UploadImage,
    private val updateUserUseCase: UpdateUserUseCase,
    private val updateProfileUseCase: UpdateProfileUseCase,
    private val resetPasswordUseCase: PasswordResetUseCase
) : BaseViewModel() {

    /* Loaded user with profile */
    private var currentUser: UserWithProfilePresentation? = null

    /**
     * Holds screen state rather than one-shot events, so it carries the whole loaded user, or
     * after a failed edit a copy of only the user part or only the profile part; observers must
     * accept all three payload types.
     */
    private val userLiveData = MutableLiveData<ViewAction>()
    /**
     * These five streams wrap each ViewAction in Event, the file's wrapper for one-shot results
     * such as a loading, success or error for a single request.
     */
    private val userUpdateLiveData = MutableLiveData<Event<ViewAction>>()
    private val profileUpdateLiveData = MutableLiveData<Event<ViewAction>>()
    private val avatarUploadLiveData = MutableLiveData<Event<ViewAction>>()
    private val headerUploadLiveData = MutableLiveData<Event<ViewAction>>()
    private val resetPasswordLiveData = MutableLiveData<Event<ViewAction>>()

    /**
     * Each setter replaces these objects outright with a fresh one holding only its own field, so
     * a request carries a single change and any earlier unsent value is dropped.
     */
    private var pendingUserUpdate = UserUpdatePresentation()
    private var pendingProfileUpdate = UserProfileUpdatePresentation()

    /**
     * Handles failures of loadUser by posting an error to the state stream, leaving currentUser
     * null if no load has succeeded yet.
     */
    inner class LoadUserErrorHandler : CoroutineExceptionHandler {

        // Returning the CoroutineExceptionHandler key is what lets launch find this element in the
        // context and route uncaught exceptions here.
        override val key: CoroutineContext.Key<*>
            get() = CoroutineExceptionHandler

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            handleExceptions(exception)
            userLiveData.postError(Submit)
        }
    }

    /**
     * Loading starts as soon as the ViewModel is built, so observers of observeUser first see a
     * loading state.
     */
    init {
        loadUser()
    }

    /**
     * Both getters return null until the first load has finished.
     */
    fun getProfile(): UserProfilePresentation? {
        return currentUser?.profile
    }

    fun getUser(): UserPresentation? {
        return currentUser?.user
    }

    fun observeUser(): LiveData<ViewAction> = userLiveData

    fun observeResetPassword(): LiveData<Event<ViewAction>> = resetPasswordLiveData

    fun observeProfileUpdate(): LiveData<Event<ViewAction>> = profileUpdateLiveData

    fun observeUserUpdate(): LiveData<Event<ViewAction>> = userUpdateLiveData

    fun observeAvatarUpload(): LiveData<Event<ViewAction>> = avatarUploadLiveData

    fun observeHeaderUpload(): LiveData<Event<ViewAction>> = headerUploadLiveData

    /**
     * On a failed profile edit the pending change is discarded, an error event is posted, and a
     * copy of the last known profile is pushed to the state stream so the screen can redraw with
     * the unchanged values.
     */
    inner class UpdateProfileErrorHandler : CoroutineExceptionHandler {

        override val key: CoroutineContext.Key<*>
            get() = CoroutineExceptionHandler

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            handleExceptions(exception)
            // If no user was ever loaded, nothing is posted at all, not even the error event.
            currentUser?.let {
                pendingProfileUpdate = UserProfileUpdatePresentation()
                profileUpdateLiveData.postEventError(Submit)
                userLiveData.postSuccess(it.profile.copy())
            }
        }
    }

    /**
     * Does nothing when no user is loaded; otherwise sends the current profile together with the
     * pending change and swaps in the profile the use case returns.
     */
    private fun updateProfile() {
        currentUser?.let {
            viewModelScope.launch(UpdateProfileErrorHandler()) {
                profileUpdateLiveData.postEventLoading(false)

                // The mapper converts both the full current profile and the one-field delta to
                // domain objects; the use case receives both.
                updateProfileUseCase.execute(
                    UpdateProfileUseCase.ProfileUpdateParams(
                        UserMapper.toDomainUserProfile(it.profile),
                        UserMapper.toDomainUserProfileUpdate(pendingProfileUpdate)
                    )
                ).let { profile ->
                    currentUser?.also { user ->
                        user.profile = UserMapper.toPresentationUserProfile(profile)

                        // Only the event stream is told of success; the state stream is not
                        // reposted, although currentUser already holds the new profile.
                        profileUpdateLiveData.postEventSuccess(null, false)
                    }
                }
            }
        }
    }

    /**
     * Mirrors the profile handler: drop the pending user change, post the error event and repost a
     * copy of the last loaded user.
     */
    inner class UpdateUserErrorHandler : CoroutineExceptionHandler {

        override val key: CoroutineContext.Key<*>
            get() = CoroutineExceptionHandler

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            handleExceptions(exception)
            currentUser?.let { user ->
                pendingUserUpdate = UserUpdatePresentation()
                userUpdateLiveData.postEventError(Submit)
                userLiveData.postSuccess(user.user.copy())
            }
        }
    }

    /**
     * Same pattern as updateProfile, but for the user part; it is also the second step of both
     * image uploads.
     */
    private fun updateUser() {
        currentUser?.let {
            viewModelScope.launch(UpdateUserErrorHandler()) {
                userUpdateLiveData.postEventLoading(false)

                updateUserUseCase.execute(
                    UpdateUserUseCase.UpdateParams(
                        UserMapper.toDomainUser(it.user),
                        UserMapper.toDomainUserUpdate(pendingUserUpdate)
                    )
                ).let { user ->
                    currentUser?.also {
                        // Replaces only the user part of the shared object, leaving the profile
                        // untouched.
                        it.user = UserMapper.toPresentationUser(user)

                        userUpdateLiveData.postEventSuccess(null, false)
                    }
                }
            }
        }
    }

    /**
     * Failures only post an error event; no other state is touched.
     */
    inner class ResetPasswordErrorHandler : CoroutineExceptionHandler {

        override val key: CoroutineContext.Key<*>
            get() = CoroutineExceptionHandler

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            handleExceptions(exception)
            resetPasswordLiveData.postEventError(Submit)
        }
    }

    /**
     * Posts loading, then success once the use case returns without throwing.
     */
    private fun resetPassword(email: String) {
        viewModelScope.launch(ResetPasswordErrorHandler()) {
            resetPasswordLiveData.postEventLoading(false)

            resetPasswordUseCase.execute(email)

            resetPasswordLiveData.postEventSuccess(null)
        }
    }

    /**
     * Only the upload step reports here; once the upload has succeeded, a failure of the follow-up
     * user update goes to the user update stream instead.
     */
    inner class AvatarUploadErrorHandler : CoroutineExceptionHandler {

        override val key: CoroutineContext.Key<*>
            get() = CoroutineExceptionHandler

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            handleExceptions(exception)
            avatarUploadLiveData.postEventError(Submit)
        }
    }

    /**
     * Uploads the file, reports the new image, then saves it on the user through updateUser.
     */
    private fun uploadAvatarImage(path: String) {
        viewModelScope.launch(AvatarUploadErrorHandler()) {
            avatarUploadLiveData.postEventLoading(false)

            // When getMimeType returns null for the path, the upload falls back to image/jpeg.
            val newImage = uploadImageUseCase.execute(
                UploadImage.UploadImageParams(
                    File(path),
                    path.getMimeType() ?: "image/jpeg",
                    ImageRemote.ImageType.AVATAR
                )
            ).remoteImageToPresentation()

            avatarUploadLiveData.postEventSuccess(newImage, false)

            // Overwrites any other pending user change with one that sets only the avatar.
            pendingUserUpdate = UserUpdatePresentation(
                avatar = newImage
            )

            // This launches a separate coroutine with UpdateUserErrorHandler, and it does nothing
            // if no user has been loaded, even though the upload itself went through.
            updateUser()
        }
    }

    inner class HeaderUploadErrorHandler : CoroutineExceptionHandler {
        override val key: CoroutineContext.Key<*>
            get() = CoroutineExceptionHandler

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            handleExceptions(exception)
            headerUploadLiveData.postEventError(Submit)
        }
    }

    /**
     * Same flow as the avatar upload, but typed HEADER and reported on the header stream.
     */
    private fun uploadHeaderImage(path: String) {
        viewModelScope.launch(HeaderUploadErrorHandler()) {
            headerUploadLiveData.postEventLoading(false)

            val newImage = uploadImageUseCase.execute(
                UploadImage.UploadImageParams(
                    File(path),
                    path.getMimeType() ?: "image/jpeg",
                    ImageRemote.ImageType.HEADER
                )
            ).remoteImageToPresentation()

            headerUploadLiveData.postEventSuccess(newImage, false)

            pendingUserUpdate = UserUpdatePresentation(
                header = newImage
            )

            updateUser()
        }
    }

    /**
     * Load user and profile details.
     */
    open fun loadUser() {
        // Can be called again to reload; every call replaces currentUser with fresh data.
        viewModelScope.launch(LoadUserErrorHandler()) {
            userLiveData.postLoading()

            // Unit is passed because this use case takes no input.
            getUserEditableDetailsUseCase.execute(Unit).also {
                currentUser = UserMapper.toPresentationUserWithProfile(it)
                userLiveData.postSuccess(currentUser)
            }
        }
    }

    /**
     * Uses the email of the loaded user, so it is a no-op before the first load completes.
     */
    open fun requestResetPassword() {
        currentUser?.also {
            resetPassword(it.user.email)
        }
    }

    /**
     * Each profile setter follows this shape: set a single field, then send it at once.
     */
    open fun setBio(bioResume: String) {
        pendingProfileUpdate = UserProfileUpdatePresentation(bioResume = bioResume)
        updateProfile()
    }

    open fun setBirthDate(birthDate: Date) {
        pendingUserUpdate = UserUpdatePresentation(birthDate = birthDate)
        updateUser()
    }

    open fun setCountry(country: String) {
        pendingUserUpdate = UserUpdatePresentation(country = country)
        updateUser()
    }

    /**
     * The password is sent in the same update as the new email.
     */
    open fun setEmail(email: String, password: String) {
        pendingUserUpdate = UserUpdatePresentation(password = password, email = email)
        updateUser()
    }

    open fun setFirstName(firstName: CharSequence) {
        pendingUserUpdate = UserUpdatePresentation(firstName = firstName.toString())
        updateUser()
    }

    /**
     * The height value is sent through the fullStake field of the profile update.
     */
    open fun setHeight(height: Double) {
        pendingProfileUpdate = UserProfileUpdatePresentation(fullStake = height)
        updateProfile()
    }

    open fun setGender(gender: UserProfilePresentation.Gender) {
        pendingProfileUpdate = UserProfileUpdatePresentation(gender = gender)
        updateProfile()
    }

    open fun setLastName(lastName: CharSequence) {
        pendingUserUpdate = UserUpdatePresentation(lastName = lastName.toString())
        updateUser()
    }

    open fun setPhone(phone: CharSequence) {
        pendingProfileUpdate = UserProfileUpdatePresentation(phone = phone.toString())
        updateProfile()
    }

    open fun setSports(sports: List<SportPresentation>) {
        // For example, current sport ids 1 and 2 against a selection of 1, 2 and 4 do not match,
        // so an update is sent; without a loaded user nothing happens.
        currentUser?.also {
            // Only update when the selected sport ids differ from the current ones
            if (!sports.map { sport -> sport.id }.hasSameContent(it.profile.sports.map { sport -> sport.id })) {
                pendingProfileUpdate = UserProfileUpdatePresentation(sports = sports)
                updateProfile()
            }
        }
    }

    open fun setUsername(username: String) {
        pendingUserUpdate = UserUpdatePresentation(username = username)
        updateUser()
    }

    /**
     * Both image setters take a local file path, which is read by the upload use case.
     */
    open fun setAvatar(path: String) {
        uploadAvatarImage(path)
    }

    open fun setHeader(path: String) {
        uploadHeaderImage(path)
    }
}

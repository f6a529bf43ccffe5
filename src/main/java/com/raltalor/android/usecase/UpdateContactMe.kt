package com.raltalor.android.usecase

import com.raltalor.android.user.remote2.UserRemoteDataSource
import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.user.remote.model.ContactMeByRemote

/**
 * Runs on Dispatchers.IO through SuspendUseCase.invoke, so a failed check below surfaces to the
 * caller as an IllegalStateException.
 */
open class UpdateContactMe(private val userRepository: UserRemoteDataSource) : SuspendUseCase<Unit, UpdateContactMe.ContactMeParams>() {

    override suspend fun buildUseCase(params: ContactMeParams) {
        if (params.contactId != null) {
            // A contact update needs both remote and email. If either is null, this throws before
            // updateContact is called.
            check(params.remote != null)
            check(params.email != null)

            userRepository.updateContact(params.contactId, params.name, params.message,
                    params.contactTitle, params.surname, params.remote, params.email)
        } else {
            check(params.name != null)

            userRepository.sendContactFormToRaltalor(params.name, params.message)
        }
    }


    class ContactMeParams(val contactId: Int?,
                          val name: String?,
                          val message: String,
                          val contactTitle: String?,
                          val surname: String?,
                          val remote: ContactMeByRemote?,
                          val email: String?)
}

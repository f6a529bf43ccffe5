/*
 * Sends a contact request through the user remote data source, either updating an existing contact
 * or submitting a general contact form, depending on whether contactId is set.
 */
package com.raltalor.android.usecase

import com.raltalor.android.user.remote2.UserRemoteDataSource
import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.user.remote.model.ContactMeByRemote

open class UpdateContactMe(private val userRepository: UserRemoteDataSource) : SuspendUseCase<Unit, UpdateContactMe.ContactMeParams>() {

    override suspend fun buildUseCase(params: ContactMeParams) {
        if (params.contactId != null) {
            // A contact update needs both contactMeBy and number. If either is null, this throws before
            // updateContact is called.
            check(params.contactMeBy != null)
            check(params.number != null)

            userRepository.updateContact(params.contactId, params.subject, params.message,
                    params.book, params.username, params.contactMeBy, params.number)
        } else {
            // With no contactId this becomes a plain contact form that needs a subject; a null
            // subject throws IllegalStateException before anything is sent.
            check(params.subject != null)

            userRepository.sendContactFormToRaltalor(params.subject, params.message)
        }
    }


    /**
     * Only message is non-null; which other fields must be set depends on contactId, as
     * buildUseCase checks.
     */
    class ContactMeParams(val contactId: Int?,
                          val subject: String?,
                          val message: String,
                          val book: String?,
                          val username: String?,
                          val contactMeBy: ContactMeByRemote?,
                          val number: String?)
}

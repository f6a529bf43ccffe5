/*
 * Merges a partial billing update into the previously known billing details to produce the new
 * domain state, then sends only the update to UserRemoteDataSource. For each field, a non-null
 * value in the update wins and a null keeps the old value, so this merge can never clear a field
 * to null. The merged object is built before the remote call and is returned only if that call
 * does not throw.
 */
package com.raltalor.android.user.usecase

import com.raltalor.android.user.remote2.UserRemoteDataSource
import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.user.domain.model.UserBillingDetailsDomain
import com.raltalor.android.user.remote.model.UserBillingDetailsRemote
import com.raltalor.android.user.remote.model.UserBillingDetailsUpdateRemote

open class UpdateUserBillingDetailsUseCase(
    private val userRepository: UserRemoteDataSource
) : SuspendUseCase<UserBillingDetailsDomain, UpdateUserBillingDetailsUseCase.UserBillingUpdateParams>() {

    /**
     * Holds the last known billing details, which supply userId and the fallback for every field,
     * alongside the partial update that is sent.
     */
    class UserBillingUpdateParams(
        val billingInfoOld: UserBillingDetailsRemote,
        val billingInfoUpdate: UserBillingDetailsUpdateRemote
    )

    // Fields missing from the update keep their old values; the update is then sent
    override suspend fun buildUseCase(params: UserBillingUpdateParams): UserBillingDetailsDomain =
        UserBillingDetailsDomain(
            userId = params.billingInfoOld.userId,
            firstName = params.billingInfoUpdate.firstName ?: params.billingInfoOld.firstName,
            lastName = params.billingInfoUpdate.lastName ?: params.billingInfoOld.lastName,
            nif = params.billingInfoUpdate.nif ?: params.billingInfoOld.nif,
            nifDocumentObverseUploaded = params.billingInfoUpdate.nifDocumentObverse?.run {
                /**
                 * Any non-null obverse document counts as uploaded, and its content is never read
                 * here. For example, an old value of false with a document present gives true,
                 * while a null document keeps false.
                 */
                true
            } ?: params.billingInfoOld.nifDocumentObverseUploaded,
            nifDocumentReverseUploaded = params.billingInfoUpdate.nifDocumentReverse?.run {
                // The same rule applies to the reverse document.
                true
            } ?: params.billingInfoOld.nifDocumentReverseUploaded,
            employmentSituation = params.billingInfoUpdate.employmentSituation
                ?: params.billingInfoOld.employmentSituation,
            paymentType = params.billingInfoUpdate.paymentType ?: params.billingInfoOld.paymentType,
            paypalAccount = params.billingInfoUpdate.paypalAccount
                ?: params.billingInfoOld.paypalAccount,
            bankAccountNumber = params.billingInfoUpdate.bankAccountNumber
                ?: params.billingInfoOld.bankAccountNumber,
            addressLine1 = params.billingInfoUpdate.addressLine1
                ?: params.billingInfoOld.addressLine1,
            addressLine2 = params.billingInfoUpdate.addressLine2
                ?: params.billingInfoOld.addressLine2,
            city = params.billingInfoUpdate.city ?: params.billingInfoOld.city,
            province = params.billingInfoUpdate.province ?: params.billingInfoOld.province,
            postalCode = params.billingInfoUpdate.postalCode ?: params.billingInfoOld.postalCode,
            country = params.billingInfoUpdate.country ?: params.billingInfoOld.country,
            bic = params.billingInfoUpdate.bic ?: params.billingInfoOld.bic,
            fiscalCertificateUploaded = params.billingInfoUpdate.fiscalCertificate?.run {
                // A non-null fiscal certificate likewise sets the flag to true; otherwise the old
                // flag stays.
                true
            } ?: params.billingInfoOld.fiscalCertificateUploaded
        ).apply {
            // This call sits inside apply, so the expression still yields the merged object and
            // the call's own return value is ignored.
            userRepository.updateBillingDetails(params.billingInfoUpdate)
        }
}

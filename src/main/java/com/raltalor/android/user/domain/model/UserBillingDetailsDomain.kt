/*
 * Holds one user's billing and payout details, keyed by userId. Every text field is nullable,
 * while the three upload flags are non-null Booleans. Employment situation and payment type reuse
 * the remote enums and may be null.
 */
package com.raltalor.android.user.domain.model

import com.raltalor.android.user.remote.model.UserBillingDetailsRemote

class UserBillingDetailsDomain(
    val userId: Int,
    val firstName: String?,
    val lastName: String?,
    val nif: String?,
    val nifDocumentObverseUploaded: Boolean,
    val nifDocumentReverseUploaded: Boolean,
    val employmentSituation: UserBillingDetailsRemote.EmploymentSituationType?,
    val paymentType: UserBillingDetailsRemote.PaymentType?,
    val paypalAccount: String?,
    val bankAccountNumber: String?,
    val addressLine1: String?,
    val addressLine2: String?,
    val city: String?,
    val province: String?,
    val postalCode: String?,
    val country: String?,
    val bic: String?,
    val fiscalCertificateUploaded: Boolean,
)

/*
 * Billing update payload. It has no userId, and the three document fields take nullable Long
 * values rather than the upload flags of UserBillingDetailsRemote. It reuses that class's two
 * enums.
 */
package com.raltalor.android.user.remote.model

class UserBillingDetailsUpdateRemote(
        val firstName: String?,
        val lastName: String?,
        val nif: String?,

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
        val nifDocumentObverse: Long?,
        val nifDocumentReverse: Long?,
        val bic: String?,
        val fiscalCertificate: Long?
)

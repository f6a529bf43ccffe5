/*
 * Billing details of one user as read back from the remote side: name and tax number, payout
 * method with PayPal or bank fields, postal address, and flags for uploaded documents. The
 * document parts appear only as Booleans here.
 */
package com.raltalor.android.user.remote.model

class UserBillingDetailsRemote(
        val userId: Int,

        val firstName: String?,
        val lastName: String?,
        val nif: String?,

        val nifDocumentObverseUploaded: Boolean,
        val nifDocumentReverseUploaded: Boolean,

        val employmentSituation: EmploymentSituationType?,
        val paymentType: PaymentType?,
        val paypalAccount: String?,

        val bankAccountNumber: String?,
        val addressLine1: String?,
        val addressLine2: String?,
        val city: String?,
        val province: String?,
        val postalCode: String?,
        val country: String?,
        val bic: String?,
        val fiscalCertificateUploaded: Boolean
) {

    /**
     * Reused by UserBillingDetailsUpdateRemote, so adding a value affects both reading and
     * updating.
     */
    enum class EmploymentSituationType {
        SELF_EMPLOYED,
        OTHER
    }

    enum class PaymentType {
        PAYPAL,
        BANK
    }
}

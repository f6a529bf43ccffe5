/*
 * Holds a user's billing details for display: name, nif, tax document and certificate upload
 * flags, employment situation, payment method and address. Apart from userId and the Boolean
 * flags, every field is nullable.
 */
package com.raltalor.android.user.presentation.model

class UserBillingDetailsPresentation(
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
    val fiscalCertificateUploaded: Boolean,
    val canUploadTaxCertificate: Boolean,
) {
    enum class EmploymentSituationType {
        SELF_EMPLOYED,
        OTHER
    }

    /**
     * Only two payment methods exist; paypalAccount and bankAccountNumber sit beside this as
     * separate nullable fields.
     */
    enum class PaymentType {
        PAYPAL, BANK
    }
}

/*
 * Carries a partial billing update in which every field defaults to null, so a caller can set only
 * some values and leave the rest null. It reuses the enums nested in
 * UserBillingDetailsPresentation, and documents are passed as Long values instead of upload flags.
 */
package com.raltalor.android.user.presentation.model

class UserBillingDetailsUpdatePresentation(
    val nif: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val employmentSituation: UserBillingDetailsPresentation.EmploymentSituationType? = null,
    val paymentType: UserBillingDetailsPresentation.PaymentType? = null,
    val paypalAccount: String? = null,
    val bankAccountNumber: String? = null,
    val addressLine1: String? = null,
    val addressLine2: String? = null,
    val city: String? = null,
    val province: String? = null,
    val postalCode: String? = null,
    val country: String? = null,
    val nifDocumentObverse: Long? = null,
    val nifDocumentReverse: Long? = null,
    val bic: String? = null,
    val fiscalCertificate: Long? = null,
)

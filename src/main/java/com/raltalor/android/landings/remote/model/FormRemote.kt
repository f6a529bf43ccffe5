/*
 * Carries a form definition with its elements, response permissions, required role and the
 * caller's latest response when the server sends one.
 */
package com.raltalor.android.landings.remote.model

data class FormRemote(
    val id: Long,

    val name: String,

    val title: String?,

    val successfulUrl: String?,

    val authRequired: Boolean,

    val allowMultipleResponses: Boolean,

    val allowUpdateResponse: Boolean,

    val roleId: Int?,

    val elements: List<FormElementRemote>,

    val answered: Boolean?,

    val lastResponse: FormResponseRemote?
)

/*
 * Holds a pending consent, its optional page and whether it is required.
 */
package com.raltalor.android.landings.remote.model

class ConsentRemote(
    val id: Long,

    val pageId: Long?,

    val required: Boolean
)

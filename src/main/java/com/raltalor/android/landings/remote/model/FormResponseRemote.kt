/*
 * Records one submitted response, when it was last updated and the elements it holds.
 */
package com.raltalor.android.landings.remote.model

import java.util.Date

class FormResponseRemote(
    val id: Long,

    val updatedAt: Date,

    val elements: List<FormElementRemote>
)

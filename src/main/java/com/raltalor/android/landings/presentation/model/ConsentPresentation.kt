/*
 * Plain data model for one consent entry, with an optional page id and a required flag.
 */
package com.raltalor.android.landings.presentation.model

class ConsentPresentation (
        val id: Long,
        val pageId: Long?,
        val required: Boolean
)

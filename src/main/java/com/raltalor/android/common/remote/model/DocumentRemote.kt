/*
 * Identifies a document by its numeric Long id alone.
 */
package com.raltalor.android.common.remote.model

class DocumentRemote (
    val id: Long
)

/*
 * Uploads a file and its MIME type through MediaRemote as a document and returns the resulting
 * DocumentRemote, with SuspendUseCase running the call on Dispatchers.IO.
 */
package com.raltalor.android.usecase

import com.raltalor.android.common.remote.MediaRemote
import com.raltalor.android.common.remote.model.DocumentRemote
import com.raltalor.android.common.usecase.SuspendUseCase
import java.io.File

open class UploadDocument(private val mediaRemote: MediaRemote) : SuspendUseCase<DocumentRemote, UploadDocument.UploadDocumentParams>() {

    override suspend fun buildUseCase(params: UploadDocumentParams): DocumentRemote {
        return mediaRemote.uploadDocument(params.file, params.mime)
    }

    class UploadDocumentParams(val file: File, val mime: String)
}

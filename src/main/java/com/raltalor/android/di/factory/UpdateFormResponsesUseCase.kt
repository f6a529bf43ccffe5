/*
 * Submits form answers to the landings remote API after uploading the local image files listed in
 * imagesToUpload, keyed by field id with file paths as values. Each file is sent as image/jpeg
 * with type POST. The uploads run one after another, and the returned ids are merged into the
 * caller's value map before it is submitted.
 */
package com.raltalor.android.di.factory

import com.raltalor.android.common.remote.MediaRemote
import com.raltalor.android.common.remote.model.ImageRemote
import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.landings.remote.LandingsRemoteApi
import java.io.File

open class UpdateFormResponsesUseCase(
    private val landingRemote: LandingsRemoteApi,
    private val mediaRemote: MediaRemote,
) : SuspendUseCase<Unit, UpdateFormResponsesUseCase.UpdateFormResponsesParams>() {

    override suspend fun buildUseCase(params: UpdateFormResponsesParams) {
        // Upload each local image and store its resulting id as the field value
        val uploadedImages = params.imagesToUpload.map { entry ->
            entry.key to mediaRemote.uploadImage(
                File(entry.value),
                mimeType = "image/jpeg",
                type = ImageRemote.ImageType.POST,
            ).id
        }

        // putAll changes the caller's map, and an uploaded id replaces any value already stored
        // for the same field id.
        params.formValueParameter.putAll(uploadedImages)

        // This call runs only after every upload has returned, so a failed upload stops the method
        // before anything is submitted.
        landingRemote.updateFormResponses(params.formId, params.formValueParameter)
    }

    class UpdateFormResponsesParams(
        val formId: Long,
        val formValueParameter: MutableMap<Long, Any>,
        val imagesToUpload: MutableMap<Long, String>,
    )
}

/*
 * Turns local files into multipart parts and sends them through MediaService. Each upload wraps
 * the file with createFilePart under a fixed part name. Image uploads add an imageType field, and
 * video uploads add an optional previewImageId field. The server's response object is returned
 * unchanged.
 */
package com.raltalor.android.common.remote

import com.raltalor.android.common.remote.model.ImageRemote
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class MediaRemoteDataSource(
    private val mediaService: MediaService
) : MediaRemote {

    /**
     * The file's own name becomes the part's filename. toMediaTypeOrNull gives null for a
     * malformed mime type, and the body is then sent without a content type.
     */
    private fun File.createFilePart(mimeType: String, partName: String): MultipartBody.Part =
        MultipartBody.Part.createFormData(
            partName,
            name,
            asRequestBody(mimeType.toMediaTypeOrNull())
        )

    override suspend fun uploadDocument(file: File, mimeType: String) = mediaService.uploadDocument(
        document = file.createFilePart(mimeType, "document")
    )

    /**
     * The audio file goes to the video upload endpoint under the "video" part name, the same name
     * uploadVideo uses.
     */
    override suspend fun uploadAudio(file: File, mimeType: String) = mediaService.uploadAudio(
        audio = file.createFilePart(mimeType, "video")
    )

    /**
     * The enum's constant name is sent as a plain text form field.
     */
    override suspend fun uploadImage(file: File, mimeType: String, imageType: ImageRemote.ImageType) =
        mediaService.uploadImage(
            imageType = MultipartBody.Part.createFormData("imageType", imageType.name),
            image = file.createFilePart(mimeType, "image")
        )

    override suspend fun uploadVideo(
        file: File,
        mimeType: String,
        previewImageId: Long?
    ) = mediaService.uploadVideo(
        previewImageId = previewImageId?.let {
            // A null id gives a null part, which Retrofit leaves out of the request.
            MultipartBody.Part.createFormData("previewImageId", it.toString())
        },
        video = file.createFilePart(mimeType, "video")
    )
}

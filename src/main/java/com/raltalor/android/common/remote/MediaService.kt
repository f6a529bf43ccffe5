/*
 * Declares the Retrofit multipart upload endpoints. Each part arrives already built as a
 * MultipartBody.Part, so the @Part annotations carry no names, and the form field names come from
 * MediaRemoteDataSource.
 */
package com.raltalor.android.common.remote

import com.raltalor.android.common.remote.model.DocumentRemote
import com.raltalor.android.common.remote.model.ImageRemote
import com.raltalor.android.common.remote.model.VideoRemote
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface MediaService {
    @Multipart
    @POST("/api/v1/upload/user-document")
    suspend fun uploadDocument(@Part document: MultipartBody.Part): DocumentRemote

    /**
     * Shares its path and VideoRemote response with uploadVideo.
     */
    @Multipart
    @POST("/api/v1/upload/video")
    suspend fun uploadAudio(@Part audio: MultipartBody.Part): VideoRemote

    @Multipart
    @POST("/api/v1/upload/image")
    suspend fun uploadImage(
        @Part imageType: MultipartBody.Part,
        @Part image: MultipartBody.Part
    ): ImageRemote

    /**
     * The part is nullable, and Retrofit skips it when it is null, so the request then holds only
     * the video.
     */
    @Multipart
    @POST("/api/v1/upload/video")
    suspend fun uploadVideo(
        @Part previewImageId: MultipartBody.Part?,
        @Part video: MultipartBody.Part
    ): VideoRemote
}

/*
 * Runs a foreground Android service that takes a channel message draft from its start intent,
 * uploads at most one attached media file and then publishes the message. onStartCommand checks
 * imagePath, then videoPath, then audioPath, so only the first non-null path is uploaded. Each
 * upload coroutine stores the returned id on the shared state object and then calls
 * publishMessage. All work runs in the base class's main-thread coroutine scope, and progress,
 * success and failure are shown through the base class's notification helpers.
 */
package com.raltalor.android.channels.androidservice

import android.app.Service
import android.content.Intent
import com.raltalor.android.R
import com.raltalor.android.channels.presentation.model.CreateChannelMessageState
import com.raltalor.android.common.presentation.extensions.getMimeType
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.remote.model.ImageRemote
import com.raltalor.android.usecase.UploadImage
import com.raltalor.android.usecase.UploadVideo
import com.raltalor.android.usecase.UploadVideoWithDuration
import com.raltalor.android.channels.chat.viewmodel.mapToPresentation as toMessagePresentation
import com.raltalor.android.f.viewmodel.CreateTipMessageUseCase
import com.raltalor.android.posts.presentation.mapper.mapToUnverifiedTipCreateRemote as toUnverifiedTipCreateRemote
import dagger.android.AndroidInjection
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class PublishChannelMessageService : PublishChatBaseService() {


    /**
     * Creates the message on the server; its result is mapped to the presentation model before it
     * is broadcast.
     */
    @Inject
    lateinit var publishChannelMessage: CreateTipMessageUseCase

    @Inject
    lateinit var uploadImage: UploadImage

    @Inject
    lateinit var uploadVideo: UploadVideoWithDuration

    /**
     * Audio files go through the UploadVideo use case, and the returned id is later sent in the
     * videoId field.
     */
    @Inject
    lateinit var uploadAudio: UploadVideo


    override fun onCreate() {
        // Fills the injected fields before any onStartCommand can use them.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {


        // Without the "DATA" extra there is nothing to publish, so the service stops at once.
        val data = intent.getParcelableExtra<CreateChannelMessageState>("DATA")
        if (data != null) {
            // Passing first as true makes this call startForeground, with empty text and an
            // indeterminate progress bar.
            updateNotification(true, "", true)

            // For example, a state with both imagePath and audioPath uploads only the image and
            // publishes with imageId set.
            if (data.imagePath != null)
                uploadImageAndPublish(data, startId)
            else if (data.videoPath != null)
                uploadVideoAndPublish(data, startId)
            else if (data.audioPath != null)
                uploadAudioAndPublish(data, startId)
            else
                publishMessage(data, startId)

        } else {
            stopSelf()
        }


        // If the process is killed before stopSelf runs, the system restarts the service and
        // redelivers this intent, so the upload and publish start again from the beginning.
        return Service.START_REDELIVER_INTENT
    }


    private fun uploadImageAndPublish(state: CreateChannelMessageState, startId: Int) {
        updateNotification(false, getString(R.string.uploading_media), true)
        // This repeats the caller's null check; a null path takes the elvis branch and reports an
        // error instead of publishing.
        state.imagePath?.let { imagePath ->


            coroutineScope.launch(CoroutineExceptionHandler { _, throwable ->
                throwable.handleExceptions()
                // An exception from the upload ends the service with the generic error, so
                // publishMessage is never reached.
                stopServiceWithError()

            }) {
                val imageParams = UploadImage.UploadImageParams(

                    file = File(imagePath),
                    mime = imagePath.getMimeType() ?: "image/jpeg",
                    type = ImageRemote.ImageType.POST
                )

                val media = uploadImage.execute(imageParams)
                // The state is changed in place so that publishMessage reads the new id.
                state.imageId = media.id
                // publishMessage starts its own coroutine with its own handler, so this upload
                // coroutine ends right after the call.
                publishMessage(state, startId)
            }

        } ?: stopServiceWithError()

    }

    private fun uploadVideoAndPublish(state: CreateChannelMessageState, startId: Int) {
        updateNotification(false, getString(R.string.uploading_media), true)
        state.videoPath?.let { videoPath ->
            coroutineScope.launch(CoroutineExceptionHandler { _, exception ->
                exception.handleExceptions()
                stopServiceWithError()
            }) {
                val videoParams = UploadVideoWithDuration.UploadVideoWithDurationParams(
                    file = File(videoPath),
                    mime = videoPath.getMimeType() ?: "video/mp4",
                    duration = null
                )
                val media = uploadVideo.execute(videoParams)
                state.videoId = media.id
                publishMessage(state, startId)
            }

        } ?: stopServiceWithError()
    }

    private fun uploadAudioAndPublish(state: CreateChannelMessageState, startId: Int) {
        updateNotification(false, getString(R.string.uploading_media), true)
        state.audioPath?.let { audioPath ->
            coroutineScope.launch(CoroutineExceptionHandler { _, exception ->
                exception.handleExceptions()
                stopServiceWithError()
            }) {
                val videoParams = UploadVideo.UploadVideoParams(
                    file = File(audioPath),
                    mime = audioPath.getMimeType() ?: "audio/mpeg"
                )
                val media = uploadAudio.execute(videoParams)
                // Stored as audioId, but it is sent as videoId when the state has no videoId.
                state.audioId = media.id
                publishMessage(state, startId)
            }

        } ?: stopServiceWithError()

    }

    private fun publishMessage(state: CreateChannelMessageState, startId: Int) {
        updateNotification(false, getString(R.string.publishing_message), true)
        // Exceptions from the publish call are handled here, separately from the upload handlers.
        coroutineScope.launch(CoroutineExceptionHandler { _, exception ->
            val exceptions = exception.handleExceptions()
            // error code 3093: the message contains a blacklisted URL
            if (exceptions.any { it.code == 3093 })
                stopServiceWithError(getString(R.string.msg_error_url_in_blacklist))
            else
                stopServiceWithError()
        }) {

            val params = CreateTipMessageUseCase.CreateTipMessageParams(
                    message = state.message,
                    tip = state.tipSelection?.toUnverifiedTipCreateRemote(),
                    imageId = state.imageId,
                    videoId = state.videoId ?: state.audioId
                    )
            // The new message is shown as the first and last of its own group.
            val result = publishChannelMessage.execute(params).toMessagePresentation(
                currentUserId = state.userLoggedId,
                owner = state.owner,
                isFirstMessage = true,
                isLastMessage = true
            )

            showPublishCompleteNotification()
            // Receivers registered with LocalBroadcastManager for this action get the presented
            // message under "MESSAGE".
            val intentTimeline = Intent("com.raltalor.android.NEW_MESSAGE")
            intentTimeline.putExtra("MESSAGE", result)

            sendBroadcastIntent(intentTimeline)
            // The service is stopped only after a successful publish. Failures stop it through
            // stopServiceWithError. A later request still running keeps it alive.
            stopSelf(startId)
        }
    }


}

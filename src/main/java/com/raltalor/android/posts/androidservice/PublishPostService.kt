/*
 * Runs post publishing in the background. It receives the creation-screen state as an intent
 * extra, uploads any pending photo, video or audio so that local paths become remote ids, then
 * creates a new post or edits an existing one. The upload and publish steps each run in a
 * coroutine on one main-thread scope, and each step launches the next: upload, an optional second
 * audio upload, then publish. A single notification builder is shared by every step. Progress
 * reuses one id, while completion and error notifications use their own ids. A success sends a
 * local broadcast and stops the service only when no other coroutine is active, and a failure
 * posts a tap-to-retry notification and stops the service directly.
 */
package com.raltalor.android.posts.androidservice

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.raltalor.android.R
import com.raltalor.android.bank.mapper.toPriceRemote
import com.raltalor.android.comparator.usecase.ClearComparatorCacheUseCase
import com.raltalor.android.common.presentation.extensions.getMimeType
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.remote.model.ImageRemote
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.view.extensions.getUrl
import com.raltalor.android.events.mapper.remoteImageToPresentation
import com.raltalor.android.common.view.extensions.doubleToString
import com.raltalor.android.common.view.extensions.integerToString
import com.raltalor.android.common.view.extensions.afPublishTip
import com.raltalor.android.landings.view.activity.LandingActivity
import com.raltalor.android.posts.presentation.CreationPostViewModelState
import com.raltalor.android.posts.presentation.mapper.mapToPresentation
import com.raltalor.android.posts.presentation.mapper.mapToRemote
import com.raltalor.android.posts.presentation.mapper.mapToVerifiedRemote
import com.raltalor.android.posts.presentation.options.EditMode
import com.raltalor.android.posts.remote.model.PostRemote
import com.raltalor.android.posts.usecase.CreatePostUseCase
import com.raltalor.android.posts.usecase.CreateRepostUseCase
import com.raltalor.android.posts.view.activity.CreatePostActivity
import com.raltalor.android.usecase.UploadImage
import com.raltalor.android.usecase.UploadVideo
import com.raltalor.android.usecase.UploadVideoWithDuration
import dagger.android.AndroidInjection
import java.io.File
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class PublishPostService : Service() {

    /**
     * Invoked by publishNew with CreateRepostParams to create the post.
     */
    @Inject
    lateinit var publishPost: CreateRepostUseCase

    /**
     * Invoked by publishEdit with CreatePostParams that include the existing post id.
     */
    @Inject
    lateinit var publishEditPost: CreatePostUseCase

    /**
     * Runs only after a new post is published, in its own coroutine. The edit path never calls it.
     */
    @Inject
    lateinit var dropCartTicketsUseCase: ClearComparatorCacheUseCase

    /**
     * Each upload use case gets a File and a MIME type guessed from the path, with a fixed
     * fallback when the guess is null, and returns an object whose id replaces the path.
     */
    @Inject
    lateinit var uploadImage: UploadImage

    /**
     * Used for type 2 posts. It also receives the preview id from the view.
     */
    @Inject
    lateinit var uploadVideo: UploadVideoWithDuration

    /**
     * Uploads the audio file; the returned id is stored as audioId.
     */
    @Inject
    lateinit var uploadAudio: UploadVideo

    private lateinit var broadcastManager: LocalBroadcastManager
    private lateinit var notificationManager: NotificationManager
    /**
     * One builder is shared by every notification this service posts, so a title, text,
     * auto-cancel flag or content intent set for one notification stays until a later call
     * overwrites it.
     */
    private lateinit var notificationBuilder: NotificationCompat.Builder

    /**
     * Every coroutine here is a child of this scope's job and runs on the main thread, so
     * dataStored and the builder are touched from one thread. hasOtherActivePublish counts these
     * children, and onDestroy cancels them.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    override fun onCreate() {
        // Injection runs before super.onCreate so the use cases are set before any other lifecycle
        // code runs.
        AndroidInjection.inject(this)
        super.onCreate()
        this.broadcastManager = LocalBroadcastManager.getInstance(this)
        this.notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The builder is bound to the channel created below; the title set here stays until
        // showPublishComplete or showError changes it.
        this.notificationBuilder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
        this.notificationBuilder.setSmallIcon(R.drawable.ico_notification)
        this.notificationBuilder.setContentTitle(getString(R.string.publishing_post))

        // Notification channels exist only from API 26. On older versions NotificationCompat
        // ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                getString(R.string.notification_publish_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            // Lights and vibration are disabled for every notification posted on this channel.
            channel.enableLights(false)
            channel.enableVibration(false)
            this.notificationManager.createNotificationChannel(channel)
        }
    }

    override fun onDestroy() {
        // Cancels the coroutines still running in the scope, so work in flight does not go on to
        // touch the notification or broadcast after the service is gone.
        scope.coroutineContext.cancel()
        super.onDestroy()
    }

    /**
     * Picks the first step from the post type and from which of path or id is set. A path means an
     * upload is still needed, and an id alone means the media is already uploaded. Example: type 2
     * with videoPath null and videoId set goes straight to dispatchPublish, and with both null the
     * command is dropped.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // Set when the command carries nothing to publish; the service then stops without
        // launching any work.
        var scape = false

        val dataStored = intent.getParcelableExtra<CreationPostViewModelState>(DATA)
        if (null != dataStored) {
            // Enters the foreground with an indeterminate bar before any work starts; every later
            // updateNotification call only re-posts.
            updateNotification(true, "", true)
            // Keep an unchanged copy of the data from view
            dataStored.oldDataFromView = dataStored.dataFromView.copy()
            // Post type: 0 without image or video (audio optional), 1 image, 2 video
            when (dataStored.type) {
                // Type 0 publishes at once unless an audio path still needs uploading.
                0 -> {
                    if (null != dataStored.dataFromView.audioPath)
                        uploadAudioThenPublish(dataStored)
                    else
                        dispatchPublish(dataStored)
                }
                1 -> {
                    if (null != dataStored.dataFromView.photoPath)
                        uploadImageThenPublish(dataStored)
                    else if (null != dataStored.dataFromView.photoId)
                        dispatchPublish(dataStored)
                    else
                        scape = true
                }
                2 -> {
                    if (null != dataStored.dataFromView.videoPath)
                        uploadVideoThenPublish(dataStored)
                    else if (null != dataStored.dataFromView.videoId)
                        dispatchPublish(dataStored)
                    else
                        scape = true
                }
                else -> scape = true
            }
        } else
            scape = true

        if (scape)
            stopSelf()

        // If the process is killed, the system restarts the service and delivers this intent
        // again, so the same state is processed from the first step.
        return Service.START_REDELIVER_INTENT
    }

    /**
     * Reached from type 0 or after a photo upload. Unlike dispatchPublish, a mode other than NEW
     * or EDIT ends in the error notification here.
     */
    private fun uploadAudioThenPublish(dataStored: CreationPostViewModelState) {
        // Re-posts the foreground notification with the uploading text; the title still comes from
        // the shared builder.
        updateNotification(false, getString(R.string.uploading_media), true)
        val path = dataStored.dataFromView.audioPath
        if (null != path) {
            // This handler covers the upload and the launch of the publish step. The publish
            // request itself runs in a separate coroutine with its own handler.
            scope.launch(
                UploadAudioErrorHandler(
                    this,
                    dataStored
                )
            ) {
                val data = dataStored.dataFromView
                val videoRemote = uploadAudio(
                    UploadVideo.UploadVideoParams(
                        File(path),
                        path.getMimeType() ?: "audio/mpeg"
                    )
                )
                // The id is set and the path cleared on the same state object the error handlers
                // hold. A later retry therefore carries the uploaded id instead of the file.
                data.audioId = videoRemote.id
                dataStored.dataFromView.audioPath = null
                when (dataStored.mode) {
                    EditMode.NEW -> publishNew(dataStored)
                    EditMode.EDIT -> publishEdit(dataStored)
                    else -> showError("", dataStored)
                }
            }
        } else
            showError("", dataStored)
    }

    /**
     * Works like the audio step for the photo, but it also stores a preview URL and, when an audio
     * path is set, chains into the audio upload. Example: type 1 with photoPath and audioPath runs
     * the image upload, then the audio upload, then publishNew or publishEdit, each in its own
     * coroutine.
     */
    private fun uploadImageThenPublish(dataStored: CreationPostViewModelState) {
        updateNotification(false, getString(R.string.uploading_media), true)
        val path = dataStored.dataFromView.photoPath
        if (null != path) {
            scope.launch(
                UploadImageErrorHandler(
                    this,
                    dataStored
                )
            ) {
                val data = dataStored.dataFromView
                val photoRemote = uploadImage(
                    UploadImage.UploadImageParams(
                        File(path),
                        path.getMimeType() ?: "image/jpeg",
                        ImageRemote.ImageType.POST
                    )
                )
                data.photoId = photoRemote.id
                // Stores the preview-size URL taken from the uploaded image's presentation form.
                data.photoIdUrl = photoRemote.remoteImageToPresentation().getUrl(ImagePresentation.Size.PREVIEW)
                // Same rule as for audio: id in, path out; the URL goes with the id, as the retry
                // screen restores an uploaded photo only from both. When an audio path is also
                // set, the audio upload runs next and only then does the post publish.
                dataStored.dataFromView.photoPath = null
                if (null != dataStored.dataFromView.audioPath)
                    uploadAudioThenPublish(dataStored)
                else
                    when (dataStored.mode) {
                        EditMode.NEW -> publishNew(dataStored)
                        EditMode.EDIT -> publishEdit(dataStored)
                        else -> showError("", dataStored)
                    }
            }
        } else
            showError("", dataStored)
    }

    /**
     * Video step: the view's preview id goes along with the file, and the returned id replaces
     * videoPath.
     */
    private fun uploadVideoThenPublish(dataStored: CreationPostViewModelState) {
        updateNotification(false, getString(R.string.uploading_media), true)
        val path = dataStored.dataFromView.videoPath
        if (null != path) {
            scope.launch(
                UploadVideoErrorHandler(
                    this,
                    dataStored
                )
            ) {
                val data = dataStored.dataFromView
                val videoRemote = uploadVideo(
                    UploadVideoWithDuration.UploadVideoWithDurationParams(
                        File(path),
                        path.getMimeType() ?: "video/mp4",
                        dataStored.dataFromView.videoPreviewId
                    )
                )
                data.videoId = videoRemote.id
                dataStored.dataFromView.videoPath = null
                when (dataStored.mode) {
                    EditMode.NEW -> publishNew(dataStored)
                    EditMode.EDIT -> publishEdit(dataStored)
                    else -> showError("", dataStored)
                }
            }
        } else
            showError("", dataStored)
    }

    /**
     * Requires postId; when it is null, the error notification shows at once and no request is
     * made. On success it announces completion, broadcasts the updated post with its list
     * position, and stops the service unless another coroutine in the scope is active.
     */
    private fun publishEdit(dataStored: CreationPostViewModelState) {
        val postId = dataStored.postId
        if (null != postId) {
            updateNotification(false, getString(R.string.publishing_post), true)
            val multipleTip = dataStored.dataFromView.multipleTip
            // False when there is no tip. When true, the tip is sent only as verifiedTip;
            // otherwise it is sent only as multipleTip. Example: isVerified true gives multipleTip
            // null and verifiedTip set.
            val mIsVerifiedNotNull = multipleTip?.isVerified ?: false
            scope.launch(
                PublishEditErrorHandler(
                    this,
                    dataStored
                )
            ) {
                val data = dataStored.dataFromView
                // The ids written by the upload steps are read from data here, so this coroutine
                // must start only after those steps have stored them.
                val remote: PostRemote = publishEditPost(
                    CreatePostUseCase.CreatePostParams(
                        postId = postId,
                        publicPost = data.`public`,
                        commentsAllowed = data.commentsDisabled,
                        paid = data.unhideMessage,
                        message = data.message,
                        startTime = data.photoId,
                        endTime = data.videoId,
                        scheduledAt = data.audioId,
                        priority = data.tracker?.tracker?.id,
                        multipleTip = data.multipleTip?.takeIf { !mIsVerifiedNotNull }?.mapToRemote(),
                        price = data.price?.toPriceRemote(),
                        verifiedTip = data.multipleTip?.takeIf { mIsVerifiedNotNull }
                            ?.mapToVerifiedRemote(),
                        poll = data.poll?.mapToRemote(),
                        notify = data.guaranteePost
                    )
                )
                // The response's owner id is passed to the mapper together with the response.
                val post = remote.mapToPresentation(remote.owner.id)
                showPublishComplete(post.id)

                val intent = Intent(EDIT_POST_ACTION)
                intent.putExtra(POST, post)
                intent.putExtra(POST_POSITION, dataStored.postPosition)
                broadcastManager.sendBroadcast(intent)
                // coroutineContext[Job] is this coroutine, which the check excludes. stopSelf()
                // ends the service even if newer commands arrived, so it is called only when no
                // sibling coroutine is still active.
                if (!hasOtherActivePublish(coroutineContext[Job]))
                    stopSelf()
            }
        } else
            showError("", dataStored)
    }

    /**
     * Creates the post, logs the tip when the response has one, announces completion, broadcasts
     * the new post, then starts the cart clear and opens a promo landing if one exists. Unlike
     * publishEdit, this coroutine never stops the service; the cart-clear coroutine or its handler
     * does.
     */
    private fun publishNew(dataStored: CreationPostViewModelState) {
        updateNotification(false, getString(R.string.publishing_post), true)
        val multipleTip = dataStored.dataFromView.multipleTip
        // Same verified split as in publishEdit: exactly one of multipleTip and verifiedTip is
        // filled when a tip exists.
        val mIsVerifiedNotNull = multipleTip?.isVerified ?: false
        scope.launch(
            PublishPostErrorHandler(
                this,
                dataStored
            )
        ) {
            val data = dataStored.dataFromView
            val remote: PostRemote = publishPost(
                CreateRepostUseCase.CreateRepostParams(
                    publicPost = data.`public`,
                    commentsAllowed = data.commentsDisabled,
                    paid = data.unhideMessage,
                    message = data.message,
                    startTime = data.photoId,
                    endTime = data.videoId,
                    scheduledAt = data.audioId,
                    priority = data.tracker?.tracker?.id,
                    multipleTip = data.multipleTip?.takeIf { !mIsVerifiedNotNull }
                        ?.mapToRemote(),
                    price = data.price?.toPriceRemote(),
                    verifiedTip = data.multipleTip?.takeIf { mIsVerifiedNotNull }
                        ?.mapToVerifiedRemote(),
                    poll = data.poll?.mapToRemote(),
                    notify = data.guaranteePost
                )
            )
            // Each logged field comes from the selections list when present, else from the
            // single-tip fields. A missing competition title becomes an empty string.
            remote.tip?.let {
                this@PublishPostService.afPublishTip(
                    it.competition?.description?.title ?: "",
                    it.selections?.map { selection -> selection.sport.name }
                        ?: it.sport.name,
                    it.selections?.map { selection -> selection.pick } ?: it.pick,
                    integerToString(it.bookId),
                    it.selections?.map { selection -> selection.fixture } ?: it.fixture,
                    doubleToString(it.stake)
                )
            }
            val post = remote.mapToPresentation(remote.owner.id)
            showPublishComplete(post.id)

            // Receivers get only the post; unlike the edit broadcast, no list position is sent.
            val intent = Intent(NEW_POST_ACTION)
            intent.putExtra(POST, post)
            broadcastManager.sendBroadcast(intent)

            // The cart clear runs as its own coroutine with its own handler, so a failure there
            // only stops the service and never turns an already published post into an error
            // notification. Either way the service stops once it ends, unless another post is still
            // in progress. On the main dispatcher it
            // starts only after this block returns, so the promo landing below opens first.
            scope.launch(StopAfterDropCartHandler(this@PublishPostService)) {
                dropCartTicketsUseCase(Unit)
                if (!hasOtherActivePublish(coroutineContext[Job]))
                    stopSelf()
            }

            // Opens the landing for the post's promo and passes the page id as a string. With no
            // promo, nothing opens.
            post.promo?.let {
                LandingActivity.LAUNCHER.launchFromService(
                    this@PublishPostService,
                    it.promoId,
                    it.pageId.toString()
                )
            }
        }
    }

    /**
     * Logs the failure through handleExceptions, then applies the same stop rule as the success
     * path, with the failed coroutine excluded.
     */
    private class StopAfterDropCartHandler(
        private val service: PublishPostService
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            exception.handleExceptions()
            if (!service.hasOtherActivePublish(context[Job]))
                service.stopSelf()
        }
    }

    /**
     * True when the scope has an active child other than current. Example: post A finishes while
     * post B is still uploading; B's coroutine is active, so A leaves the service running. A null
     * current excludes nothing.
     */
    private fun hasOtherActivePublish(current: Job?): Boolean =
        scope.coroutineContext[Job]?.children?.any { it.isActive && it != current } == true

    /**
     * Maps error codes from the response to messages. The first match in the listed order wins, so
     * a list holding both 3064 and 3093 shows the duplicated-tip message. Any other failure shows
     * only the retry text.
     */
    private class PublishPostErrorHandler(
        private val service: PublishPostService,
        private val dataStored: CreationPostViewModelState
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            val errorBodyList = exception.handleExceptions()
            when {
                errorBodyList.any { it.code == 3063 } -> service.showError(
                    service.getString(R.string.msg_error_competition_max_tips),
                    dataStored
                )
                errorBodyList.any { it.code == 3064 } -> service.showError(
                    service.getString(R.string.msg_error_duplicated_tip),
                    dataStored
                )
                errorBodyList.any { it.code == 3093 } -> service.showError(
                    service.getString(R.string.msg_error_url_in_blacklist),
                    dataStored
                )
                else -> service.showError("", dataStored)
            }
        }
    }

    /**
     * Same code-to-message mapping as PublishPostErrorHandler, applied to the edit request.
     */
    private class PublishEditErrorHandler(
        private val service: PublishPostService,
        private val dataStored: CreationPostViewModelState
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            val errorBodyList = exception.handleExceptions()
            when {
                errorBodyList.any { it.code == 3063 } -> service.showError(
                    service.getString(R.string.msg_error_competition_max_tips),
                    dataStored
                )
                errorBodyList.any { it.code == 3064 } -> service.showError(
                    service.getString(R.string.msg_error_duplicated_tip),
                    dataStored
                )
                errorBodyList.any { it.code == 3093 } -> service.showError(
                    service.getString(R.string.msg_error_url_in_blacklist),
                    dataStored
                )
                else -> service.showError("", dataStored)
            }
        }
    }

    /**
     * Upload failures always show the generic retry notification with the state as it stood at the
     * failure.
     */
    private class UploadAudioErrorHandler(
        private val service: PublishPostService,
        private val dataStored: CreationPostViewModelState
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            exception.handleExceptions()
            service.showError("", dataStored)
        }
    }

    /**
     * When uploadImage throws, photoPath is still set, so the retry uploads the photo again.
     */
    private class UploadImageErrorHandler(
        private val service: PublishPostService,
        private val dataStored: CreationPostViewModelState
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            exception.handleExceptions()
            service.showError("", dataStored)
        }
    }

    /**
     * When the video upload throws, videoPath stays set and no videoId is written, so a retry
     * starts again from the file.
     */
    private class UploadVideoErrorHandler(
        private val service: PublishPostService,
        private val dataStored: CreationPostViewModelState
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            exception.handleExceptions()
            service.showError("", dataStored)
        }
    }

    /**
     * Publishes with no upload step. Any mode other than EDIT is treated as a new post.
     */
    private fun dispatchPublish(dataStored: CreationPostViewModelState) {
        when (dataStored.mode) {
            EditMode.EDIT -> publishEdit(dataStored)
            else -> publishNew(dataStored)
        }
    }

    /**
     * Turns the shared builder into a completion notification whose tap opens the post through a
     * browsable VIEW intent. The id replaces the {id} placeholder, so id 42 gives a path ending in
     * /posts/42. The notification is posted under its own id, separate from the progress one.
     */
    private fun showPublishComplete(postPresentation: Long) {
        notificationBuilder.setContentTitle(getString(R.string.publish_post_complete))
        notificationBuilder.setContentText("")
        notificationBuilder.setAutoCancel(true)
        // A max of 0 with indeterminate false removes the progress bar.
        notificationBuilder.setProgress(0, 0, false)
        val url = POST_URL.replace("{id}", postPresentation.toString())
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_ONE_SHOT
        )
        notificationBuilder.setContentIntent(pendingIntent)
        notificationManager.notify(NOTIFICATION_COMPLETE_ID, notificationBuilder.build())
    }

    /**
     * When isStart is true, the service moves to the foreground with this notification; otherwise
     * the notification is re-posted under the same id. With a max of 0, indeterminate true shows a
     * moving bar and false shows none.
     */
    private fun updateNotification(isStart: Boolean, message: String, indeterminate: Boolean) {
        notificationBuilder.setContentText(message)
        notificationBuilder.setProgress(0, 0, indeterminate)
        if (isStart)
            startForeground(NOTIFICATION_ID, notificationBuilder.build())
        else
            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build())
    }

    /**
     * Clears the progress text and bar, then stops the service without the hasOtherActivePublish
     * check used on success.
     */
    private fun dismissNotification() {
        this.updateNotification(false, "", false)
        this.stopSelf()
    }

    /**
     * Builds a retry notification from the shared builder: a non-blank message comes first on its
     * own line, followed by the retry text, so an empty message yields only the retry text.
     * Tapping it reopens the creation screen with createState, its mode and its position. The
     * notification is posted under the error id, then the progress notification is reset and the
     * service stops.
     */
    internal fun showError(message: String, createState: CreationPostViewModelState) {
        updateNotification(false, "", false)
        notificationBuilder.setContentTitle(getString(R.string.msg_error_creating_post))
        notificationBuilder.setContentText(
            "${if (message.isNotBlank()) "$message\n" else ""}${getString(R.string.click_to_retry)}"
        )
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setProgress(0, 0, false)

        val intent = CreatePostActivity.createRetryIntent(
            this,
            createState,
            createState.mode,
            createState.postPosition
        )

        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_ONE_SHOT
        )
        notificationBuilder.setContentIntent(pendingIntent)
        notificationManager.notify(NOTIFICATION_ERROR_ID, notificationBuilder.build())
        this.dismissNotification()
    }

    /**
     * Started service only; binding returns no binder.
     */
    override fun onBind(intent: Intent): IBinder? = null

    /**
     * Extra keys, broadcast actions and notification ids. The three ids keep the progress,
     * completion and error notifications apart.
     */
    companion object {
        private const val DATA = "DATA"
        private const val POST = "POST"
        private const val POST_POSITION = "POST_POSITION"
        private const val NEW_POST_ACTION = "com.raltalor.android.NEW_POST"
        private const val EDIT_POST_ACTION = "com.raltalor.android.EDIT_POST"
        private const val NOTIFICATION_CHANNEL_ID = "raltalor_channel_01"
        private const val NOTIFICATION_ID = 1
        private const val NOTIFICATION_COMPLETE_ID = 2
        private const val NOTIFICATION_ERROR_ID = 3
        private const val POST_URL = "https://www.sportsposts.example/posts/{id}"
    }
}

/*
 * Lets a subclass ask for a photo, video, audio file or PDF and get back a local file path through
 * onMediaPicked, or a call to onPickCancelled or onPickError. pickMedia and showPhotoPicker route
 * on the media type byte, either to a source dialog or straight to a permission check.
 * Permission-gated methods are tied to EasyPermissions request codes, and EasyPermissions calls
 * them again after a grant. Video, audio and PDF results arrive through launchers registered in
 * onCreate, which check the file size and resolve the Uri to a path. Photos go through
 * RxPaparazzo, whose subscriptions are held until onDestroy.
 */
package com.raltalor.android.common.view.customviews.pickmedia

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import com.afollestad.materialdialogs.MaterialDialog
import com.raltalor.android.R
import com.raltalor.android.common.presentation.extensions.isValidAudioFileSize
import com.raltalor.android.common.presentation.extensions.isValidImageFileSize
import com.raltalor.android.common.presentation.extensions.isValidPdfFileSize
import com.raltalor.android.common.presentation.extensions.isValidVideoFileSize
import com.raltalor.android.common.view.base.BaseActivity
import com.raltalor.android.common.view.extensions.checkCameraHardware
import com.raltalor.android.common.view.extensions.hasImageEnoughQuality
import com.raltalor.android.common.view.extensions.showMDialog
import com.raltalor.android.competitions.di.FilePathResolver
import com.raltalor.android.common.view.customviews.pickmedia.PickMediaSupport.AudioPickContract
import com.raltalor.android.common.view.customviews.pickmedia.PickMediaSupport.PdfPickContract
import com.raltalor.android.common.view.customviews.pickmedia.PickMediaSupport.VideoPickContract
import com.raltalor.android.competitions.di.createImageCropOptions
import com.raltalor.android.competitions.di.getActivityOptionsAnimateBottom
import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo
import com.miguelbcr.ui.rx_paparazzo2.entities.FileData
import com.miguelbcr.ui.rx_paparazzo2.entities.size.CustomMaxSize
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers.io
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

abstract class PickMediaActivity : BaseActivity() {

    /**
     * Launch input true records with the camera; false picks an mp4 through ACTION_GET_CONTENT.
     */
    private lateinit var pickVideoReturn: ActivityResultLauncher<Boolean>
    /**
     * Launch input true records through RECORD_SOUND_ACTION; false picks any audio file.
     */
    private lateinit var pickAudioReturn: ActivityResultLauncher<Boolean>
    private lateinit var pickPdfReturn: ActivityResultLauncher<Unit>

    /**
     * Holds the RxPaparazzo subscriptions so that pending photo picks can be dropped together when
     * the activity is destroyed.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The contract turns any non-OK result code into null, so null means a cancel. An OK
        // result whose Intent has no data Uri counts as an error.
        pickVideoReturn = registerForActivityResult(VideoPickContract()) { result ->
            if (result != null) {
                result.data?.let { uri ->
                    handleVideoResult(uri)
                } ?: run {
                    onPickError()
                }
            } else {
                onPickCancelled()
            }
        }
        // Same handling as video, but valid Uris go to handleAudioResult.
        pickAudioReturn = registerForActivityResult(AudioPickContract()) { result ->
            if (result != null) {
                result.data?.let { uri ->
                    handleAudioResult(uri)
                } ?: run {
                    onPickError()
                }
            } else {
                onPickCancelled()
            }
        }
        // Same handling again, with valid Uris going to handlePdfResult.
        pickPdfReturn = registerForActivityResult(PdfPickContract()) { result ->
            if (result != null) {
                result.data?.let { uri ->
                    handlePdfResult(uri)
                } ?: run {
                    onPickError()
                }
            } else {
                onPickCancelled()
            }
        }
    }

    override fun onDestroy() {
        // Disposing before super stops RxPaparazzo callbacks from reaching the abstract handlers
        // on an activity that is being torn down.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding lets EasyPermissions call the @AfterPermissionGranted method whose code
        // matches requestCode. Without it, granting a permission would not resume the pick.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Passes disableCrop true, so photos from here skip cropping. pickMedia(0) goes to the same
     * dialog with cropping on.
     */
    fun showPhotoPicker() {
        // media type 0: photo
        showMediaSourceDialog(0.toByte(), true)
    }

    /**
     * Receives type 0 for photos, 1 for video, 2 for audio, 7 for PDF, and on the RxPaparazzo path
     * whatever type was passed to pickMedia.
     */
    abstract fun onMediaPicked(mediaPath: String, mediaType: Byte)

    /**
     * Also called after a size or quality rejection, once the error dialog has been shown.
     */
    abstract fun onPickCancelled()

    abstract fun onPickError()

    private fun showAudioSourceDialog() {
        // mutableSetOf keeps insertion order, so "file" is always position 0. "record" is position
        // 1 and is only added when some app handles RECORD_SOUND_ACTION.
        val items = mutableSetOf<String>(resources.getString(R.string.file))
        if (Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION).resolveActivity(packageManager) != null)
            items.add(resources.getString(R.string.record))


        val dialog = MaterialDialog.Builder(this).apply {
            title(R.string.source_audio_picker_title)
            items(items)
            itemsCallback { _, _, position, _ ->
                when (position) {
                    0 -> requestPermissionToPickAudioFromGallery()
                    // Recording launches straight away with no permission request, unlike the file
                    // branch.
                    1 -> pickAudioReturn.launch(true)
                }
            }
        }
        showMDialog(this, dialog.build())
    }

    /**
     * Code 84 matches the request below. After a grant, EasyPermissions calls this again, and the
     * else branch then launches the picker.
     */
    @AfterPermissionGranted(84)
    private fun requestPermissionToPickAudioFromGallery() {
        val perms =
            arrayOf<String>(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (!EasyPermissions.hasPermissions(this, *perms)) {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.gallery_audio_rationale), 84,
                *perms
            )
        } else {
            pickAudioReturn.launch(false, getActivityOptionsAnimateBottom())
        }
    }
    private fun pickPdfFromDevice() {
        requestPermissionToPickPdfFromDevice()
    }

    @AfterPermissionGranted(85)
    private fun requestPermissionToPickPdfFromDevice() {
        // Only read permission is requested here, while the audio and video gallery paths also ask
        // for write.
        val perms = arrayOf<String>(Manifest.permission.READ_EXTERNAL_STORAGE)
        if (!EasyPermissions.hasPermissions(this, *perms)) {
            EasyPermissions.requestPermissions(this, getString(R.string.device_pdf_rationale), 85, *perms)
        } else {
            pickPdfReturn.launch(Unit, getActivityOptionsAnimateBottom())
        }
    }

    /**
     * Gallery is always position 0. Camera is position 1 only when checkCameraHardware succeeds,
     * so position 1 cannot be chosen on a device without a camera.
     */
    private fun showMediaSourceDialog(mediaType: Byte, disableCrop: Boolean) {
        val items = mutableSetOf<String>(getString(R.string.gallery))
        if (checkCameraHardware(this)) items.add(getString(R.string.camera))

        // media type 1: video
        val dialog = MaterialDialog.Builder(this).apply {
                title(
                    if (mediaType == 1.toByte())
                        R.string.source_video_picker_title
                    else R.string.source_photo_picker_title)
                items(items)
                itemsCallback { _, _, position, _ ->
                    when (position) {
                        // For video, the gallery goes through the permission-gated launcher. Every
                        // other type goes to RxPaparazzo with source 81, which startMediaCapture
                        // treats as the gallery.
                        0 -> {
                            if (mediaType == 1.toByte()) {
                                requestPermissionToPickVideoFromGallery()
                            } else startMediaCapture(mediaType, 81, disableCrop)
                        }
                        // Source 80 makes startMediaCapture use the camera.
                        1 -> {
                            if (mediaType == 1.toByte()) {
                                requestPermissionToPickVideoFromCamera()
                            } else startMediaCapture(mediaType, 80, disableCrop)
                        }
                    }
                }
        }
        showMDialog(this, dialog.build())
    }

    @AfterPermissionGranted(83)
    private fun requestPermissionToPickVideoFromGallery() {
        val perms =
            arrayOf<String>(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (!EasyPermissions.hasPermissions(this, *perms)) {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.gallery_video_rationale), 83,
                *perms)
        } else {
            pickVideoReturn.launch(false, getActivityOptionsAnimateBottom())
        }
    }

    @AfterPermissionGranted(82)
    private fun requestPermissionToPickVideoFromCamera() {
        val perms =
            arrayOf<String>(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
        if (!EasyPermissions.hasPermissions(this, *perms)) {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.camera_video_rationale),82, *perms
            )
        } else {
            pickVideoReturn.launch(true, getActivityOptionsAnimateBottom())
        }
    }

    // source 80 takes the image with the camera, any other value picks it from the gallery
    private fun startMediaCapture(mediaType: Byte, source: Int, disableCrop: Boolean) {
        // Builds a single-file RxPaparazzo request with a CustomMaxSize of 2160.
        val captureSetup = RxPaparazzo.single(this).size(CustomMaxSize(2160))
        // Cropping applies only when disableCrop is false, with crop options built for the given
        // mediaType.
        if (!disableCrop) {
            captureSetup.crop(createImageCropOptions(this, mediaType))
        }
        val flowBuilder =
            if (source == 80) {
                captureSetup.usingCamera()
            } else {
                captureSetup.usingGallery()
            }
        // The request runs on io and delivers on the main thread, so dialogs and the abstract
        // callbacks run on the UI thread. A non-OK result code counts as a cancel, and a thrown
        // error is logged and reported as onPickError.
        disposables.add(
                flowBuilder
                    .subscribeOn(io())
                    .observeOn(mainThread())
                    .subscribe(
                        { response ->
                            if (response.resultCode() == RESULT_OK) {
                                // targetUI() is the activity that was passed to
                                // RxPaparazzo.single, so the result is handled on that instance.
                                response.targetUI().handlePickedMedia(mediaType, response.data())
                            } else {
                                onPickCancelled()
                            }
                        },
                        { e ->
                                Log.e("CreatePostActivity", "Invalid image: ${e.message}")
                                onPickError()
                        }))
    }

    /**
     * Runs the size check before the quality check. A file that is too large shows only the size
     * dialog and never reaches the quality check. Each rejection ends in onPickCancelled, not
     * onPickError.
     */
    private fun handlePickedMedia(mediaType: Byte, data: FileData) {
        // media types 3 and 4 skip the image size and quality checks
        if (mediaType != 3.toByte() && mediaType != 4.toByte()) {
            if (data.file.path.isValidImageFileSize()) {
                if (data.file.path.hasImageEnoughQuality()) {
                    onMediaPicked(data.file.path, mediaType)
                } else {
                    showMDialog(this, PickMediaSupport.errorDialogs.imageQualityErrorDialog(this))
                    onPickCancelled()
                }
            } else {
                showMDialog(this, PickMediaSupport.errorDialogs.imageSizeErrorDialog(this))
                onPickCancelled()
            }
        } else {
            onMediaPicked(data.file.path, mediaType)
        }
    }

    private fun handleVideoResult(videoUri: Uri) {
        // The size is checked on the Uri before any path is resolved. A null path from
        // FilePathResolver counts as an error, while an oversized file shows a dialog and counts
        // as a cancel.
        if (videoUri.isValidVideoFileSize(this)) {
            FilePathResolver.getPath(this, videoUri)?.let {
                onMediaPicked(it, 1.toByte())
            } ?: run {
                onPickError()
            }
        } else {
            showMDialog(this, PickMediaSupport.errorDialogs.videoSizeErrorDialog(this))
            onPickCancelled()
        }
    }

    private fun handleAudioResult(audioUri: Uri) {
        // Same order as handleVideoResult, reporting type 2 on success.
        if (audioUri.isValidAudioFileSize(this)) {
            FilePathResolver.getPath(this, audioUri)?.let {
                onMediaPicked(it, 2.toByte())
            } ?: run {
                onPickError()
            }
        } else {
            showMDialog(this, PickMediaSupport.errorDialogs.audioSizeErrorDialog(this))
            onPickCancelled()
        }
    }

    private fun handlePdfResult(pdfUri: Uri) {
        // Same order as handleVideoResult, reporting type 7 on success.
        if (pdfUri.isValidPdfFileSize(this)) {
            FilePathResolver.getPath(this, pdfUri)?.let {
                onMediaPicked(it, 7.toByte())
            } ?: run {
                onPickError()
            }
        } else {
            showMDialog(this, PickMediaSupport.errorDialogs.pdfSizeErrorDialog(this))
            onPickCancelled()
        }
    }

    // media type 2: audio, 7: pdf, anything else: photo or video
    open fun pickMedia(mediaType: Byte) {
        // For example, pickMedia(1) opens the video source dialog, and pickMedia(0) opens the
        // photo dialog with cropping enabled.
        when (mediaType) {
            2.toByte() -> showAudioSourceDialog()
            7.toByte() -> pickPdfFromDevice()
            else -> showMediaSourceDialog(mediaType, false)
        }
    }

}

/*
 * Lets a fragment pick an image, video or audio file through a source dialog, then checks the file
 * and hands its path to onMediaPicked, or reports a problem through an error dialog or
 * onMediaPickError. Images go through RxPaparazzo, capped in size and cropped, and reach
 * handleMediaResult on the main thread through MediaResultConsumer. Video and audio go through the
 * two result launchers registered in onViewCreated, then through handleVideoUri or handleAudioUri.
 * Launches that need permissions go through EasyPermissions with request codes 82 to 84, and the
 * matching annotated method runs again once the permissions are granted. The launchers are
 * lateinit, so pickMediaOfType must not run before onViewCreated.
 */
package com.raltalor.android.common.view.customviews.pickmedia

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.raltalor.android.R
import com.raltalor.android.common.presentation.extensions.isValidAudioFileSize
import com.raltalor.android.common.presentation.extensions.isValidImageFileSize
import com.raltalor.android.common.presentation.extensions.isValidVideoFileSize
import com.raltalor.android.common.view.base.BaseFragment
import com.raltalor.android.common.view.extensions.checkCameraHardware
import com.raltalor.android.common.view.extensions.hasImageEnoughQuality
import com.raltalor.android.common.view.extensions.showMDialog
import com.raltalor.android.competitions.di.FilePathResolver
import com.raltalor.android.competitions.di.createImageCropOptions
import com.raltalor.android.competitions.di.getActivityOptionsAnimateBottom
import com.miguelbcr.ui.rx_paparazzo2.entities.FileData
import com.afollestad.materialdialogs.MaterialDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * Objects extending this class must call [pickMediaOfType] method
 * to start pick image, video or audio flow.
 *
 * Result will be delivered to [onMediaPicked].
 */
abstract class PickMediaFragment(layoutId: Int) : BaseFragment(layoutId) {

    /**
     * The Boolean input is true for a camera or recording source and false for a gallery or file
     * source, going by the launch calls below.
     */
    private lateinit var pickVideoReturn: ActivityResultLauncher<Boolean>
    private lateinit var pickAudioReturn: ActivityResultLauncher<Boolean>

    /**
     * Holds the pending image requests so that onDestroy can cancel them all at once.
     */
    private val mediaDisposables = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null result intent ends the flow with no callback at all, while an intent without a
        // data URI is reported as an error.
        pickVideoReturn = registerForActivityResult(PickMediaSupport.VideoPickContract()) {
            it?.let { intent ->
                val uri = intent.data
                if (uri != null) {
                    handleVideoUri(uri)
                } else {
                    onMediaPickError()
                }
            }
        }
        // Same handling as the video launcher, but valid URIs go to the audio checks instead.
        pickAudioReturn = registerForActivityResult(PickMediaSupport.AudioPickContract()) {
            it?.let { intent ->
                val uri = intent.data
                if (uri != null) {
                    handleAudioUri(uri)
                } else {
                    onMediaPickError()
                }
            }
        }
    }

    /* Media types: 1 = video, 2 = audio, any other = image */
    open fun pickMediaOfType(mediaType: Byte) = when (mediaType) {
        // Type 1 and every other value except 2 go to the same dialog, which then tells video (1)
        // apart from images.
        2.toByte() -> showAudioSourceDialog()
        else -> showMediaSourceDialog(mediaType)
    }

    override fun onDestroy() {
        // Once disposed, the CompositeDisposable also disposes any request added to it later, so
        // no result reaches a destroyed fragment.
        mediaDisposables.dispose()
        super.onDestroy()
    }

    /* Object must implement this to show error */
    abstract fun onMediaPickError()

    /* Object must implement this to handle successful pick */
    abstract fun onMediaPicked(path: String, mediaType: Byte)

    /* Shows File/Record prompt */
    private fun showAudioSourceDialog() {
        // The item position in the callback depends on insertion order, which the set keeps: File
        // is always position 0, and Record is position 1 only when it was added.
        val options: MutableSet<String> = mutableSetOf(requireContext().getString(R.string.file))
        // Record is offered only when some installed app can handle the sound recording intent.
        val recordIntent = Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION)
        // With no attached activity, no dialog is shown and the call does nothing.
        activity?.let { activity ->
            if (recordIntent.resolveActivity(activity.packageManager) != null) {
                options.add(requireContext().getString(R.string.record))
            }

            activity.showMDialog(
                MaterialDialog.Builder(activity)
                    .title(R.string.source_audio_picker_title)
                    .items(options)
                    .itemsCallback { dialog, itemView, position, text ->
                        when (position) {
                            0 -> requestPermissionToPickAudioFromGallery()
                            // Recording needs no permission request here and launches the audio
                            // contract directly with true.
                            1 -> pickAudioReturn.launch(true)
                        }
                    }
                    .build()
            )
        }
    }

    /* Shows Gallery/Camera prompt */
    private fun showMediaSourceDialog(mediaType: Byte) {
        // Gallery is always position 0, and Camera becomes position 1 only when the device reports
        // camera hardware.
        val options: MutableSet<String> = mutableSetOf(getString(R.string.gallery))
        activity?.let { activity ->
            if (activity.checkCameraHardware()) options.add(getString(R.string.camera))

            activity.showMDialog(
                MaterialDialog.Builder(activity)
                    .title(if (mediaType == 1.toByte()) R.string.source_video_picker_title else R.string.source_photo_picker_title)
                    .items(options)
                    .itemsCallback { dialog, itemView, position, text ->
                        when (position) {
                            // Video from the gallery needs a permission check first; an image goes
                            // straight to pickMedia with 81, which pickMedia treats as the gallery
                            // because it is not 80.
                            0 -> if (mediaType == 1.toByte()) requestPermissionToPickVideoFromGallery() else pickMedia(
                                mediaType,
                                81
                            )
                            // Video from the camera also needs permissions first; an image uses
                            // 80, the one value pickMedia sends to the camera.
                            1 -> if (mediaType == 1.toByte()) requestPermissionToPickVideoFromCamera() else pickMedia(
                                mediaType,
                                80
                            )
                        }
                    }
                    .build()
            )
        }
    }

    /* internal so that MediaResultConsumer can deliver the picked image */
    internal fun handleMediaResult(mediaType: Byte, result: FileData) {
        // The size check comes before the quality check, and onMediaPicked runs only when both
        // pass; each failure shows its own dialog and never calls onMediaPickError.
        if (result.file.path.isValidImageFileSize()) {
            if (hasImageEnoughQuality(result.file.path)) {
                onMediaPicked(result.file.path, mediaType)
            } else {
                activity?.let { activity ->
                    activity.showMDialog(PickMediaSupport.errorDialogs.imageQualityErrorDialog(activity))
                }
            }
        } else {
            activity?.let { activity ->
                activity.showMDialog(PickMediaSupport.errorDialogs.imageSizeErrorDialog(activity))
            }
        }
    }

    /* Picks an image from the camera (80) or the gallery (any other type) */
    private fun pickMedia(mediaType: Byte, type: Int) {
        // The size is capped at 2160 and the crop options depend on the media type.
        val request = com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo.single(this@PickMediaFragment)
            .size(com.miguelbcr.ui.rx_paparazzo2.entities.size.CustomMaxSize(2160))
            .crop(createImageCropOptions(context, mediaType))
        // Only 80 selects the camera; 81 or any other value falls through to the gallery.
        val rxPh = if (type == 80) {
            request.usingCamera()
        } else {
            request.usingGallery()
        }

        // Work runs on the io scheduler, and results arrive on the main thread, where
        // handleMediaResult shows dialogs. Adding it to mediaDisposables lets onDestroy cancel it.
        mediaDisposables.add(rxPh
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                MediaResultConsumer(mediaType),
                Consumer {
                    // Only stream errors reach onMediaPickError; a result with a code other than
                    // RESULT_OK is dropped in MediaResultConsumer.
                    onMediaPickError()
                }
            ))
    }

    /**
     * The size check runs on the URI before any path lookup, and a URI that cannot be resolved to
     * a file path counts as an error.
     */
    private fun handleVideoUri(uri: Uri) {
        activity?.let { activity ->
            if (uri.isValidVideoFileSize(activity)) {
                val filePath = FilePathResolver.getPath(activity, uri)
                // Type 1 marks the result as video for onMediaPicked.
                if(filePath != null) { onMediaPicked(filePath, 1) } else { onMediaPickError() }
            } else {
                activity.showMDialog(PickMediaSupport.errorDialogs.videoSizeErrorDialog(activity))
            }
        }
    }

    private fun handleAudioUri(uri: Uri) {
        activity?.let { activity ->
            if (uri.isValidAudioFileSize(activity)) {
                val filePath = FilePathResolver.getPath(activity, uri)
                // Type 2 marks the result as audio, matching the value pickMediaOfType uses for
                // the audio flow.
                if(filePath != null) { onMediaPicked(filePath, 2) } else { onMediaPickError() }
            } else {
                activity.showMDialog(PickMediaSupport.errorDialogs.audioSizeErrorDialog(activity))
            }
        }
    }

    /**
     * The annotation code matches the code passed to requestPermissions below. After the user
     * grants access, EasyPermissions calls this method again; the check then passes and the launch
     * runs.
     */
    @AfterPermissionGranted(82)
    private fun requestPermissionToPickVideoFromCamera() {
        val permissions = arrayOf(
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        )
        context?.let { context ->
            if (!EasyPermissions.hasPermissions(context, *permissions)) {
                EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.camera_video_rationale),
                    82,
                    *permissions
                )
            } else {
                // Launches with true for the camera source, with activity options that animate
                // from the bottom.
                pickVideoReturn.launch(true, requireActivity().getActivityOptionsAnimateBottom())
            }
        }
    }

    /**
     * Code 83 pairs this method with its own permission request, so a grant reruns it and launches
     * the gallery picker.
     */
    @AfterPermissionGranted(83)
    private fun requestPermissionToPickVideoFromGallery() {
        val permissions = arrayOf(
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        context?.let { context ->
            if (!EasyPermissions.hasPermissions(context, *permissions)) {
                EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.gallery_video_rationale),
                    83,
                    *permissions
                )
            } else {
                pickVideoReturn.launch(false, requireActivity().getActivityOptionsAnimateBottom())
            }
        }
    }

    /**
     * Code 84 pairs this method with its own permission request, so a grant reruns it and launches
     * the audio file picker.
     */
    @AfterPermissionGranted(84)
    private fun requestPermissionToPickAudioFromGallery() {
        val permissions = arrayOf(
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        context?.let { context ->
            if (!EasyPermissions.hasPermissions(context, *permissions)) {
                EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.gallery_audio_rationale),
                    84,
                    *permissions
                )
            } else {
                pickAudioReturn.launch(false, requireActivity().getActivityOptionsAnimateBottom())
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Without this forwarding, EasyPermissions never learns the outcome, and the annotated
        // methods are never run again after a grant.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }
}

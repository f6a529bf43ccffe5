/*
 * Supplies the error dialogs that the picking activity shows when a file fails a size or quality
 * check, and the activity-result contracts that build the intents for picking video, audio and
 * PDF. All dialogs come from one ErrorDialogs instance in the companion object. Each builds a
 * MaterialDialog from a title resource, a content string filled with two limit values, and an
 * accept button. Each contract turns any non-OK result into null, which the activity treats as a
 * cancel.
 */
package com.raltalor.android.common.view.customviews.pickmedia

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import com.afollestad.materialdialogs.MaterialDialog
import com.raltalor.android.R
import com.raltalor.android.competitions.di.toKilobytes
import com.raltalor.android.competitions.di.toMegabytes

class PickMediaSupport {

    companion object {
        /**
         * ErrorDialogs has no fields, so one shared instance serves every caller.
         */
        val errorDialogs = ErrorDialogs()
    }

    class ErrorDialogs {

        fun audioSizeErrorDialog(activity: Activity): MaterialDialog {
            val builder = MaterialDialog.Builder(activity)
            builder.title(R.string.msg_error_audio_size_title)
            // The content string gets two arguments, converted by toKilobytes and toMegabytes, so
            // the resource needs two placeholders in that order.
            builder.content(
                activity.getString(
                    R.string.msg_error_audio_size_content,
                    1024L.toKilobytes(),
                    104857600L.toMegabytes()
                )
            )
            builder.positiveText(R.string.accept)
            return builder.build()
        }

        fun imageQualityErrorDialog(activity: Activity): MaterialDialog {
            val builder = MaterialDialog.Builder(activity)
            builder.title(R.string.msg_error_image_quality_title)
            // This dialog passes two plain integers with no unit conversion, unlike the size
            // dialogs.
            builder.content(
                activity.getString(
                    R.string.msg_error_image_quality_content,
                    500,
                    480
                )
            )
            builder.positiveText(R.string.accept)
            return builder.build()
        }

        fun imageSizeErrorDialog(activity: Activity): MaterialDialog {
            val builder = MaterialDialog.Builder(activity)
            builder.title(R.string.msg_error_image_size_title)
            builder.content(
                activity.getString(
                    R.string.msg_error_image_size_content,
                    2048L.toKilobytes(),
                    10485760L.toMegabytes()
                )
            )
            builder.positiveText(R.string.accept)
            return builder.build()
        }

        fun pdfSizeErrorDialog(activity: Activity): MaterialDialog {
            val builder = MaterialDialog.Builder(activity)
            builder.title(R.string.msg_error_pdf_size_title)
            builder.content(
                activity.getString(
                    R.string.msg_error_pdf_size_content,
                    1024L.toKilobytes(),
                    199229440L.toMegabytes()
                )
            )
            builder.positiveText(R.string.accept)
            return builder.build()
        }

        fun videoSizeErrorDialog(activity: Activity): MaterialDialog {
            val builder = MaterialDialog.Builder(activity)
            builder.title(R.string.msg_error_video_size_title)
            builder.content(
                activity.getString(
                    R.string.msg_error_video_size_content,
                    102400L.toKilobytes(),
                    199229440L.toMegabytes()
                )
            )
            builder.positiveText(R.string.accept)
            return builder.build()
        }
    }

    /**
     * Input true gives a RECORD_SOUND_ACTION intent; false gives ACTION_GET_CONTENT for any audio
     * MIME type.
     */
    class AudioPickContract : ActivityResultContract<Boolean, Intent?>() {
        override fun createIntent(context: Context, input: Boolean): Intent {
            return createAudioIntent(context, input)
        }

        fun createAudioIntent(context: Context, isCaptureMode: Boolean): Intent {
            return if (isCaptureMode) {
                Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION)
            } else {
                Intent(Intent.ACTION_GET_CONTENT).apply { type = "audio/*" }
            }
        }

        /**
         * An OK result with a null Intent also yields null, so the activity reports it as a cancel
         * rather than an error.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Intent? {
            return if (resultCode != Activity.RESULT_OK) null else intent
        }
    }

    /**
     * Takes Unit because there is only one source: ACTION_GET_CONTENT limited to application/pdf.
     */
    class PdfPickContract : ActivityResultContract<Unit, Intent?>() {
        override fun createIntent(context: Context, input: Unit): Intent {
            return Intent(Intent.ACTION_GET_CONTENT).apply { type = "application/pdf" }
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Intent? {
            return if (resultCode != Activity.RESULT_OK) null else intent
        }
    }

    class VideoPickContract : ActivityResultContract<Boolean, Intent?>() {
        override fun createIntent(context: Context, input: Boolean): Intent {
            return createVideoIntent(context, input)
        }

        fun createVideoIntent(context: Context, isCaptureMode: Boolean): Intent {
            return if (isCaptureMode) {
                Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            } else {
                Intent(Intent.ACTION_GET_CONTENT).apply { type = "video/mp4" }
            }
        }

        /**
         * Same rule as the other contracts: a non-OK result code gives null, and otherwise the
         * Intent is passed through unchanged.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Intent? {
            return if (resultCode != Activity.RESULT_OK) null else intent
        }
    }
}

/*
 * Describes a playable media item and parcels it, storing the provider and status enums by
 * ordinal. The companion also turns a millisecond count into a clock-style duration string.
 * Reading back depends on both enums keeping the same constant order as when the parcel was
 * written.
 */
package com.raltalor.android.common.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable
import java.util.concurrent.TimeUnit

class Video(
    val fullUrl: String?,
    val fullPreviewUrl: String?,
    val ratio: Float,
    val audioOnly: Boolean,
    val provider: VideoPresentation.VideoProvider,
    val status: VideoPresentation.VideoStatus,
    val duration: String?
) : KParcelable {

    constructor(parcel: Parcel) : this(
        fullUrl = parcel.readString(),
        fullPreviewUrl = parcel.readString(),
        ratio = parcel.readFloat(),
        audioOnly = parcel.readInt() != 0,
        provider = parcel.readInt().let { if (it >= 0) VideoPresentation.VideoProvider.values()[it] else null }!!,
        status = parcel.readInt().let { if (it >= 0) VideoPresentation.VideoStatus.values()[it] else null }!!,
        duration = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fullUrl)
        parcel.writeString(fullPreviewUrl)
        parcel.writeFloat(ratio)
        parcel.writeInt(if (audioOnly) 1 else 0)
        parcel.writeInt(provider.ordinal)
        parcel.writeInt(status.ordinal)
        parcel.writeString(duration)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Video> = object : Parcelable.Creator<Video> {
            override fun createFromParcel(parcel: Parcel): Video {
                return Video(parcel)
            }

            override fun newArray(size: Int): Array<Video?> {
                return arrayOfNulls(size)
            }
        }

        // Formats as h:mm:ss or m:ss; returns null for a zero duration.
        fun getStringDuration(durationInMs: Long): String? {

            val sb = StringBuilder()

            // Each unit is taken from the total and then reduced by the larger units. For
            // 3,725,000 ms this gives 1 hour, 62 minus 60 = 2 minutes, and 3725 minus 3600 minus
            // 120 = 5 seconds.
            val hours = TimeUnit.MILLISECONDS.toHours(durationInMs)
            val minutes =
                TimeUnit.MILLISECONDS.toMinutes(durationInMs) - TimeUnit.HOURS.toMinutes(hours)
            val seconds = TimeUnit.MILLISECONDS.toSeconds(durationInMs) -
                    TimeUnit.HOURS.toSeconds(hours) - TimeUnit.MINUTES.toSeconds(minutes)

            // Anything below one second truncates to all zeros, so 500 ms also returns null.
            if (hours == 0L && minutes == 0L && seconds == 0L) return null

            if (hours > 0) {
                sb.append(hours)
                    .append(":")
                    .append(formatMinutes(minutes, true))
            } else sb.append(formatMinutes(minutes, false))

            // Seconds are padded to two digits, so 65,000 ms gives 1:05 and 3,725,000 ms gives
            // 1:02:05.
            if (seconds > 9) sb.append(seconds) else sb.append("0").append(seconds)

            return sb.toString()
        }

        /**
         * Appends the trailing colon itself, and pads to two digits only when an hour part comes
         * before it.
         */
        private fun formatMinutes(minutes: Long, addZero: Boolean): String {
            return StringBuilder().apply {
                if (addZero && minutes < 10) append("0").append(minutes).append(":")
                else append(minutes).append(":")
            }.toString()
        }
    }
}

/*
 * Converts java.util.Date values to display text and parses the backend's timestamp text back into
 * a Date. Fixed patterns go through a new SimpleDateFormat built on each call with the default
 * locale and time zone. The relative forms measure the gap to the current clock and pick Android
 * plural or string resources through the given Context. The short functions at the end only
 * forward to the formatters above, so several names share one pattern.
 */
package com.raltalor.android.common.view.extensions

import android.content.Context
import android.text.format.DateUtils
import com.raltalor.android.R
import com.raltalor.android.common.presentation.extensions.differenceInDHMwithNow
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.floor

fun String.formatBackendStringToDate(): Date? {
    return try {
        // The trailing Z is a quoted literal, so the text is read in the device's default time
        // zone. Only a ParseException yields null, and parse(String) also accepts text that merely
        // starts with a matching timestamp.
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(this)
    } catch (e: ParseException) {
        null
    }
}

fun Date.formatToStringTime(): String {
    return SimpleDateFormat("HH:mm").format(this)
}

fun Date.formatCompetitionRoundDate(): String {
    return SimpleDateFormat("dd MMMM").format(this)
}

fun Date.formatToAgo(context: Context): String {
    val today = Date()
    // Positive for past dates; a future date makes every quotient below negative, so it falls
    // through to the now text.
    val diffInMillisecond = today.time - this.time
    // A month is counted as 30 days
    val diffInMonth = floor(diffInMillisecond.div(2592000000L).toDouble()).toInt()
    // Long division truncates before floor, so 400 days gives 34560000000 / 2592000000 = 13 months
    // and then 13 / 12 = 1 year, while 360 to 389 days give 12 months and stay in the months
    // branch.
    if (diffInMonth > 12) {
        val years = diffInMonth / 12
        return context.resources.getQuantityString(R.plurals.years_ago, years, years)
    }
    if (diffInMonth > 0) {
        return context.resources.getQuantityString(R.plurals.months_ago, diffInMonth, diffInMonth)
    }
    val diffInDays = floor(diffInMillisecond.div(86400000L).toDouble()).toInt()
    if (diffInDays > 0) {
        return context.resources.getQuantityString(R.plurals.days_ago, diffInDays, diffInDays)
    }
    // Reached only under one day: 90 minutes = 5400000 ms gives 1 hour, and anything under a
    // minute ends at the now text.
    val diffInHours = floor(diffInMillisecond.div(3600000L).toDouble()).toInt()
    if (diffInHours > 0) {
        return context.resources.getQuantityString(R.plurals.hours_ago, diffInHours, diffInHours)
    }
    val diffInMinutes = floor(diffInMillisecond.div(60000L).toDouble()).toInt()
    if (diffInMinutes > 0) {
        return context.resources.getQuantityString(R.plurals.minutes_ago, diffInMinutes, diffInMinutes)
    }
    return context.resources.getString(R.string.now_date)
}

fun Date.formatToTimelineDate(context: Context, ago: Boolean = false): String {
    val time = Calendar.getInstance()
    time.time = this
    val calendar = Calendar.getInstance()
    // Only dates not in the future and at least one minute old get the platform relative span at
    // seconds resolution; everything else shows the now text.
    if (this.after(calendar.time).not() && calendar.timeInMillis - time.timeInMillis >= 60000) {
        return DateUtils.getRelativeTimeSpanString(this.time,
            calendar.timeInMillis, DateUtils.SECOND_IN_MILLIS).toString()
    }
    return context.resources.getString(R.string.now_date)
}

fun Date.formatToStringDate(): String {
    return SimpleDateFormat("dd-MM-yyyy").format(this)
}

fun Date.formatToStringDateTime(): String {
    return SimpleDateFormat("dd-MM-yyyy HH:mm").format(this)
}

fun Date.formatToSlashDate(): String {
    return SimpleDateFormat("dd/MM/yyyy").format(this)
}

fun Date.formatToSlashDateTime(): String {
    return SimpleDateFormat("dd/MM/yyyy HH:mm'h'").format(this)
}

fun Date.formatToEndsIn(context: Context, withMinutes: Boolean = false): String {

    fun Int.toDaysString(): String {
        return context.resources.getQuantityString(R.plurals.days, this, this)
    }

    fun Int.toHoursString(): String {
        return context.resources.getQuantityString(R.plurals.hours, this, this)
    }

    fun Int.toMinutesString(): String {
        return context.resources.getQuantityString(R.plurals.minutes, this, this)
    }

    val (days, hours, minutes) = this.differenceInDHMwithNow()

    // A negative value in any of the three parts returns the ended text instead of a countdown.
    if (days < 0 || hours < 0 || minutes < 0) {
        return context.resources.getString(R.string.ended)
    }

    return context.resources.getString(R.string.ends_in) + " " + when {
        days > 0 -> {
            // Minutes appear here only with withMinutes, while the hours branch always adds them.
            // Skipped parts still leave their separator, so 2 days, 0 hours and 5 minutes without
            // withMinutes ends with two trailing spaces.
            days.toDaysString() + " " + (if (hours > 0) hours.toHoursString() else "") + " " +
                    (if (withMinutes && minutes > 0) minutes.toMinutesString() else "")
        }
        hours > 0 -> {
            hours.toHoursString() + " " + (if (minutes > 0) minutes.toMinutesString() else "")
        }
        else -> {
            // Also reached when all three parts are zero, giving the zero-count minutes plural.
            minutes.toMinutesString()
        }
    }
}

fun Date.formatToAppsFlyerTimestamp(): String {
    return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(this)
}

fun Date.formatDate(): String = formatToSlashDate()

/**
 * The JVM name keeps this from clashing with Date.formatDate, whose compiled static form has the
 * same signature; unlike that extension, this one includes the time.
 */
@JvmName("formatDateOf")
fun formatDate(date: Date): String = date.formatToSlashDateTime()

fun Date.formatDateShort(): String = formatCompetitionRoundDate()

fun Date.formatDateTime(): String = formatToSlashDateTime()

fun Date.formatDateTime(context: Context, ago: Boolean = false): String = formatToTimelineDate(context, ago)

fun Date.formatDayMonth(): String = formatCompetitionRoundDate()

fun Date.formatDayMonthYear(): String = SimpleDateFormat("dd MMMM yyyy").format(this)

fun Date.formatLastPostDate(context: Context): String = formatToAgo(context)

fun Date.formatStartTime(): String = formatToSlashDateTime()

fun Date.toFormattedDate(): String = formatToSlashDate()

fun Date.toMessageTime(): String = formatToStringTime()

/**
 * Parses the backend's timestamp text; null when it does not match.
 */
fun String.parseDate(): Date? = formatBackendStringToDate()

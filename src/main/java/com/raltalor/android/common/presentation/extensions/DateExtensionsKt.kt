/*
 * Shifts Date values in place by fixed-length days, hours or minutes, splits the time left until a
 * date into days, hours and minutes, and compares or truncates dates by calendar day in the
 * default time zone.
 */
package com.raltalor.android.common.presentation.extensions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Mutates the receiver; a day is a fixed 86,400,000 ms, and the count is widened to Long before
 * multiplying.
 */
fun Date.addDays(days: Int) {
    this.time = this.time + (days.toLong() * 24 * 60 * 60 * 1000)
}

fun Date.addHours(days: Int) {
    this.time = this.time + (days.toLong() * 60 * 60 * 1000)
}

fun Date.addMinutes(days: Int) {
    this.time = this.time + (days.toLong() * 60 * 1000)
}

fun Date.differenceInDHMwithNow(): Triple<Int, Int, Int> {
    val dateNow = Date()
    val diffInMillies = this.time - dateNow.time

    // Long division truncates before floor runs, e.g. 26.5 hours ahead gives (1, 2, 30); past
    // dates give zero or negative parts.
    val d = kotlin.math.floor((diffInMillies / (24 * 60 * 60 * 1000)).toDouble()).toInt()
    val msBeforeH = diffInMillies - (d * (24 * 60 * 60 * 1000L))
    val h = kotlin.math.floor((msBeforeH / (60 * 60 * 1000)).toDouble()).toInt()
    val msBeforeM = msBeforeH - (h * (60 * 60 * 1000L))
    val m = kotlin.math.floor((msBeforeM / (60 * 1000)).toDouble()).toInt()

    return Triple(d, h, m)
}

fun areSameDay(date: Date?, compareTime: Date?): Boolean {
    if (date == null || compareTime == null) return false
    val formatter = SimpleDateFormat("yyyyMMdd")
    return formatter.format(date) == formatter.format(compareTime)
}

fun Date.resetTime(): Date? {
    val cal = Calendar.getInstance()
    cal.time = this
    cal[Calendar.HOUR_OF_DAY] = 0
    cal[Calendar.MINUTE] = 0
    cal[Calendar.SECOND] = 0
    cal[Calendar.MILLISECOND] = 0
    return cal.time
}

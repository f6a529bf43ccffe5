/*
 * Converts a picked year, month and day into a Date at midnight and passes it to the callback.
 */
package com.raltalor.android.auth.view.activity

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Calendar
import java.util.Date

internal class DatePickedListener(private val onDatePicked: (Date) -> Unit): DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0)
        // The six-argument set keeps the current milliseconds, so they are zeroed here to make the
        // time exactly 00:00:00.000.
        calendar.set(Calendar.MILLISECOND,0)

        onDatePicked.invoke(calendar.time)
    }
}

/*
 * Whenever any picker changes, rebuilds the poll duration from all three pickers and enables the
 * dialog's positive button only for one hour to seven days inclusive. A missing picker counts as
 * zero.
 */
package com.raltalor.android.posts.view.activity

import android.widget.NumberPicker
import com.raltalor.android.posts.presentation.model.CreatePollDuration
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

internal class PollDurationChangeListener(
    private val dayPicker: NumberPicker?,
    private val hourPicker: NumberPicker?,
    private val minutePicker: NumberPicker?,
    private val activity: CreatePostActivity?,
    private val dialog: MaterialDialog, private val duration: CreatePollDuration
) : NumberPicker.OnValueChangeListener {

    override fun onValueChange(
        picker: NumberPicker?,
        oldVal: Int,
        newVal: Int
    ) {
        var durationMillis: Long = 0
        val days = dayPicker?.value ?: 0
        val hours = hourPicker?.value ?: 0
        val minutes = minutePicker?.value ?: 0
        // The Long literals keep the math in 64 bits. For example, 2 days, 3 hours and 30 minutes
        // give 172800000 + 10800000 + 1800000 = 185400000 ms.
        durationMillis += days * 24L * 60 * 60 * 1000
        durationMillis += hours * 60L * 60 * 1000
        // The bounds below are 60·60·1000 = 3600000 ms and 7·24·3600000 = 604800000 ms, both
        // allowed.
        durationMillis += minutes * 60L * 1000

        /**
         * Enable/disable positive button depending on the selected duration
         */
        dialog.getActionButton(DialogAction.POSITIVE).isEnabled =
                durationMillis in 3600000L..604800000L
    }
}

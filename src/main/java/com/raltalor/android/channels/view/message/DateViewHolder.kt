/*
 * Binds a date separator row: the stored date is shown as day and month when it falls in the
 * current year, and with the year added otherwise.
 */
package com.raltalor.android.channels.view.message

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.raltalor.android.binding.MessageDateBinding
import com.raltalor.android.channels.presentation.model.DateCHPresentation
import com.raltalor.android.common.view.extensions.formatDayMonth
import com.raltalor.android.common.view.extensions.formatDayMonthYear

import java.util.Calendar

class DateViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        /**
         * Read once when the companion object is initialized, so the comparison keeps using the
         * year current at that moment for the rest of the process.
         */
        private val CURRENT_YEAR = Calendar.getInstance().get(Calendar.YEAR)
    }

    private val binding: MessageDateBinding = MessageDateBinding.bind(view)
    private var date: DateCHPresentation? = null

    fun bindDate(dateMessage: DateCHPresentation?) {
        this.date = dateMessage
        dateMessage?.let {
            val c = Calendar.getInstance()
            c.time = it.date
            val dateYear = c.get(Calendar.YEAR)
            binding.messageDate.text = if (CURRENT_YEAR == dateYear) it.date.formatDayMonth() else it.date.formatDayMonthYear()
        }
    }
}

/*
 * Shows a month label with a sales amount, and lets the user move between months with previous and
 * next buttons or a date picker, never past the end of the current month. currentCalendar holds
 * the selected month, and each change is reported through the month-change listener as a year and
 * a zero-based Calendar month. The amount shows a placeholder until total is assigned. The view
 * must be created with an AppCompatActivity context, because the picker is shown through that
 * activity's fragment manager.
 */
package com.raltalor.android.common.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.raltalor.android.binding.MonthSalesBinding
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class WidgetMonthSales @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private val binding = MonthSalesBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Month names follow the device's default locale; the label uppercases the result.
     */
    private val monthFormat = SimpleDateFormat("MMMM yyyy")
    /**
     * Assigning a new Calendar runs refresh; the buttons instead change this instance in place and
     * call refresh themselves.
     */
    var currentCalendar: Calendar = Calendar.getInstance()
        set(value) {
            field = value
            refresh()
        }

    // Last day of the current month; navigation may not go past it
    private val maxCalendar = Calendar.getInstance().apply {
        set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
    }

    var total: String = ""
        set(value) {
            field = value
            binding.salesMonthAmount.text = value
        }

    private var monthChangeListener: ((year: Int, month: Int) -> Unit)? = null
    private var fragmentManager: FragmentManager = (context as AppCompatActivity).supportFragmentManager

    init {
        binding.prevMonth.setOnClickListener {
            // No lower bound applies, so the user can go back any number of months.
            currentCalendar.add(Calendar.MONTH, -1)
            refresh()
        }
        binding.nextMonth.setOnClickListener {
            currentCalendar.add(Calendar.MONTH, 1)
            // If today falls in month M, maxCalendar is the last day of M; stepping forward from M
            // lands in M+1, which is after the limit, so the step is undone without refresh or a
            // listener call.
            if (currentCalendar.after(maxCalendar)) {
                currentCalendar.add(Calendar.MONTH, -1)
            } else {
                refresh()
            }
        }

        binding.salesMonthContainer.setOnClickListener {
            val picker = DatePickerDialog.newInstance(
                { _, year, month, day ->
                    currentCalendar.set(year, month, day)
                    // Unlike refresh, this path leaves the amount text as it was instead of
                    // resetting it to the placeholder.
                    updateMonthLabel()
                    monthChangeListener?.invoke(year, month)
                },
                currentCalendar.get(Calendar.YEAR),
                currentCalendar.get(Calendar.MONTH),
                currentCalendar.get(Calendar.DAY_OF_MONTH)
            )
            // Stops the picker at the same limit that the next button enforces.
            picker.setMaxDate(maxCalendar)
            picker.setVersion(DatePickerDialog.Version.VERSION_1)
            picker.show(fragmentManager, "DatePicker")
        }
        updateMonthLabel()
        binding.salesMonthAmount.text = "--- €"
    }

    private fun updateMonthLabel() {
        binding.salesMonthLabel.text = "${monthFormat.format(currentCalendar.time).uppercase(Locale.getDefault())}: "
    }

    private fun refresh() {
        updateMonthLabel()
        binding.salesMonthAmount.text = "--- €"
        // The month is zero-based, as Calendar.MONTH returns it, so January arrives as 0.
        monthChangeListener?.invoke(
            currentCalendar.get(Calendar.YEAR),
            currentCalendar.get(Calendar.MONTH)
        )
    }

    /**
     * Only one listener is kept, and it is not called during construction, so nothing is reported
     * for the initial month until it changes.
     */
    fun setMonthChangeListener(f: (year: Int, month: Int) -> Unit) {
        monthChangeListener = f
    }

    companion object
}

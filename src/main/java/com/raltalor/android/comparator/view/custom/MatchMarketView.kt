/*
 * Shows one match row with a competition-and-date line, the two participant names and a row of
 * odds taken from the row's feature. Assigning data rebinds every field. A tap on the container
 * reports the row id to listener, and a selection tap from the odds row is forwarded with its
 * selection and id. selected is copied into the odds row only when data is bound.
 */
package com.raltalor.android.comparator.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.raltalor.android.binding.ComparatorThreeOrTwoWayEventListItemBinding
import com.raltalor.android.common.view.extensions.formatDate
import com.raltalor.android.comparator.presentation.model.CMarketNSelectionsPresentation
import com.raltalor.android.comparator.presentation.model.CSelectionPresentation
import java.util.Date

class MatchMarketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ComparatorThreeOrTwoWayEventListItemBinding.inflate(LayoutInflater.from(context), this, true)
    var data: MarketRowData? = null
        set(value) {
            field = value
            bindData()
        }
    var selected: ((marketId: String, selectionId: String) -> Boolean)? = null

    var listener: MatchMarketListener? = null

    init {
        binding.container.setOnClickListener {
            // Exits the click handler when data is null, so onMarketClick is never called without
            // a row.
            listener?.let { it.onMarketClick(data?.id?: return@setOnClickListener) }
        }
    }

    private fun bindData(){
        data?.let{
            // A null date still leaves the separator, giving "competition | ".
            binding.oxtCompetitionAndTime.text = "${it.competitionName} | ${it.date?.formatDate() ?: ""}"
            binding.oxtOneName.text = it.oneName
            binding.oxtTwoName.text = it.twoName
            binding.oxtValues.selected = selected
            binding.oxtValues.data = it.feature
            // listener is read when the click happens, so replacing it later takes effect without
            // rebinding.
            binding.oxtValues.listener = { selection, selectionId -> listener?.onSelectionClick(selection, selectionId) }
        }
    }

    fun clearSelections(){
        binding.oxtValues.resetSelections()
    }

    interface MatchMarketListener {
        fun onMarketClick(marketId: Long)
        fun onSelectionClick(selection: CSelectionPresentation, selectionId: String)
    }

    /**
     * The id passed to onMarketClick comes from this holder.
     */
    class MarketRowData(
        val id: Long,
        val competitionName: String,
        val date: Date?,
        val oneName: String,
        val twoName: String,
        val feature: CMarketNSelectionsPresentation
    )
}

/*
 * Shows one selection as a title, an odds value in the user's preferred odds format and a
 * bookmaker icon. The frame is green when selected returns true and gray otherwise. An expandable
 * list shows the selection's more odds. Assigning data restyles and rebinds everything and
 * collapses the list, while refresh only re-applies the highlight and refreshes the list's
 * children. Clicks on the selection itself and on entries in the list both reach listener with the
 * parent selection and the clicked id.
 */
package com.raltalor.android.comparator.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.raltalor.android.R
import com.raltalor.android.binding.ComparatorScoreSelectionBinding
import com.raltalor.android.common.view.extensions.getColor
import com.raltalor.android.common.view.extensions.getDrawable
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.makeInvisible
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.comparator.presentation.model.CSelectionOddPresentation
import com.raltalor.android.comparator.presentation.model.CSelectionPresentation
import com.raltalor.android.settings.cache.PreferencesHelper
import com.raltalor.android.mapping.toOddsFormatData
import com.raltalor.android.events.mapper.mapOddsFormatToPresentation

class ScoreSelectionView  @JvmOverloads constructor(context: Context,
                                                   attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {


    /**
     * Read once at construction, so a later preference change shows only in newly created views.
     */
    private val oddsFormat = PreferencesHelper(context).getOddsFormat().toOddsFormatData().mapOddsFormatToPresentation()
    var data: CSelectionPresentation? = null
        set(value) {
            field = value
            updateView()
        }
    var selected: ((String, String) -> Boolean)? = null

    var listener: ((selection: CSelectionPresentation, String) -> Unit)? = null
    /**
     * Must stay above init, because property initializers and init blocks run in declaration order
     * and the click setup dereferences binding.
     */
    private val binding = ComparatorScoreSelectionBinding.inflate(LayoutInflater.from(context),this,true)
    init {
        binding.selection.setOnClickListener {
            // The main selection reports its own selection.id.
            data?.let { listener?.invoke(it, it.selection.id)}
        }

        binding.moreOdds.setOnClickListener{
            data?.let{
                toggleMoreOdds(it)
            }
        }
    }

    /**
     * Resets the icon to the add drawable and clears the list, so the next expansion rebinds from
     * current data.
     */
    private fun collapseMoreOdds(){
        binding.mssvMoreOddsIcon.setImageDrawable(getDrawable(R.drawable.ico_add_content, context))
        binding.selections.clear()
        binding.selections.gone()
    }

    private fun toggleMoreOdds(presentation: CSelectionPresentation){
        // The list's visibility is the only open/closed state.
        if(binding.selections.visibility == View.VISIBLE){
            collapseMoreOdds()
        }else {
            setMoreOddsValues(presentation)
        }
    }


    private fun updateSelectionColors(presentation: CSelectionOddPresentation){
        // Comparing with true makes a null predicate count as not selected.
        if(selected?.invoke(presentation.marketId, presentation.id)==true){
            binding.odd.setTextColor(getColor(R.color.colorBasicGreen, context))
            binding.selectionContainer.setBackground(getDrawable(R.drawable.rounded_green_border_thin, context))
        }else{
            binding.odd.setTextColor(getColor(R.color.colorPrimaryText, context))
            binding.selectionContainer.setBackground(getDrawable(R.drawable.rounded_gray_border_thin, context))
        }
    }

    private fun updateView(){
        data?.let{
            updateSelectionColors(it.selection)
            binding.title.setText(it.selection.title)
            binding.odd.setText(it.selection.odds.getStringOdds(oddsFormat))
            binding.bookIcon.setBettingHouse(it.selection.raltalorBook)
            collapseMoreOdds()
            // The more-odds container's visibility is driven by the more data's notCanShow flag.
            binding.moreOddsContainer.makeInvisible(it.more.notCanShow)
        }
    }

    private fun setMoreOddsValues(presentation: CSelectionPresentation){
        binding.mssvMoreOddsIcon.setImageDrawable(getDrawable(R.drawable.ico_remove_content, context))
        binding.selections.visible()
        binding.selections.setChecked(selected)
        // The expanded list hides its title.
        binding.selections.setTitleVisible(false)
        binding.selections.data = presentation.more
        // Entries report the parent presentation with the clicked entry's id.
        binding.selections.listener = {
            selectionId -> listener?.invoke(presentation, selectionId )
        }
    }

    /**
     * Does not rebind title, odds or icon; nothing happens while data is null.
     */
    fun refresh(){
        data?.let{
            updateSelectionColors(it.selection)
            binding.selections.refreshChildren()
        }
    }

}

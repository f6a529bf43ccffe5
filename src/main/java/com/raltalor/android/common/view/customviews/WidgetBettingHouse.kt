/*
 * Shows a bookmaker as either a logo image or, when no logo resource is found, its name as text.
 * The choice and the text colour depend on whether the widget sits on a dark background.
 */
package com.raltalor.android.common.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.raltalor.android.R
import com.raltalor.android.binding.BettingHouseWidgetBinding
import com.raltalor.android.bookies.presentation.model.BookPresentation
import com.raltalor.android.common.view.extensions.getBettingHouseLogo
import com.raltalor.android.common.view.extensions.getColor
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.visible

class WidgetBettingHouse @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    private val binding: BettingHouseWidgetBinding =
        BettingHouseWidgetBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * After each call exactly one of the logo or the name is visible, so the widget can be
     * rebound. The name turns white on dark backgrounds and uses the primary text colour
     * otherwise.
     */
    fun setBettingHouse(bookmaker: BookPresentation, backgroundDark: Boolean = false) {
        val logoResId = context.getBettingHouseLogo(bookmaker.id, backgroundDark)
        if (logoResId != null) {
            binding.bettingHouseName.gone()
            binding.bettingHouseLogo.setImageResource(logoResId)
            binding.bettingHouseLogo.visible()
        } else {
            binding.bettingHouseLogo.gone()
            binding.bettingHouseName.setTextColor(getColor(if (backgroundDark) android.R.color.white else R.color.colorPrimaryText, context))
            binding.bettingHouseName.text = bookmaker.name
            binding.bettingHouseName.visible()
        }
    }
}

/*
 * Binds one affiliation history row: the tracker's bookmaker logo, its description and its total
 * formatted as euros. Row taps go to an optional listener, together with the holder's adapter
 * position.
 */
package com.raltalor.android.bookies.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.bank.presentation.model.CurrencyPresentation
import com.raltalor.android.binding.AffiliationHistoryRowBinding
import com.raltalor.android.bookies.presentation.model.AffiliationHistoryPresentation
import com.raltalor.android.e.c.listener.AffiliationHistoryListener
import com.raltalor.android.common.view.extensions.formatCurrency

class AffiliationHistoryViewHolder(
    view: View,
    listener: AffiliationHistoryListener? = null
) : RecyclerView.ViewHolder(view) {

    var presentation: AffiliationHistoryPresentation? = null
        set(value) {
            field = value

            // Assigning null only stores the field, so the views keep showing the previous item.
            if (value != null) {
                val binding = binding

                binding.affiliationBettingHouse.setBettingHouse(value.tracker.bookmaker)

                binding.affiliationName.text = value.tracker.description
                binding.affiliationTotal.text = value.total.formatCurrency(CurrencyPresentation.EUR)
            }
        }

    /**
     * Kotlin runs initializers in declaration order, so binding is ready before the init block
     * below attaches the click listener.
     */
    private val binding: AffiliationHistoryRowBinding = AffiliationHistoryRowBinding.bind(view)

    init {
        binding.affiliationParent.setOnClickListener(View.OnClickListener {
            // The presentation is read at click time, so a tap reports the item bound last.
            // Nothing is sent before the first bind or when no listener was given.
            presentation?.let { listener?.onTrackerClicked(it, adapterPosition) }
        })
    }
}

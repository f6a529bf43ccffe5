/*
 * Binds one sale history row of a RecyclerView to its SaleSummaryBinding views: offer label,
 * amount, transaction count and net total, with both money values formatted in the item's
 * currency.
 */
package com.raltalor.android.sales.history.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.bank.presentation.model.SaleHistoryPresentation
import com.raltalor.android.binding.SaleSummaryBinding
import com.raltalor.android.common.view.extensions.formatCurrency
import com.raltalor.android.competitions.di.getStringOffer

class SaleHistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val binding = SaleSummaryBinding.bind(view)
    /**
     * Holds the last bound item, and is overwritten even when that item is null.
     */
    private var presentation: SaleHistoryPresentation? = null

    fun bind(presentation: SaleHistoryPresentation?) {
        this.presentation = presentation
        // A null item leaves every view untouched, so a recycled holder keeps showing the text
        // from its previous bind.
        presentation?.let { presentation ->
            binding.run {
                // The offer label is resolved with the row's own Context, taken from the binding
                // root.
                saleType.text = presentation.purchaseOffer.getStringOffer(root.context)
                saleAmount.text =
                    formatCurrency(presentation.amount, presentation.currency)
                saleTransactions.text = presentation.transactions.toString()
                saleTotal.text =
                    formatCurrency(presentation.netTotal, presentation.currency)
            }
        }
    }

}

/*
 * Binds a recycler item view to its smart display, which shows the requested ad type each time the
 * item is bound.
 */
package com.raltalor.android.ads.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.binding.SmartDisplayBinding
import com.raltalor.android.common.presentation.model.SmartAdsType

class SmartAdsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Bound once when the holder is created, so each later bindAds call reuses the same binding.
     */
    private val binding = SmartDisplayBinding.bind(view)

    fun bindAds(adsType: SmartAdsType) {
        binding.smartDisplay.showAd(adsType)
    }
}

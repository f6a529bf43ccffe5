/*
 * Wraps a banner view that loads an ad for a placement taken from SmartAdsType and sizes itself to
 * the ad it loads. A failed load makes the banner invisible, so it still keeps its space in the
 * layout. A successful load makes it visible and sets its height to the banner's optimal height.
 * The other listener callbacks do nothing, and clearAd hands clearing to the banner view.
 */
package com.raltalor.android.common.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.raltalor.android.binding.SmartDisplayCustomViewBinding
import com.raltalor.android.common.presentation.model.SmartAdsType
import com.raltalor.android.common.view.extensions.invisible
import com.raltalor.android.common.view.extensions.visible
import com.smartadserver.android.library.model.SASAdElement
import com.smartadserver.android.library.ui.SASBannerView

class SmartDisplayCustomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: SmartDisplayCustomViewBinding =
        SmartDisplayCustomViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.sasBannerView.setBannerListener(object : SASBannerView.BannerListener {
            override fun a(bannerView: SASBannerView) {

            }

            override fun onBannerAdFailedToLoad(bannerView: SASBannerView, exception: Exception) {
                // View changes are passed through executeOnUIThread rather than applied directly
                // inside the callback.
                binding.sasBannerView.executeOnUIThread {
                    binding.sasBannerView.invisible()
                }
            }

            override fun onBannerAdLoaded(bannerView: SASBannerView, ad: SASAdElement) {
                // Height comes from optimalHeight after the view is made visible, and the existing
                // layout params are edited and reassigned so the new height triggers a layout
                // pass.
                binding.sasBannerView.executeOnUIThread {
                    binding.sasBannerView.visible()
                    binding.sasBannerView.layoutParams = binding.sasBannerView.layoutParams.apply {
                        height = binding.sasBannerView.optimalHeight
                    }
                }
            }

            override fun d(bannerView: SASBannerView) {

            }

            override fun e(bannerView: SASBannerView) {

            }

            override fun onBannerAdVideoEvent(bannerView: SASBannerView, value: Int) {

            }

            override fun g(bannerView: SASBannerView) {

            }

            override fun h(bannerView: SASBannerView) {

            }
        })
    }

    /**
     * Each call starts a new load, and the listener set in init decides visibility from its
     * result.
     */
    fun showAd(type: SmartAdsType) {
        binding.sasBannerView.loadAd(type.getDisplayPlacement())
    }

    fun clearAd() {
        binding.sasBannerView.clear()
    }
}

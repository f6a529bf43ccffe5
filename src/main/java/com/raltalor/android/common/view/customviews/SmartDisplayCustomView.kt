package com.raltalor.android.common.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.raltalor.android.binding.SmartDisplayCustomViewBinding
import com.raltalor.android.common.presentation.model.SmartAdsType
import com.raltalor.android.common.view.extensions.invisible
import com.raltalor.android.common.view.extensions.visible
import com.smartadserver.android.library.ui.SASBannerView

class SmartDisplayCustomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: SmartDisplayCustomViewBinding =
        SmartDisplayCustomViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Only two callbacks act. The one taking an exception hides the banner with invisible,
        // keeping its space. The one taking an ad shows it and sizes its height to optimalHeight.
        // All other callbacks are no-ops.
        binding.sasBannerView.setBannerListener(object : SASBannerView.e_2 {
            override fun a(bannerView: SASBannerView) {

            }

            override fun b(bannerView: SASBannerView, exception: Exception) {
                // View changes are passed through q0 rather than applied directly inside the
                // callback.
                binding.sasBannerView.q0 {
                    binding.sasBannerView.invisible()
                }
            }

            override fun c(bannerView: SASBannerView, ad: d.h.a.c.i.a) {
                binding.sasBannerView.q0 {
                    binding.sasBannerView.visible()
                    // The params are reassigned, not just mutated, so the new height is applied by
                    // setLayoutParams.
                    binding.sasBannerView.layoutParams = binding.sasBannerView.layoutParams.apply {
                        height = binding.sasBannerView.optimalHeight
                    }
                }
            }

            override fun d(bannerView: SASBannerView) {

            }

            override fun e(bannerView: SASBannerView) {

            }

            override fun f(bannerView: SASBannerView, value: Int) {

            }

            override fun g(bannerView: SASBannerView) {

            }

            override fun h(bannerView: SASBannerView) {

            }
        })
    }

    fun showAd(type: SmartAdsType) {
        // The placement comes from the ad type, so each SmartAdsType maps to its own display
        // placement.
        binding.sasBannerView.a1(type.getDisplayPlacement())
    }

    fun clearAd() {
        binding.sasBannerView.i1()
    }
}

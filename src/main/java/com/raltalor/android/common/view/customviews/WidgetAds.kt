/*
 * Hosts a WebView that shows an HTML ad picked by assigning type. The constructor inflates the
 * layout and configures the WebView once. Each later assignment of a non-null type sizes the
 * WebView from the ad's dimensions, configures it again and loads the ad's markup.
 */
package com.raltalor.android.common.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.raltalor.android.binding.AdsCustomViewBinding
import com.raltalor.android.common.presentation.model.AdsType
import com.raltalor.android.common.view.extensions.configureForAds
import com.raltalor.android.common.view.extensions.dpToPx

class WidgetAds @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyle,
    defStyleRes
) {

    private val binding = AdsCustomViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Assigning null stores null but leaves the current ad on screen, because renderAd does
     * nothing when type is null.
     */
    var type: AdsType? = null
        set(value) {
            field = value
            renderAd()
        }

    init {
        binding.adsWebView.configureForAds()
    }

    private fun renderAd() {
        // Width and height come from the ad type's size, passed through dpToPx with this view's
        // context before they become the layout params.
        type?.let { adType ->
            binding.adsWebView.layoutParams = LayoutParams(
                dpToPx(adType.size.width, context),
                dpToPx(adType.size.height, context)
            )
            binding.adsWebView.configureForAds()
            // With loadDataWithBaseURL, WebView takes the markup as-is, neither URL-encoded nor
            // base64.
            binding.adsWebView.loadDataWithBaseURL(null, adType.htmlCodeTag, "text/html", "utf-8", null)
        }
    }
}

/*
 * Shows a Sportradar live-score or stats-center page inside a WebView, next to an ad view. The
 * factory methods put the page kind and a language code into the arguments, and onCreate copies
 * them into fields. onViewCreated then configures the WebView, picks the ad config and, only on
 * first creation, loads a URL made of a base address plus that language code. Two inner clients
 * drive the progress bar while the page loads and hand requests for new windows to an outside app.
 */
package com.raltalor.android.sportradar.view

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.raltalor.android.R
import com.raltalor.android.common.presentation.model.SDLiveScore
import com.raltalor.android.common.presentation.model.SDStatsCenter
import com.raltalor.android.common.view.base.BaseFragment
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.launchSafety
import com.raltalor.android.common.view.extensions.viewBinding
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.competitions.di.LanguageHelper
import com.raltalor.android.databinding.FragmentSportRadarBinding

class SportRadarFragment : BaseFragment(R.layout.fragment_sport_radar) {

    private val binding by viewBinding(FragmentSportRadarBinding::bind)

    /**
     * These defaults apply when no arguments are set; onCreate overwrites them before
     * onViewCreated reads them.
     */
    private var sportRadarType = LIVE_SCORE
    private var liveScoreLang = "en"

    companion object {
        private const val LIVE_SCORE_LANG = "live_score_lang"
        private const val SPORT_RADAR_TYPE = "sport_radar_type"
        /**
         * The page kind travels as a Byte in the arguments; STATS_CENTER selects the stats-center
         * URL and any other value loads the live-score URL.
         */
        private const val LIVE_SCORE: Byte = 0
        private const val STATS_CENTER: Byte = 1

        fun newStatsCenter(lang: String) = SportRadarFragment().apply {
            arguments = Bundle().apply {
                putString(LIVE_SCORE_LANG, lang)
                putByte(SPORT_RADAR_TYPE, STATS_CENTER)
            }
        }

        fun newLiveScore(lang: String) = SportRadarFragment().apply {
            arguments = Bundle().apply {
                putString(LIVE_SCORE_LANG, lang)
                putByte(SPORT_RADAR_TYPE, LIVE_SCORE)
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val webSettings: WebSettings = binding.webview.settings

        with(webSettings) {
            allowFileAccess = false
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            builtInZoomControls = true
            // Without multiple-window support the WebView does not call onCreateWindow, so links
            // that ask for a new window would never reach SportRadarChromeClient.
            setSupportMultipleWindows(true)
            setDisplayZoomControls(false)
            domStorageEnabled = true
        }
        binding.webview.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        // Compatibility mode lets an HTTPS page load some insecure HTTP resources instead of
        // blocking all of them.
        binding.webview.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        binding.webview.webViewClient = SportRadarWebViewClient()
        binding.webview.webChromeClient = SportRadarChromeClient()

    }

    override fun setupViews() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()

        // The ad language comes from LanguageHelper, not from liveScoreLang, which only shapes the
        // page URL.
        val lang = LanguageHelper.getLanguage(requireContext())

        val config = if (sportRadarType == LIVE_SCORE) {
            SDLiveScore(lang)
        } else {
            SDStatsCenter(lang)
        }

        binding.ads.showAd(config)

        // The page is loaded only on first creation; when savedInstanceState is present, neither
        // the load nor the progress-bar reveal happens here.
        if (savedInstanceState == null) {

            visible(binding.progress)
            // The language code is appended to the base URL, so newLiveScore("en") loads the
            // live-score base address followed by "en".
            this.binding.webview.loadUrl(
                (if (sportRadarType != STATS_CENTER) {
                    "https://ls.sir.sportradar.com/betmedia/"
                } else {
                    // For the stats center the ad view gets equal top and bottom margins of
                    // dimen4dp; the cast requires the ad view to sit inside a LinearLayout.
                    val margin = resources.getDimensionPixelSize(R.dimen.dimen4dp)
                    binding.ads.layoutParams = (binding.ads.layoutParams as LinearLayout.LayoutParams).apply {
                        setMargins(0, margin, 0, margin)
                    }

                    "https://s5.sir.sportradar.com/betmedia/"
                }) + liveScoreLang
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            liveScoreLang = it.getString(LIVE_SCORE_LANG) ?: "en"
            // If the key is missing, getByte falls back to LIVE_SCORE.
            sportRadarType = it.getByte(SPORT_RADAR_TYPE, LIVE_SCORE)
        }
    }

    private inner class SportRadarWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // WebView callbacks can arrive after the fragment's view is destroyed, so returning
            // early keeps binding from being read without a view.
            if (this@SportRadarFragment.view == null) return
            gone(binding.progress)
        }
    }

    private inner class SportRadarChromeClient : WebChromeClient() {

        override fun onCreateWindow(
            view: WebView,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message?
        ): Boolean {
            // Opens the link of the requested new window outside the app
            activity?.let {
                // hitTestResult.extra holds the URL under the touch; when it is null, nothing is
                // launched.
                val extra = view.hitTestResult.extra ?: return false
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(extra)
                ).launchSafety(it)
            }
            // Returning false tells the WebView that no new window was created, so resultMsg is
            // never sent and the current page stays as it is.
            return false
        }

        /**
         * Progress runs from 0 to 100 and fills the bar until onPageFinished hides it.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            if (this@SportRadarFragment.view == null) return
            binding.progress.progress = newProgress
        }
    }
}

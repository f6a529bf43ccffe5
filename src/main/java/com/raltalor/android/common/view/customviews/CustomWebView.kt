/*
 * A WebView that tolerates one failure in setOverScrollMode: an exception whose message reports a
 * missing donor package is swallowed, and every other exception is rethrown unchanged.
 */
package com.raltalor.android.common.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class CustomWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : WebView(context, attrs, defStyle) {
    override fun setOverScrollMode(mode: Int) {
        try {
            super.setOverScrollMode(mode)
        } catch (e: Exception) {
            if (e.message?.contains("Failed to find donor package: com.android.chrome") == true) {
                // Ignored: the WebView provider package is not available
            } else {
                throw e
            }
        }
    }
}

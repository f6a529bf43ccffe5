/*
 * Shows a bookmark toggle whose icon switches between bookmark and bookmark_active, with its label
 * visible only while tracked. It starts untracked from init. It keeps no tracked state of its own:
 * a click only notifies the caller, which must call setTracked to change the display.
 */
package com.raltalor.android.posts.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.raltalor.android.R
import com.raltalor.android.binding.TrackForecastBinding
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.visible

class WidgetTrackForecast @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {

    private val binding =
        TrackForecastBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setTracked(false)
    }

    fun setTracked(isTracked: Boolean) {
        with(binding) {
            if (isTracked) {
                trackForecastIcon.setImageResource(R.drawable.bookmark_active)
                trackForecastText.visible()
            } else {
                trackForecastText.gone()
                trackForecastIcon.setImageResource(R.drawable.bookmark)
            }
        }
    }

    fun setTrackForecastListener(forecastListener: () -> Unit) {
        // The whole container is clickable, and each call replaces the previous listener.
        binding.container.setOnClickListener(ClickForwarder(forecastListener))
    }

    /**
     * Adapts a plain lambda to View.OnClickListener and ignores the clicked view.
     */
    private class ClickForwarder(private val click: () -> Unit) : View.OnClickListener {
        override fun onClick(view: View?) {
            click()
        }
    }
}

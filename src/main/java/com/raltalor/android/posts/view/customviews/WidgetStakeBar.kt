/*
 * Lets the user pick a stake on half steps starting at 1, shows it with one decimal and reports
 * each change to an optional callback. Seek bar progress p maps to a stake of 1 + 0.5p, and
 * setInitialStake reverses that mapping.
 */
package com.raltalor.android.posts.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar
import com.raltalor.android.binding.StakeBarBinding
import com.raltalor.android.common.view.extensions.formatWithDecimals

class WidgetStakeBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {
    private val binding: StakeBarBinding =
        StakeBarBinding.inflate(LayoutInflater.from(context), this, true)
    private var stakeListener: ((value: Double) -> Unit)? = null

    /**
     * Every assignment, whether from the user or from code, updates the label and calls the
     * listener.
     */
    var stake: Double = 1.0
        set(value) {
            field = value
            binding.stakeLabel.text = value.formatWithDecimals(1)
            stakeListener?.invoke(value)
        }

    init {
        binding.stakeSeekBar.progress = 0
        binding.stakeLabel.text = 1.toString()
        binding.stakeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // fromUser is ignored, so progress changes made by code also reassign stake.
                stake = progressToStake(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
    }

    fun setInitialStake(value: Double) {
        stake = value
        // Values off the half-step grid are truncated. For example, 2.7 gives progress 3, and if
        // the progress changes, onProgressChanged resets stake to 2.5.
        binding.stakeSeekBar.progress = ((value - 1) / 0.5).toInt()
    }

    fun setStakeBarListener(listener: (value: Double) -> Unit) {
        stakeListener = listener
    }

    private fun progressToStake(value: Int): Double {
        return (1 + value * 0.5)
    }

    override fun onDetachedFromWindow() {
        // After the view is reattached, setStakeBarListener must be called again.
        stakeListener = null
        super.onDetachedFromWindow()
    }
}

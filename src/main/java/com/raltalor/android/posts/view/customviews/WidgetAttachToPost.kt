/*
 * Shows the post attachment options (tracker, photo, video, audio, poll) in two rows,
 * optionsExpanded and optionsCollapsed, and only one of them is on screen at a time. Each
 * ic*Visible setter shows or hides that option in both rows and then calls refreshVisibility.
 * refreshVisibility hides both rows when every option is off, and otherwise re-runs the collapse
 * setter to pick the row. Clicks go to a single WidgetAttachToPostListener, and some of them also
 * change collapse. All seven flags survive view recreation through SavedState.
 */
package com.raltalor.android.posts.view.customviews

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.AbsSavedState
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.raltalor.android.binding.WidgetAttachToPostBinding
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.makeVisible
import com.raltalor.android.common.view.extensions.visible

class WidgetAttachToPost @JvmOverloads constructor(context: Context,
                                                   attrs: AttributeSet? = null,
                                                   defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    private val binding = WidgetAttachToPostBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Null until setWidgetAttachToPostListener is called, and every callback uses a safe call, so
     * events before that are dropped.
     */
    private var listener: WidgetAttachToPostListener? = null

    /**
     * With all options off, both rows are hidden and collapse is left alone. Otherwise the
     * collapse setter runs again, and it sends collapseChanged again with the unchanged value.
     */
    private fun refreshVisibility() {
        if (allHide()) {
            binding.optionsCollapsed.gone()
            binding.optionsExpanded.gone()
        } else {
            // Re-applies the current collapse state to the option rows
            collapse = collapse
        }
    }

    /**
     * True shows the optionsExpanded row and false shows the optionsCollapsed row. Every
     * assignment, even of the same value, updates the rows and calls collapseChanged.
     */
    var collapse: Boolean = false
        set(value) {
            field = value
            toggleCollapseViews(field)
            listener?.collapseChanged(field)
        }

    private fun toggleCollapseViews(collapsed: Boolean) {
        if (!collapsed) {
            binding.optionsExpanded.gone()
            binding.optionsCollapsed.visible()

        } else {
            binding.optionsCollapsed.gone()
            binding.optionsExpanded.visible()
        }
    }

    /**
     * True only when all five option flags are false.
     */
    private fun allHide() = !(icTrackerVisible || icImageVisible || icVideoVisible || icAudioVisible || icPollVisible)

    /**
     * True hides the audio and video advance icons in both rows, and false shows them. The value
     * is also passed to videoClicked and audioClicked.
     */
    var hasVideoPermission: Boolean = false
        set(value) {
            field = value
            if (value) {
                binding.addAudioAdvanceIcon.gone()
                binding.addVideoAdvanceIcon.gone()
                binding.addAudioAdvanceIconCollapsed.gone()
                binding.addVideoAdvanceIconCollapsed.gone()
            } else {
                binding.addAudioAdvanceIcon.visible()
                binding.addVideoAdvanceIcon.visible()
                binding.addAudioAdvanceIconCollapsed.visible()
                binding.addVideoAdvanceIconCollapsed.visible()
            }
        }

    /**
     * Each option flag sets its container in both rows, then lets refreshVisibility decide whether
     * any row is shown. The four setters below follow the same pattern.
     */
    var icTrackerVisible: Boolean = false
        set(value) {
            field = value
            binding.addTrackerContainerExpand.makeVisible(field)
            binding.addTrackerContainerCollapsed.makeVisible(field)
            refreshVisibility()
        }

    var icImageVisible: Boolean = false
        set(value) {
            field = value
            binding.addPhotoContainerExpand.makeVisible(field)
            binding.addPhotoContainerCollapsed.makeVisible(field)
            refreshVisibility()
        }


    var icVideoVisible: Boolean = false
        set(value) {
            field = value
            binding.addVideoContainerExpand.makeVisible(field)
            binding.addVideoContainerCollapsed.makeVisible(field)
            refreshVisibility()
        }

    var icAudioVisible: Boolean = false
        set(value) {
            field = value
            binding.addAudioContainerExpand.makeVisible(field)
            binding.addAudioContainerCollapsed.makeVisible(field)
            refreshVisibility()
        }

    var icPollVisible: Boolean = false
        set(value) {
            field = value
            binding.addPollContainerExpand.makeVisible(field)
            binding.addPollContainerCollapsed.makeVisible(field)
            refreshVisibility()
        }

    /**
     * The setters run after the property initializers above, so the views start in step with the
     * fields. The listener is still null here, so collapseChanged is not sent.
     */
    init {
        icAudioVisible = false
        icVideoVisible = false
        icImageVisible = false
        icTrackerVisible = false
        icPollVisible = false
        // After these calls optionsCollapsed is visible and optionsExpanded is gone. The first
        // option set to true re-applies this through refreshVisibility.
        collapse = false
        // Clicks on the *Expand containers call the listener first and then set collapse to true,
        // so collapseChanged(true) arrives after the click callback.
        binding.addTrackerContainerExpand.setOnClickListener {
            listener?.trackerClicked()
            collapse = true
        }
        binding.addPhotoContainerExpand.setOnClickListener {
            listener?.imageClicked()
            collapse = true
        }
        binding.addVideoContainerExpand.setOnClickListener {
            listener?.videoClicked(hasVideoPermission)
            collapse = true
        }
        binding.addAudioContainerExpand.setOnClickListener {
            listener?.audioClicked(hasVideoPermission)
            collapse = true
        }
        binding.addPollContainerExpand.setOnClickListener {
            listener?.pollClicked()
            collapse = true
        }
        // Clicks on the *Collapsed containers only call the listener and leave collapse unchanged.
        binding.addTrackerContainerCollapsed.setOnClickListener {
            listener?.trackerClicked()
        }
        binding.addPhotoContainerCollapsed.setOnClickListener {
            listener?.imageClicked()
        }
        binding.addVideoContainerCollapsed.setOnClickListener {
            listener?.videoClicked(hasVideoPermission)
        }
        binding.addAudioContainerCollapsed.setOnClickListener {
            listener?.audioClicked(hasVideoPermission)
        }
        binding.addPollContainerCollapsed.setOnClickListener {
            listener?.pollClicked()
        }
        // This is the only click handler that sets collapse back to false.
        binding.extraSpaceCollapsed.setOnClickListener {
            collapse = false
        }
    }

    /**
     * Only one listener is held, so a later call replaces the earlier one.
     */
    fun setWidgetAttachToPostListener(listener: WidgetAttachToPostListener) {
        this.listener = listener
    }

    /**
     * collapse is restored before the option flags, so each flag's refreshVisibility re-applies
     * the restored value. If all five flags come back false, the last setter hides both rows. A
     * state of any other type goes to the superclass unchanged.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            collapse = state.collapse
            icTrackerVisible = state.icTrackerVisible
            icImageVisible = state.icImageVisible
            icVideoVisible = state.icVideoVisible
            icAudioVisible = state.icAudioVisible
            icPollVisible = state.icPollVisible
            hasVideoPermission = state.hasVideoPermission
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        // The superclass may return null, but SavedState needs a non-null parent state, so
        // EMPTY_STATE is used instead.
        val ss = SavedState(superState ?: AbsSavedState.EMPTY_STATE)
        ss.collapse = collapse
        ss.icTrackerVisible = icTrackerVisible
        ss.icImageVisible = icImageVisible
        ss.icVideoVisible = icVideoVisible
        ss.icAudioVisible = icAudioVisible
        ss.icPollVisible = icPollVisible
        ss.hasVideoPermission = hasVideoPermission
        return ss
    }

    /**
     * Holds the seven flags as one byte each after the superclass state. onSaveInstanceState and
     * the Parcel constructor assign every field, so the defaults below only remain on a SavedState
     * built some other way.
     */
    class SavedState : View.BaseSavedState {
        var collapse: Boolean = false
        var icTrackerVisible: Boolean = true
        var icImageVisible: Boolean = true
        var icVideoVisible: Boolean = true
        var icAudioVisible: Boolean = true
        var icPollVisible: Boolean = true
        var hasVideoPermission: Boolean = false

        constructor(superState: Parcelable) : super(superState)

        /**
         * Reads must follow the same order as writeToParcel, and any nonzero byte reads as true.
         */
        constructor(source: Parcel) : super(source) {
            collapse = source.readByte() != 0.toByte()
            icTrackerVisible = source.readByte() != 0.toByte()
            icImageVisible = source.readByte() != 0.toByte()
            icVideoVisible = source.readByte() != 0.toByte()
            icAudioVisible = source.readByte() != 0.toByte()
            icPollVisible = source.readByte() != 0.toByte()
            hasVideoPermission = source.readByte() != 0.toByte()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeByte(if (collapse) 1.toByte() else 0)
            out.writeByte(if (icTrackerVisible) 1.toByte() else 0)
            out.writeByte(if (icImageVisible) 1.toByte() else 0)
            out.writeByte(if (icVideoVisible) 1.toByte() else 0)
            out.writeByte(if (icAudioVisible) 1.toByte() else 0)
            out.writeByte(if (icPollVisible) 1.toByte() else 0)
            out.writeByte(if (hasVideoPermission) 1.toByte() else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }


    /**
     * The video and audio callbacks receive hasVideoPermission as it is at the moment of the
     * click.
     */
    interface WidgetAttachToPostListener {
        fun trackerClicked()
        fun imageClicked()
        fun videoClicked(hasVideoPermission: Boolean)
        fun audioClicked(hasVideoPermission: Boolean)
        fun pollClicked()
        fun collapseChanged(collapsed: Boolean)
    }
}

/*
 * Binds an agreement row for a user tracker: a logo and description, a switch for the tracker's
 * public flag, and an action area. The action area shows either a text label or an icon, depending
 * on status and link. Row taps, action taps and switch changes the user makes go to an optional
 * UserTrackerListener with the adapter position. applyAgreement, setStatus and setPublic let an
 * adapter update a visible row without binding it again.
 */
package com.raltalor.android.bookies.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.R
import com.raltalor.android.binding.AgreementBinding
import com.raltalor.android.bookies.presentation.model.UserTrackerPresentation
import com.raltalor.android.e.c.listener.UserTrackerListener
import com.raltalor.android.common.view.extensions.makeVisible
import com.raltalor.android.common.view.extensions.openLink

class UserTrackerViewHolder(
    view: View,
    listener: UserTrackerListener? = null
) : RecyclerView.ViewHolder(view) {

    private val binding = AgreementBinding.bind(view)

    var presentation: UserTrackerPresentation? = null
        set(value) {
            field = value

            if (value != null) {
                val binding = binding

                binding.agreementLogo.setBettingHouse(value.tracker.bookmaker)
                binding.agreementName.text = value.tracker.description
                // Both update methods read the presentation field, which is why the field is
                // assigned first. After null, nothing is redrawn.
                updateEnabledView()
                updateStatusView()
            }
        }

    init {

        binding.rootFrame.setOnClickListener {
            presentation?.let {
                listener?.onTrackerEnabled(it, adapterPosition)
            }
        }

        binding.agreementAction.setOnClickListener(AgreementLinkListener(binding, this, listener))

        binding.agreementActionSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            presentation?.let {
                // isPressed is true only while the user touches the switch. Checked changes made
                // by updateEnabledView during binding or setPublic are therefore not reported to
                // the listener.
                if (buttonView.isPressed) {
                    listener?.onTrackerStatusChanged(it, isChecked, adapterPosition)
                }
            }
        }
    }

    private fun updateStatusView() = with(binding) {
        presentation?.let { current ->
            val status = current.status
            // A tracker with no status shows the request label. This is also the case in which
            // tapping the action calls onTrackerDisabled.
            if (status == null) {
                agreementActionIcon.makeVisible(false)
                agreementActionText.makeVisible(true)
                agreementActionText.text = root.resources.getString(R.string.request)
            } else {
                when(status) {
                    UserTrackerPresentation.Status.ENABLED -> {
                        // With a link, the icon shows and the text is hidden. Without one, the
                        // pending text shows instead; for example, ENABLED with a null link shows
                        // pending.
                        val memberLink = current.link != null

                        agreementActionIcon.makeVisible(memberLink)
                        agreementActionText.makeVisible(!memberLink)
                        agreementActionText.text = root.resources.getString(R.string.pending)
                    }
                    UserTrackerPresentation.Status.PENDING -> {
                        agreementActionText.makeVisible(true)
                        agreementActionIcon.makeVisible(false)
                        agreementActionText.text = root.resources.getString(R.string.pending)
                    }
                    UserTrackerPresentation.Status.DISABLED -> {
                        agreementActionText.makeVisible(true)
                        agreementActionIcon.makeVisible(false)
                        agreementActionText.text = root.resources.getString(R.string.disabled)
                    }
                }
            }
        }
    }

    private fun updateEnabledView() = with(binding) {
        presentation?.let {
            if (it.status == UserTrackerPresentation.Status.ENABLED) {
                agreementActionSwitch.isEnabled = true
                // This double negation of public != true means true gives checked, while false and
                // null both give unchecked.
                agreementActionSwitch.isChecked = !(it.`public` != true)
            } else {
                // For the other statuses the switch is only disabled, and its checked state stays
                // at whatever it was before.
                agreementActionSwitch.isEnabled = false
            }
        }
    }

    fun applyAgreement(agreement: UserTrackerPresentation) {
        presentation?.let {
            // Only fields that differ are copied. Status and public go through setters that
            // redraw, while position is written straight onto the bound object without a redraw.
            if (it.status != agreement.status) {
                setStatus(agreement.status)
            }
            if (it.position != agreement.position) {
                it.position = agreement.position
            }
            if (it.`public` != agreement.`public`) {
                setPublic(agreement.`public`)
            }
        }
    }

    /**
     * Mutates the bound presentation in place and redraws the action text, icon and switch.
     */
    fun setStatus(status: UserTrackerPresentation.Status?) {
        presentation?.let {
            it.status = status
            updateEnabledView()
            updateStatusView()
        }
    }

    fun setPublic(`public`: Boolean?) {
        presentation?.let {
            it.`public` = `public`
            updateEnabledView()
        }
    }


    private class AgreementLinkListener(binding: AgreementBinding, viewHolder: UserTrackerViewHolder, listener: UserTrackerListener?) : View.OnClickListener {

        private val binding: AgreementBinding = binding
        private val viewHolder: UserTrackerViewHolder = viewHolder
        private val listener: UserTrackerListener? = listener

        override fun onClick(view: View) {
            viewHolder.presentation?.let {
                // Only a null status and ENABLED react. Null asks the listener through
                // onTrackerDisabled, ENABLED opens the link when present, and a tap on PENDING or
                // DISABLED does nothing.
                if (it.status == null) {
                    listener?.onTrackerDisabled(it, viewHolder.adapterPosition)
                } else if (it.status == UserTrackerPresentation.Status.ENABLED) {
                    it.link?.let { agreementLink ->
                        binding.root.context.openLink("Agreement link", agreementLink)
                    }
                }
            }
        }
    }
}

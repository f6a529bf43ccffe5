/*
 * Whenever a check state changes, the confirm button is enabled only if both the held Switch and
 * the changed button are now checked; otherwise it is disabled.
 */
package com.raltalor.android.auth.view.activity

import android.widget.CompoundButton
import android.widget.Switch
import com.afollestad.materialdialogs.internal.MDButton

internal class ToggleButtonEnablerB(private val toggle: Switch, private val activity: LoginActivity, private val confirmButton: MDButton, private val urlLauncher: UrlLauncher): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        confirmButton.setEnabled(toggle.isChecked && isChecked)
    }
}

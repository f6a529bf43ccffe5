/*
 * On each check change, re-evaluates the confirm button: it is enabled only when the held Switch
 * is checked and the changed button's new state is checked too.
 */
package com.raltalor.android.auth.view.activity

import android.widget.CompoundButton
import android.widget.Switch
import com.afollestad.materialdialogs.internal.MDButton

internal class ToggleButtonEnabler(private val toggle: Switch, private val activity: LoginActivity, private val confirmButton: MDButton, private val urlLauncher: UrlLauncher): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        confirmButton.setEnabled(toggle.isChecked && isChecked)
    }
}

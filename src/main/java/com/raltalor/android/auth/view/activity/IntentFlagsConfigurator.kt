/*
 * When clearTask is true, adds NEW_TASK and CLEAR_TASK so the launched activity starts in a fresh
 * task; otherwise the Intent is left unchanged.
 */
package com.raltalor.android.auth.view.activity

import android.content.Intent

internal class IntentFlagsConfigurator(private val clearTask: Boolean): (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }
}

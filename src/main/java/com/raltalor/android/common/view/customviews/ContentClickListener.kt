/*
 * Runs the action on a click unless the clicked view's tag is the string "link".
 */
package com.raltalor.android.common.view.customviews

import android.view.View

internal class ContentClickListener(private val action: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View) { if (view.tag as? String != "link") action() }
}

/*
 * Runs the action on a click, but skips it when the clicked view's tag equals "link".
 */
package com.raltalor.android.common.view.customviews

import android.view.View

internal class ReadMoreClickListener(private val action: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View) { if (view.tag as? String != "link") action() }
}

/*
 * Runs the given action on every click and ignores which view was clicked.
 */
package com.raltalor.android.common.view.customviews

import android.view.View

internal class AvatarClickListener(private val action: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View?) {
        action()
    }
}

/*
 * Wraps a no-argument function as a View.OnClickListener and ignores the clicked view.
 */
package com.raltalor.android.posts.view.customviews

import android.view.View

internal class WidgetLinkPreviewClickListener(private val listener: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View?) {
        listener()
    }
}

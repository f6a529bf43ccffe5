// Stand-in for the androidx side of material-dialogs' lists (com.afollestad.materialdialogs,
// served): 0.9.6.0 is built on the old android.support RecyclerView, so its own
// Builder.adapter(...) and getRecyclerView() can't take or give the app's androidx lists. This
// adapter(...) shows an androidx list as the dialog's custom view, and customRecyclerView gives
// that list back.
package com.afollestad.materialdialogs

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun MaterialDialog.Builder.adapter(
    adapter: RecyclerView.Adapter<*>,
    layoutManager: RecyclerView.LayoutManager?,
): MaterialDialog.Builder = customView(RecyclerView(context).also {
    it.layoutManager = layoutManager ?: LinearLayoutManager(context)
    it.adapter = adapter
}, false)

/** The androidx list that [adapter] set as the custom view. */
val MaterialDialog.customRecyclerView: RecyclerView?
    get() = customView as? RecyclerView
